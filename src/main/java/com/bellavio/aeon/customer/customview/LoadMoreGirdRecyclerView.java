package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The load-more list as a two-column grid by default.
 */
public class LoadMoreGirdRecyclerView extends LoadMoreRecyclerView {

    static final int DEFAULT_SPAN_COUNT = 2;

    /**
     * The same listener as the list's, named after the grid.
     */
    public interface OnLoadMoreListener extends LoadMoreRecyclerView.OnLoadMoreListener {
    }

    public LoadMoreGirdRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LoadMoreGirdRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreGirdRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected LayoutManager createDefaultLayoutManager(Context context) {
        return new GridLayoutManager(context, DEFAULT_SPAN_COUNT);
    }

    /**
     * The grid layout manager, or null when the screen set a manager of another kind.
     */
    public GridLayoutManager getGirdLayoutManager() {
        return getLayoutManager() instanceof GridLayoutManager ? (GridLayoutManager) getLayoutManager() : null;
    }
}
