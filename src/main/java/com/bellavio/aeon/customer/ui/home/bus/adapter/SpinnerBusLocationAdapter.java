package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.home.bus.model.BusLocation;
import com.bellavio.aeon.customer.ui.xbase.BaseRowAdapter;

/**
 * The drop-down list of a line's stops in the bus notification screen, with a tick on the
 * selected stop.
 */
public class SpinnerBusLocationAdapter extends BaseRowAdapter<SpinnerBusLocationAdapter.ItemListener, BusLocation> {

    public SpinnerBusLocationAdapter() {
        super(R.layout.item_spinner_bus_location);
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

    @Override
    protected void onRowClicked(ItemListener listener, int position, BusLocation item) {
        listener.onItemClicked(item);
    }

    @Override
    protected void bindRow(View row, BusLocation item) {
        ((TextView) row.findViewById(R.id.busLocationName)).setText(item.getBusLocationName());
        row.findViewById(R.id.selectedIcon).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClicked(BusLocation selectedItem);
    }
}
