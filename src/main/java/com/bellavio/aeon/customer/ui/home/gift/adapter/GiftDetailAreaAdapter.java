/*
 * Lists shop locations with a name and an address, separated by dividers. Each row's divider is
 * shown unless its ShopAddress says it is the last item. This adapter has no click handling, and
 * its listener interface adds nothing to the base one. Empty and error rows are only item_space_8
 * spacers.
 */
package com.bellavio.aeon.customer.ui.home.gift.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ShopAddress;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

public class GiftDetailAreaAdapter extends BaseAdapter<GiftDetailAreaAdapter.ItemViewHolder,GiftDetailAreaAdapter.ItemListener, ShopAddress> {

    /**
     * Left empty because rows raise no events beyond those of the base listener.
     */
    public interface ItemListener extends BaseItemListener {
    }

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_gift_detail_location));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_space_8));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.item_space_8));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.areaName)
        AeonTextView areaName;
        @BindView(R.id.areaDes)
        AeonTextView areaDes;
        @BindView(R.id.divider)
        View divider;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {

        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);

            ShopAddress shopAddress = data.get(position);
            areaName.setText(shopAddress.getShopName());
            areaDes.setText(shopAddress.getShopAddress());
            // The last-item flag comes from the data, not from the position, so the list passed in
            // must mark its final entry for the trailing divider to be hidden.
            if (!shopAddress.isLastItem()) {
                divider.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the divider's space, unlike GONE, so the last row stays the same
                // height as the others.
                divider.setVisibility(View.INVISIBLE);
            }
        }
    }
}
