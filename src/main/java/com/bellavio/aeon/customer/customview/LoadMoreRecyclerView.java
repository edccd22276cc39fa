package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List that asks for the next page when its last row scrolls into view. Pages are counted from 0
 * (the first page, loaded by the screen itself); each load-more call moves to the next one and
 * first calls onShowLoading, so the screen can add its loading row for that page. While a page is
 * loading (from the start, for the screen's first page, or loadingOn, until loadingOff) or after
 * disableLoadMore, no further call is made;
 * refreshLoadMore starts again at page 0. A vertical LinearLayoutManager is set unless the screen
 * sets another.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onShowLoading();

        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading = true;
    private boolean loadMoreEnabled = true;
    private int currentPage;

    public LoadMoreRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoadMoreRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutManager() == null) setLayoutManager(createDefaultLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    protected LayoutManager createDefaultLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Calls for the next page when the last row is visible and loading more is allowed.
     */
    void checkLoadMore() {
        if (onLoadMoreListener == null || loading || !loadMoreEnabled) return;
        if (!(getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int total = manager.getItemCount();
        if (total > 0 && manager.findLastVisibleItemPosition() >= total - 1) {
            loading = true;
            currentPage++;
            final OnLoadMoreListener listener = onLoadMoreListener;
            // posted: the screen changes the adapter, which a scroll or layout pass must not do
            post(() -> {
                listener.onShowLoading();
                listener.onLoadMore();
            });
        }
    }

    /**
     * The page being loaded or shown last: 0 for the first page.
     */
    public int currentPage() {
        return currentPage;
    }

    public void loadingOn() {
        loading = true;
    }

    public void loadingOff() {
        loading = false;
    }

    public void enableLoadMore() {
        loadMoreEnabled = true;
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
    }

    /**
     * Back to page 0 with loading more allowed, before the list is loaded again from the start.
     */
    public void refreshLoadMore() {
        currentPage = 0;
        loading = true;
        loadMoreEnabled = true;
    }
}
