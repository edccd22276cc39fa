/*
 * Shows gift categories as grid tiles, each with an icon and a title, on top of the grid base
 * adapter. Tapping anywhere on a tile sends its position and category to the listener, if one is
 * set. Unlike the category list, the tile uses the category's image URL as a whole, without
 * splitting it on commas. Loading rows have their own layout, while empty rows are an item_space_8
 * spacer.
 */
package com.bellavio.aeon.customer.ui.home.gift.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftCategoryResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class GiftIncentiveAdapter extends BaseAdapterGirdLayout<GiftIncentiveAdapter.ItemViewHolder, GiftIncentiveAdapter.ItemListener, GiftCategoryResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_home_incentive));
    }

    public interface ItemListener extends BaseItemListener {
        void onClick(int positionItemGift, GiftCategoryResponse dataGift);
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(createView(parent, R.layout.item_home_incentive_loading));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_space_8));
    }

    public class ItemViewHolder extends BaseAdapterGirdLayout.BaseItemViewHolder {

        @BindView(R.id.imageIconIncentive)
        ImageView imageIcon;
        @BindView(R.id.textTitleIncentive)
        AeonTextView textTitle;


        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The listener sits on the whole tile, not on the icon or title alone.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    // Checked here, so tiles can be tapped without error before any listener has
                    // been set.
                    if (itemListener != null)
                        itemListener.onClick(position, data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);

            GiftCategoryResponse response = data.get(position);

            textTitle.setText(response.getName());
            // The URL is passed whole, together with the ic_home_flower drawable and 0, to the
            // icon loader.
            ImageUtils.loadImageIconUrl(imageIcon, response.getUrlImage(), R.drawable.ic_home_flower, 0);
        }


    }
}
