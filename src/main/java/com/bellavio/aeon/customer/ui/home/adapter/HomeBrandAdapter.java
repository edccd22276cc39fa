/*
 * Shows brands on the home screen, with its own item, header, footer and loading layouts. Each
 * item holder draws the icon and name of the brand at its position. When a listener is set, the
 * holder reports a click with that position and brand.
 */
package com.bellavio.aeon.customer.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.Brand;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class HomeBrandAdapter extends BaseAdapter<HomeBrandAdapter.ItemViewHolder, HomeBrandAdapter.ItemListener, Brand> {
    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_home_brand));
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_home_brand_header));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_home_brand_footer));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(createView(parent, R.layout.item_home_brand_loading));
    }

    /**
     * Error and empty holders inflate the same layout as the loading holder, so all three states
     * look alike.
     */
    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.item_home_brand_loading));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_home_brand_loading));
    }

    public interface ItemListener extends BaseItemListener {
        void onClick(int position, Brand brand);
    }

    /**
     * HomeBrandAdapter$ItemViewHolder_ViewBinding fills these fields using the same ids.
     */
    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.imageIcon)
        ImageView imageIcon;

        @BindView(R.id.tv_title)
        TextView textTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The listener, position and data are read at click time, not captured at setup, so a
            // listener set after binding still gets clicks.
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
            // There is no range guard, so a position outside the list makes data.get throw.
            Brand brand = data.get(position);
            ImageUtils.loadImageIconUrl(imageIcon, brand.getIcon(), 0, 0);
            textTitle.setText(brand.getName());
        }

    }

}
