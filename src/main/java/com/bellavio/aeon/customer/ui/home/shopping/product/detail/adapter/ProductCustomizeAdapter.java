/*
 * Shows a list of product attributes, each row holding the attribute's name and a horizontal list
 * of its comma-separated values in a nested ProductCustomizeValueAdapter. Item, footer and empty
 * rows are inflated from the layouts handed to the base grid adapter. A click on a value in a
 * nested list reaches this row's listener, which forwards the attribute's code together with the
 * clicked value to OnClickChildCustomize. setOnClickChildCustomize therefore has to be called
 * before the first click, because the field is used without a null check.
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
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductCustomizeAdapter extends BaseAdapterGirdLayout<ProductCustomizeAdapter.ItemViewHolder, ProductCustomizeAdapter.ItemListener, AttributeMaping> {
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
            // Null entries are skipped entirely, so such a row keeps whatever a recycled holder
            // last showed.
            final AttributeMaping cus = data.get(position);
            if (cus != null) {
                if (cus.getAttribute() != null && cus.getAttribute().getName() != null) {
                    // A name of "Size" is shown as "Size:"; with no name the text is left as it
                    // was.
                    nameCustomizeProduct.setText(cus.getAttribute().getName() + ":");
                }
                if (cus.getProductAttrValue() != null) {
                    // A new nested adapter is built on every bind, so any selection made in the
                    // previous one is dropped.
                    mAdapter = new ProductCustomizeValueAdapter();
                    if (cus.getChooseValue() != null) {
                        // Sets the value to mark as selected only when a chosen value exists;
                        // setmDefaultChoose trims it and refreshes the nested list.
                        mAdapter.setmDefaultChoose(cus.getExistChooseValue());
                    }
                    mAdapter.setItemListener(new ProductCustomizeValueAdapter.ItemListener() {
                        @Override
                        public void onRetryClick() {

                        }

                        @Override
                        public void onItemClicked(String customize) {
                            // Forwards the attribute's code together with the clicked value, so
                            // the listener knows which attribute changed.
                            mOnClickChildCustomize.onItemClicked(cus.getProductAttrCode(), customize);
                        }
                    });
                    recyclerCustomizeProduct.setLayoutManager(new LinearLayoutManager(getmContext(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerCustomizeProduct.setAdapter(mAdapter);
                    // "S,M,L" gives three items; spaces around each value stay here and are
                    // trimmed by the nested adapter when bound. The copy into an ArrayList gives a
                    // resizable list.
                    List<String> list = new ArrayList<String>(Arrays.asList(cus.getProductAttrValue().split(",")));
                    mAdapter.setData(list);

                }
            }
        }
    }

    public interface ItemListener extends BaseItemListener {
        void onItemClicked(AttributeMaping attribute);
    }

    public void setOnClickChildCustomize(OnClickChildCustomize onClickChildCustomize) {
        mOnClickChildCustomize = onClickChildCustomize;
    }

    /**
     * Receives the attribute code and the value picked for it.
     */
    public interface OnClickChildCustomize {
        void onItemClicked(String code, String value);
    }
}
