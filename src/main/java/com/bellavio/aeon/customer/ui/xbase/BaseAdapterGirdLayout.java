/*
 * Makes the base adapter's non-item rows (header, footer and the loading, error or empty row) take
 * a whole grid line when the list uses a GridLayoutManager. On attach it installs a span lookup
 * that asks the base getItemViewType for each position: data items get one cell, every other row
 * gets the full span count. The nested listener and holder types only re-declare the base ones so
 * a subclass can name them through this class; they add no behaviour.
 */
package com.bellavio.aeon.customer.ui.xbase;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseAdapter for grids: every row that is not a data item (header, footer, loading, error,
 * empty) spans the whole width, unless the screen set its own span lookup.
 */
public abstract class BaseAdapterGirdLayout<VH extends BaseAdapterGirdLayout.BaseItemViewHolder, L extends BaseAdapterGirdLayout.BaseItemListener, T>
        extends BaseAdapter<VH, L, T> {

    public interface BaseItemListener extends BaseAdapter.BaseItemListener {
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager must already be set on the RecyclerView when the adapter is attached;
        // if it is absent or not a grid then, no lookup is installed.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (manager.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Example with span count 3: data items take one cell each, so three share
                        // a line, while a header at position 0 takes all 3 and starts its own
                        // line.
                        return getItemViewType(position) == TYPE_ITEM ? 1 : manager.getSpanCount();
                    }
                });
            }
        }
    }

    /**
     * Unlike the static holder in the base class, this is an inner class, so it can only be
     * created through an adapter instance.
     */
    public class BaseItemViewHolder extends BaseAdapter.BaseItemViewHolder {
        public BaseItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Each holder below only forwards to its base constructor, so a grid subclass can return it
     * from the matching get...ViewHolder factory.
     */
    public class HeaderViewHolder extends BaseAdapter<VH, L, T>.HeaderViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FooterViewHolder extends BaseAdapter<VH, L, T>.FooterViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        public FooterViewHolder(View itemView, View.OnClickListener onClick) {
            super(itemView, onClick);
        }
    }

    public class LoadingViewHolder extends BaseAdapter<VH, L, T>.LoadingViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class EmptyViewHolder extends BaseAdapter<VH, L, T>.EmptyViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ErrorViewHolder extends BaseAdapter<VH, L, T>.ErrorViewHolder {
        public ErrorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
