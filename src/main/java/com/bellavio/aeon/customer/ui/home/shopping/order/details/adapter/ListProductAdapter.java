/*
 * Shows the products of an order as list rows, one OrderDetail per row, on top of the shared
 * BaseAdapter. Each holder binds its row from data at a given position: image, name, quantity,
 * price, a gift area shown only when the item has gifts, and a column of option labels built by
 * createNewCustomizeOption. A click on the gift area reports the row's item to the listener's
 * onGiftClick.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.details.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.OrderDetail;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.ProductDetailAttr;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class ListProductAdapter extends BaseAdapter<ListProductAdapter.ItemViewHolder, ListProductAdapter.ItemListener, OrderDetail> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_product_in_order));
    }

    public interface ItemListener extends BaseItemListener{
        void onItemClicked(OrderDetail item);

        void onGiftClick(OrderDetail item);
    }

    public class ItemViewHolder extends BaseItemViewHolder{
        @BindView(R.id.imgProduct)
        ImageView imgProduct;
        @BindView(R.id.nameProduct)
        AeonTextView nameProduct;
        @BindView(R.id.priceProduct)
        AeonTextView priceProduct;
        @BindView(R.id.qtyProduct)
        AeonTextView qtyProduct;
        @BindView(R.id.contentCustomizeProduct)
        LinearLayout contentCustomizeProduct;
        @BindView(R.id.contentProductGift)
        LinearLayout contentProductGift;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);

            OrderDetail item = data.get(position);
            // urlImage may hold several comma-separated URLs and only the first is loaded. For
            // example, "a.jpg,b.jpg" loads a.jpg. Null or empty clears the image.
            if (item.getUrlImage() != null && !item.getUrlImage().equals("")) {
                ImageUtils.loadImage(imgProduct, item.getUrlImage().split(",")[0]);
            } else {
                imgProduct.setImageDrawable(null);
            }

            // The gift area is shown for a non-empty gift list and hidden, taking no space,
            // otherwise.
            if (item.getGift() != null && !item.getGift().isEmpty()) {
                contentProductGift.setVisibility(View.VISIBLE);

            } else {
                contentProductGift.setVisibility(View.GONE);
            }

            if (item.getProductName() != null) {
                nameProduct.setText(item.getProductName());
            }

            // Quantity shows as, for example, "x 3"; for a null, zero or negative value nothing is
            // written.
            if (item.getQty() != null && item.getQty() > 0) {
                qtyProduct.setText("x " + item.getQty());
            }

            priceProduct.setText(StringFormat.getStringWithMoneyStyle(item.getPriceWithUnitValue()));

            // Rows are reused, so old option labels are cleared before new ones are added; without
            // this, options from earlier items would pile up.
            contentCustomizeProduct.removeAllViews();
            // A unit line comes first, joined as value then unit name, so "500" and "g" give "500
            // g"; after it comes one label per chosen attribute value, in list order.
            if (item.getUnitValue() != null) {
                contentCustomizeProduct.addView(createNewCustomizeOption(item.getValueCompact() + " " + item.getUnitName()));
            }

            if (item.getAttributeMapping() != null) {
                for (ProductDetailAttr productDetailAttr : item.getAttributeMapping()) {
                    contentCustomizeProduct.addView(createNewCustomizeOption(productDetailAttr.getChooseValue()));
                }
            }
        }

        @OnClick(R.id.contentProductGift)
        public void onContentProductGiftClick() {
            // Looks up the item by the holder's position in data at the time of the click.
            itemListener.onGiftClick(data.get(position));
        }
    }

    /**
     * Builds one single-line option label, cut with an ellipsis at the end, styled with the
     * customize-product text style and given a 20 dp right margin.
     */
    private AeonTextView createNewCustomizeOption(String name) {
        AeonTextView tvCustomizeOption = new AeonTextView(getmContext());
        tvCustomizeOption.setTextAppearance(getmContext(), R.style.TextView_CustomizeProductInCart);
        tvCustomizeOption.setText(name);
        int dpValue = 20; // margin in dips
        float d = getmContext().getResources().getDisplayMetrics().density;
        // Dips convert to pixels by screen density and are truncated: at density 2.0 the margin is
        // 40 px, at 2.625 it is 52 px.
        int margin = (int)(dpValue * d);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,margin,0);
        tvCustomizeOption.setLayoutParams(layoutParams);
        tvCustomizeOption.setLayoutParams(layoutParams);
        tvCustomizeOption.setEllipsize(TextUtils.TruncateAt.END);
        tvCustomizeOption.setMaxLines(1);
        return tvCustomizeOption;
    }
}
