/*
 * Shows a stop's bus times in a grid. Each cell has its time text, a selected state set by whether
 * that time has passed, and a marker for special times. Binding a special time also notifies the
 * listener, so the screen learns during binding that at least one exists. A tap passes the
 * position and item to the listener.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.StopBusTimeResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout;

public class BusPointTimeAdapter extends BaseAdapterGirdLayout<BusPointTimeAdapter.ItemViewHolder, BusPointTimeAdapter.ItemListener, StopBusTimeResponse> {
    @Override
    protected BusPointTimeAdapter.ItemViewHolder getCustomItemViewHolder(ViewGroup viewGroup) {
        return new BusPointTimeAdapter.ItemViewHolder(createView(viewGroup, R.layout.item_bus_point_time));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup viewGroup) {
        return new BusPointTimeAdapter.LoadingViewHolder(createView(viewGroup, R.layout.item_bus_point_time_loading));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup viewGroup) {
        return new BusPointTimeAdapter.EmptyViewHolder(createView(viewGroup, R.layout.item_space_8));
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.itemLayout)
        RelativeLayout itemLayout;
        @BindView(R.id.textTitleTime)
        AeonTextView textTitleTime;
        @BindView(R.id.specialView)
        ImageView specialView;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    if (itemListener != null) {
                        itemListener.onClick(position, data.get(position));
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            StopBusTimeResponse item = data.get(position);
            // Selection is set to true, then set again by the pass flag below: a pass time of 1
            // gives unselected, and any other value, such as 0, gives selected.
            itemLayout.setSelected(true);

            if (item.getPassTime() == 1) {
                itemLayout.setSelected(false);
            } else {
                itemLayout.setSelected(true);
            }

            // Active 0 marks a special time. The listener is told on every bind of such a cell, so
            // one list can fire it several times and rebinds fire it again; its handler has to
            // allow repeats.
            if (item.getActive() == 0) { // special item
                itemListener.haveSpecialItem();
                specialView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the marker's space, so normal cells lay out the same as special
                // ones.
                specialView.setVisibility(View.INVISIBLE);
            }

            textTitleTime.setText(item.getTime());
        }
    }

    /**
     * Callbacks for a tap on a time cell and for finding a special time while binding.
     */
    public interface ItemListener extends BaseItemListener {
        void onClick(int position, StopBusTimeResponse item);
        void haveSpecialItem();

    }
}
