/*
 * Lists location promotions as rows with a title, a date range and a rounded image. It also
 * supplies its own layouts for the header, footer and loading rows that the base adapter shows
 * around the items. A tap on a row passes the row's position and promotion to the listener.
 */
package com.bellavio.aeon.customer.ui.other.map.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.map.LocationPromotion;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

/**
 * Map promotions adapter
 */
public class MapPromotionAdapter extends BaseAdapter<MapPromotionAdapter.ItemViewHolder, MapPromotionAdapter.ItemListener, LocationPromotion> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.item_map_promotion);
        return new ItemViewHolder(view);
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        // The header uses a horizontal empty-state layout, while the footer and loading rows reuse
        // the home promotion layouts.
        View view = createView(parent, R.layout.x_item_default_empty_horizontal);
        return new HeaderViewHolder(view);
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.item_home_promotion_footer);
        return new FooterViewHolder(view);
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.item_home_promotion_loading);
        return new LoadingViewHolder(view);
    }


    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.textTitle)
        TextView textTitle;
        @BindView(R.id.textDate)
        TextView textDate;
        @BindView(R.id.imageContent)
        ImageView imageContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The listener is attached once per holder and reads position and data only when the
            // tap happens, so the callback gets the item bound at that moment.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    if (itemListener != null) {
                        itemListener.onClick(position, data.get(position));
                    }
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            LocationPromotion locationPromotion = data.get(position);
            textTitle.setText(locationPromotion.getName());
            // Both dates pass through the same formatter and are joined with " - " into one
            // start-to-end string.
            String date = DateUtils.changeDateFormatToDDMMYYY(itemView.getContext(), locationPromotion.getStartDate())
                    + " - "
                    + DateUtils.changeDateFormatToDDMMYYY(itemView.getContext(), locationPromotion.getEndDate());
            textDate.setText(date);
            // The promotion's image value is appended to a fixed base address before loading, so
            // it is expected to be a path on that host.
            ImageUtils.loadImageRoundCorner(imageContent, "https://shop-app.example" + locationPromotion.getImageUrl());
        }
    }

    public interface ItemListener extends BaseItemListener {
        void onClick(int position, LocationPromotion locationPromotion);
    }
}
