package com.bellavio.aeon.customer.ui.home.gift.my.adapter;

import android.view.View;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseRowAdapter;

/**
 * Lists the options of one my-gifts filter with a tick on the selected one.
 */
public class GiftFilterAdapter extends BaseRowAdapter<GiftFilterAdapter.ItemListener, GiftFilterItem> {

    public GiftFilterAdapter() {
        super(R.layout.item_gift_filter);
    }

    /**
     * Selects the item with the same id and clears all the others.
     */
    public void updateSelectedStore(GiftFilterItem selectedItem) {
        for (GiftFilterItem item : data) {
            item.setSelected(item.getId() == selectedItem.getId());
        }
        notifyDataSetChanged();
    }

    @Override
    protected void onRowClicked(ItemListener listener, int position, GiftFilterItem item) {
        listener.onItemClicked(item);
    }

    @Override
    protected void bindRow(View row, GiftFilterItem item) {
        ((TextView) row.findViewById(R.id.filterName)).setText(item.getName());
        row.findViewById(R.id.selectedIcon).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClicked(GiftFilterItem giftFilterItem);
    }
}
