package com.bellavio.aeon.customer.ui.xbase;

import android.view.View;
import android.view.ViewGroup;

import com.bellavio.aeon.customer.customview.OnClickListener;

/**
 * A list whose rows all use one layout. A tap on a row hands its item to the listener through
 * onRowClicked (taps closer than the click delay are dropped, and nothing happens without a
 * listener); bindRow shows an item in its row's views.
 */
public abstract class BaseRowAdapter<L extends BaseAdapter.BaseItemListener, T>
        extends BaseAdapter<BaseRowAdapter<L, T>.RowViewHolder, L, T> {

    private final int rowLayout;

    protected BaseRowAdapter(int rowLayout) {
        this.rowLayout = rowLayout;
    }

    /**
     * Tells the listener that the row of item, at data index position, was tapped.
     */
    protected abstract void onRowClicked(L listener, int position, T item);

    /**
     * Shows item in row, the row's root view.
     */
    protected abstract void bindRow(View row, T item);

    @Override
    protected RowViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new RowViewHolder(createView(parent, rowLayout));
    }

    public class RowViewHolder extends BaseItemViewHolder {

        public RowViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    if (itemListener != null) {
                        onRowClicked(itemListener, position, data.get(position));
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            bindRow(itemView, data.get(position));
        }
    }
}
