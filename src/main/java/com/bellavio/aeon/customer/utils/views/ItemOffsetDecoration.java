package com.bellavio.aeon.customer.utils.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid with the given number of columns: the spacing sits
 * between columns and rows, half of it on each side of a gap, none at the outer edges.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;

    public ItemOffsetDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = Math.max(spanCount, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position >= spanCount ? spacing : 0;
    }
}
