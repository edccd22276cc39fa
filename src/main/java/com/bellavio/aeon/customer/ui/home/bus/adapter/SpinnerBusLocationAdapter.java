package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.home.bus.model.BusLocation;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

/**
 * The drop-down list of a line's stops in the bus notification screen, with a tick on the
 * selected stop.
 */
public class SpinnerBusLocationAdapter extends BaseAdapter<SpinnerBusLocationAdapter.ItemViewHolder, SpinnerBusLocationAdapter.ItemListener, BusLocation> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_spinner_bus_location));
    }

    /**
     * Selects every stop whose code matches, ignoring case, and clears all the others.
     */
    public void updateSelectedBusLocation(BusLocation selectedItem) {
        for (BusLocation item : data) {
            item.setSelected(item.getBusLocationCode().equalsIgnoreCase(selectedItem.getBusLocationCode()));
        }
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        TextView busLocationName;
        ImageView selectedIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            busLocationName = itemView.findViewById(R.id.busLocationName);
            selectedIcon = itemView.findViewById(R.id.selectedIcon);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemClicked(data.get(position));
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            BusLocation item = data.get(position);
            busLocationName.setText(item.getBusLocationName());
            selectedIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClicked(BusLocation selectedItem);
    }
}
