/*
 * A RecyclerView that lays its items out in a two-column grid and reports when scrolling reaches
 * the end of the list. Each constructor installs the grid manager and a scroll listener. On every
 * scroll callback the listener compares the last visible position with the item count and calls
 * the OnLoadMoreListener, which is held through a SoftReference.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.SoftReference;

public class GridRecyclerView extends RecyclerView {
    /**
     * Held softly, so the garbage collector may clear it under memory pressure; after that no
     * load-more calls happen until a listener is set again.
     */
    private SoftReference<OnLoadMoreListener> onLoadMoreListener;
    private int totalItemCount = 0;
    private int lastVisibleItem = 0;
    /**
     * The grid manager, which is a LinearLayoutManager subclass; scroll checks read from this
     * field, not from whatever getLayoutManager returns later.
     */
    private LinearLayoutManager linearLayoutManager;

    public GridRecyclerView(Context context) {
        super(context);
        setDefaultLayoutManager(context);
        handleLoadMoreListener();
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultLayoutManager(context);
        handleLoadMoreListener();
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDefaultLayoutManager(context);
        handleLoadMoreListener();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    // Set Load more Listener
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = new SoftReference<>(onLoadMoreListener);
    }

    private void setDefaultLayoutManager(Context context) {
        setLayoutManager(new GridLayoutManager(context, 2));
        linearLayoutManager = (LinearLayoutManager) getLayoutManager();
    }

    // Handle Listener for scroll to load more
    private void handleLoadMoreListener() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (onLoadMoreListener != null) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires when the last item is on screen: with 20 items, a lastVisibleItem of
                    // 19 passes 19 >= 19. The count check skips empty lists. This runs on each
                    // scroll event, so the listener can be called several times while the end
                    // stays visible.
                    if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1) {
                        if (onLoadMoreListener != null && onLoadMoreListener.get() != null) {
                            onLoadMoreListener.get().onLoadMore();
                        }
                    }
                }
            }
        });
    }
}
