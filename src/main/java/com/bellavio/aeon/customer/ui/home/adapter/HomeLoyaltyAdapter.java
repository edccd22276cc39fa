/*
 * Shows loyalty stamps in a grid, where each item is an image URL string. Only the item holder
 * layout is supplied here. A holder loads its URL into the stamp image, and a click reports the
 * position and URL.
 */
package com.bellavio.aeon.customer.ui.home.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class HomeLoyaltyAdapter extends BaseAdapterGirdLayout<HomeLoyaltyAdapter.ItemViewHolder,
        HomeLoyaltyAdapter.ItemListener, String> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_loyalty_stamp));
    }

    public interface ItemListener extends BaseItemListener {
        void onClick(int position, String urlImage);
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.ivStamp)
        ImageView imageIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    // Neither itemListener nor data is checked for null, so a listener must be set
                    // before any stamp is clicked.
                    itemListener.onClick(position, data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            // If data.get throws, for example because the position is outside the current list,
            // the failure is logged at debug level and the image is left as it was.
            try {
                ImageUtils.loadImageIconUrl(imageIcon, data.get(position), -1, 0);
            } catch (Exception e) {
                Log.d("Loyalty Item load image", "Current position not the same with array");
            }
        }
    }

}
