/*
 * A vertical RecyclerView that signals when the user scrolls to its last item. Each constructor
 * installs a vertical LinearLayoutManager and one scroll listener. On every downward or
 * zero-distance scroll callback, the listener compares the last visible position with the item
 * count and calls the registered OnLoadMoreListener once the end is reached.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearRecyclerView extends RecyclerView {

    private LinearLayoutManager linearLayoutManager;
    private OnLoadMoreListener onLoadMoreListener;

    private int totalItemCount = 0;
    private int lastVisibleItem = 0;

    public LinearRecyclerView(Context context) {
        super(context);
        setDefaultLayoutManager(context);
        handleLoadMoreListener();
    }

    public LinearRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultLayoutManager(context);
        handleLoadMoreListener();
    }

    public LinearRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDefaultLayoutManager(context);
        handleLoadMoreListener();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private void setDefaultLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        linearLayoutManager = (LinearLayoutManager) getLayoutManager();
    }

    private void handleLoadMoreListener() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Upward scrolls are ignored, but a dy of 0 still passes, so a callback with no
                // movement can also trigger loading.
                if (onLoadMoreListener == null || dy < 0) return;

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // With 20 items, this fires once position 19 is visible; the count guard covers an
                // empty list, where no position is visible. It can fire again on each later
                // callback while the last row stays visible.
                if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1) {
                    if (onLoadMoreListener != null)
                        onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /**
     * Called from the scroll listener with no arguments, so the implementer decides what to load
     * next.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
