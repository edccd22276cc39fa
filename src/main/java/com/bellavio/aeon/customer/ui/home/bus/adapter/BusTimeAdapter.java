/*
 * Shows bus times as grid cells, one StopBusTimeResponse per cell with its time text.
 * BaseAdapterGirdLayout takes the cell, loading and empty holders from this class. A tap passes
 * the cell's position and its time item to the ItemListener.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.StopBusTimeResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout;

public class BusTimeAdapter extends BaseAdapterGirdLayout<BusTimeAdapter.ItemViewHolder, BusTimeAdapter.ItemListener, StopBusTimeResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_bus_line_time));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        // The loading state uses its own cell layout, item_bus_line_time_loading.
        return new LoadingViewHolder(createView(parent, R.layout.item_bus_line_time_loading));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        // The empty state inflates item_space_8 rather than a dedicated empty layout.
        return new EmptyViewHolder(createView(parent, R.layout.item_space_8));
    }

    public interface ItemListener extends BaseItemListener {
        /**
         * Receives the tapped cell's position together with its item.
         */
        void onClick(int position, StopBusTimeResponse busDetailTimeResponse);
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.textTitleTime)
        AeonTextView textTitleTime;
        @BindView(R.id.itemLayout)
        RelativeLayout itemLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    // A tap when no listener is set is ignored.
                    if (itemListener != null) {
                        itemListener.onClick(position, data.get(position));
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            StopBusTimeResponse busTime = data.get(position);

            // Only the time text is set here; itemLayout is bound but not changed.
            textTitleTime.setText(busTime.getTime());
        }
    }
}
