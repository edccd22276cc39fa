package com.bellavio.aeon.customer.ui.home.gift.my.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

/**
 * Lists the options of one my-gifts filter with a tick on the selected one.
 */
public class GiftFilterAdapter extends BaseAdapter<GiftFilterAdapter.ItemViewHolder, GiftFilterAdapter.ItemListener, GiftFilterItem> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_gift_filter));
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

    public class ItemViewHolder extends BaseItemViewHolder {
        TextView filterName;
        ImageView selectedIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            filterName = itemView.findViewById(R.id.filterName);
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
            GiftFilterItem item = data.get(position);
            filterName.setText(item.getName());
            selectedIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClicked(GiftFilterItem giftFilterItem);
    }
}
