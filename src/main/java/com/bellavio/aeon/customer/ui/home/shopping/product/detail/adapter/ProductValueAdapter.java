/*
 * Shows one row per ProductResponse, labelled with its unit label and holding a horizontal
 * ProductCustomizeValueAdapter filled with its comma-separated unit values. The nested adapter is
 * given the product's default value and unit name, so it can mark the default and show each value
 * followed by its unit. A click on a value is stripped of the unit name and trimmed before it goes
 * to the OnClickChildCustomize listener. That listener must be set before any click, because it is
 * called without a null check.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.detail.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AttributeMaping;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductValueAdapter extends BaseAdapterGirdLayout<ProductValueAdapter.ItemViewHolder, ProductValueAdapter.ItemListener, ProductResponse> {
    private OnClickChildCustomize mOnClickChildCustomize;

    @Override
    protected ItemViewHolder getCustomItemViewHolder(@NonNull ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_product_customize));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(@NonNull ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_branch_promotion_footer));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(@NonNull ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_products));
    }

    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.nameCustomizeProduct)
        AeonTextView nameCustomizeProduct;
        @BindView(R.id.recyclerCustomizeProduct)
        LoadMoreRecyclerView recyclerCustomizeProduct;
        ProductCustomizeValueAdapter mAdapter;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {

        }

        @Override
        protected void bindData(final int position) {
            super.bindData(position);
            // Unlike ProductCustomizeAdapter, entries are not checked for null here.
            final ProductResponse productResponse = data.get(position);
            if (productResponse.getUnitLabel() != null) {
                // A label " Size " is shown as "Size:"; with no label the text is left unchanged.
                nameCustomizeProduct.setText(productResponse.getUnitLabel().trim() + ":");
            }
            // getUnitValue must be non-null. "" splits into one empty item, while ",," splits into
            // none, which the size check below then skips.
            List<String> list = new ArrayList<String>(Arrays.asList(productResponse.getUnitValue().split(",")));
            if (list.size() > 0) {
                // A fresh nested adapter per bind, so a recycled row never keeps another product's
                // selection.
                mAdapter = new ProductCustomizeValueAdapter();
                if (productResponse.getDefaultValue() != null) {
                    mAdapter.setmDefaultChoose(productResponse.getExistsDefaultValue());
                }
                if (productResponse.getUnitName() != null) {
                    // Set before setData, because setmUnit does not refresh rows that are already
                    // bound.
                    mAdapter.setmUnit(productResponse.getUnitName());
                }
                mAdapter.setItemListener(new ProductCustomizeValueAdapter.ItemListener() {
                    @Override
                    public void onRetryClick() {

                    }

                    @Override
                    public void onItemClicked(String value) {
                        // Products without a unit name pass the value through unchanged
                        String unitName = productResponse.getUnitName();
                        // With unit "kg", a clicked "5kg" is sent as "5".
                        mOnClickChildCustomize.onItemClicked(unitName != null ? value.replace(unitName, "").trim() : value.trim());
                    }
                });
                recyclerCustomizeProduct.setLayoutManager(new LinearLayoutManager(getmContext(), LinearLayoutManager.HORIZONTAL, false));
                recyclerCustomizeProduct.setAdapter(mAdapter);
                // Data is set last, after the unit, default and listener are in place.
                mAdapter.setData(list);

            }

        }
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClicked(AttributeMaping attribute);
    }

    public void setOnClickChildCustomize(OnClickChildCustomize onClickChildCustomize) {
        mOnClickChildCustomize = onClickChildCustomize;
    }

    public interface OnClickChildCustomize {
        /**
         * Receives only the cleaned value, without any code identifying the product.
         */
        void onItemClicked(String value);
    }
}
