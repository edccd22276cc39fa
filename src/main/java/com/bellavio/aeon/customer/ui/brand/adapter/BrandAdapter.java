/*
 * Supplies the views for a brand grid list whose items, positions and view-type choice live in
 * BaseAdapterGirdLayout. Each factory method inflates its own layout for one row kind. The item
 * holder shows one Brand and reports taps to an ItemListener with that Brand.
 */
package com.bellavio.aeon.customer.ui.brand.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.Brand;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class BrandAdapter extends BaseAdapterGirdLayout<BrandAdapter.ItemViewHolder, BrandAdapter.ItemListener, Brand> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        // The base class calls this when it needs a normal brand cell; the other row kinds come
        // from the methods below.
        return new ItemViewHolder(createView(parent, R.layout.item_brand));
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_brand_header));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_brand_footer));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(createView(parent, R.layout.item_brand_loading));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.item_brand_loading));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_brand_loading));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.imv_brand_represent)
        AppCompatImageView imvBrandRepresent;
        @BindView(R.id.txt_brand_name)
        TextView txtBrandName;
        @BindView(R.id.imv_brand_symbol)
        AppCompatImageView imvBrandSymbol;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The listener is created once per holder, but it reads data and position when the tap
            // happens, not when the listener is set.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    itemListener.onItemClicked(data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            // Reads the brand for this adapter position. Both images and the name come from it, so
            // a holder reused for another row is fully overwritten.
            Brand brand = getData().get(position);
            // The vertical image fills the large picture, and the icon fills the small symbol
            // view.
            ImageUtils.loadImage(imvBrandRepresent, brand.getImagevertical(), 0, 0);
            ImageUtils.loadImage(imvBrandSymbol, brand.getIcon(), 0, 0);
            txtBrandName.setText(brand.getName());
        }
    }

    public interface ItemListener extends BaseItemListener {
        /**
         * Receives the Brand at the tapped position.
         */
        void onItemClicked(Brand brand);
    }
}
