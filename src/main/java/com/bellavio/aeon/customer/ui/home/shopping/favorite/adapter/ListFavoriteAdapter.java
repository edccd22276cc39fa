/*
 * Shows a list of favorited products, one row per ProductResponse, and passes row clicks,
 * add-to-cart taps and favorite-icon taps to an ItemListener. The row holder wires its three click
 * handlers in setupView and fills its views for a position in bindData, both reading products from
 * the adapter's shared data list. A favorite tap flips the product's favorited flag and icon in
 * place before telling the listener, so the row shows the new state without a rebind. Error and
 * empty states get their own layouts.
 */
package com.bellavio.aeon.customer.ui.home.shopping.favorite.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListFavoriteAdapter extends BaseAdapter<ListFavoriteAdapter.ItemViewHolder, ListFavoriteAdapter.ItemListener, ProductResponse> {

    /**
     * onFavoriteClicked receives the product after the row has already flipped its favorited flag,
     * so the listener sees the new value.
     */
    public interface ItemListener extends BaseAdapter.BaseItemListener {
        void onItemClicked(int position, ProductResponse productResponse);
        void onAddToCard(ProductResponse productResponse);
        void onFavoriteClicked(ProductResponse productResponse);
    }

    /**
     * Inflates the vertical favorite-product row used for ordinary items.
     */
    protected ListFavoriteAdapter.ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ListFavoriteAdapter.ItemViewHolder(createView(parent, R.layout.item_product_favorite_vertical));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(final ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.x_layout_list_error));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(final ViewGroup parent) {
        // The empty state uses a favorites-specific layout, while the error state uses the shared
        // x_layout_list_error layout.
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_favorite));
    }

    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.imgProductItem)
        ImageView imgProductItem;
        @BindView(R.id.imgProductFavorite)
        ImageView imgProductFavorite;
        @BindView(R.id.titleProductItem)
        AeonTextView titleProductItem;
        @BindView(R.id.normalPriceProductItem)
        AeonTextView normalPriceProductItem;
        @BindView(R.id.unitProductItem)
        AeonTextView unitProductItem;
        @BindView(R.id.discountPriceProductItem)
        AeonTextView discountPriceProductItem;
        @BindView(R.id.percentDiscountProductItem)
        AeonTextView percentDiscountProductItem;
        @BindView(R.id.addToCartProductItem)
        AeonButton addToCartProductItem;
        @BindView(R.id.viewLineDivide)
        View viewLineDivide;
        @BindView(R.id.sourceProductItem)
        AeonTextView sourceProductItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each listener reads the holder's position field when clicked, not when wired, so it acts
         * on whatever row the holder shows at that moment.
         */
        @Override
        protected void setupView() {

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    itemListener.onItemClicked(position, data.get(position));
                }
            });

            imgProductFavorite.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    // Only 0 and 1 toggle: 0 becomes 1 with the red icon, 1 becomes 0 with the
                    // empty icon; null or any other value leaves flag and icon as they were, yet
                    // the listener below is still called.
                    if(data.get(position).getFavorited() != null){
                        int _statusFavorite = data.get(position).getFavorited();
                        switch (_statusFavorite){
                            case 0: {
                                data.get(position).setFavorited(1);
                                imgProductFavorite.setImageResource(R.drawable.ic_favorite_red_v2);
                                break;
                            }
                            case 1: {
                                data.get(position).setFavorited(0);
                                imgProductFavorite.setImageResource(R.drawable.ic_favorite_none_v2);
                                break;
                            }
                        }
                    }
                    itemListener.onFavoriteClicked(data.get(position));
                }
            });

            addToCartProductItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    itemListener.onAddToCard(data.get(position));

                }
            });

        }

        /**
         * Expects position to be a valid index into data; each if/else below updates its views in
         * both branches, so a recycled holder carries nothing over from the product it showed
         * before.
         */
        @Override
        protected void bindData(int position) {
            super.bindData(position);
            ProductResponse _productResponse = data.get(position);
            titleProductItem.setText(_productResponse.getName());


            if(_productResponse.getResourceName() != null && _productResponse.getResourceName().length() > 0){
                sourceProductItem.setVisibility(View.VISIBLE);
                sourceProductItem.setText(_productResponse.getResourceName());
            }else {
                sourceProductItem.setVisibility(View.GONE);
            }

            // Only the value 1 counts as favorited; null, 0 or any other value shows the empty
            // icon.
            if(_productResponse.getFavorited() != null && _productResponse.getFavorited() == 1){
                imgProductFavorite.setImageResource(R.drawable.ic_favorite_red_v2);
            }else{
                imgProductFavorite.setImageResource(R.drawable.ic_favorite_none_v2);
            }

            // checkPrice must run before checkPromotionPrice, which decides the final visibility
            // of the normal price; swapped, a product without a promotion would show its price in
            // both the normal and discount fields.
            checkPrice(_productResponse);
            checkPromotionPrice(_productResponse);
            checkProductStatus(_productResponse);

            if(_productResponse.getUrlImage() != null && !_productResponse.getUrlImage().equals("")){
                try {
                    // The first of the comma-separated image URLs is shown
                    List<String>items = new ArrayList<String>(Arrays.asList(_productResponse.getUrlImage().split(",")));
                    // For example, "a.jpg,b.jpg" loads "a.jpg". When the URL is null or empty,
                    // the image is cleared.
                    ImageUtils.loadImage(imgProductItem, items.get(0));
                }catch (Exception e){

                }


            }else {
                imgProductItem.setImageDrawable(null);
            }

            // Only the row at position 0 shows the divider.
            if (position == 0)
            {
                viewLineDivide.setVisibility(View.VISIBLE);
            }
            else
            {
                viewLineDivide.setVisibility(View.GONE);
            }

        }

        /**
         * Expired is checked before out-of-stock; either flag equal to 1 disables the button,
         * while null or any other value counts as available. The label is the same add-to-cart
         * text in all three cases.
         */
        private void checkProductStatus(ProductResponse mProduct) {
            if(mProduct.getExpired() != null && mProduct.getExpired()==1){
                addToCartProductItem.setEnabled(false);
                addToCartProductItem.setClickable(false);
                addToCartProductItem.setText(R.string.product_details_add_to_cart);
            }else {

                if(mProduct.getOutStock() != null && mProduct.getOutStock()==1){
                    addToCartProductItem.setEnabled(false);
                    addToCartProductItem.setClickable(false);
                    addToCartProductItem.setText(R.string.product_details_add_to_cart);
                }else {
                    addToCartProductItem.setEnabled(true);
                    addToCartProductItem.setClickable(true);
                    addToCartProductItem.setText(R.string.product_details_add_to_cart);
                }
            }
        }

        /**
         * Shows the regular price as text formatted by StringFormat, with underline styling turned
         * on; a null price hides the view.
         */
        private void checkPrice(ProductResponse response) {

            if (response.getPrice() != null){
                normalPriceProductItem.setVisibility(View.VISIBLE);
                normalPriceProductItem.setText(StringFormat.getStringWithMoneyStyle(response.getPrice().longValue()));
                normalPriceProductItem.setUnderLine(true);
            }else {
                normalPriceProductItem.setVisibility(View.GONE);
            }

        }

        /**
         * With a promotion price, the discount field shows that price, the normal price and
         * percent badge are visible, and the unit reads "/" plus the unit name, e.g. "/kg".
         * Without one, the regular price moves into the discount field (price 25000 and no
         * promotion shows only 25000, formatted, there), and the badge turns INVISIBLE so it keeps
         * its layout space.
         */
        private void checkPromotionPrice(ProductResponse response){
            if (response.getPromotionPrice() != null){
                unitProductItem.setText("/"+response.getUnitName());
                normalPriceProductItem.setVisibility(View.VISIBLE);
                percentDiscountProductItem.setVisibility(View.VISIBLE);
                discountPriceProductItem.setText(StringFormat.getStringWithMoneyStyle(response.getPromotionPrice().longValue()));
                percentDiscountProductItem.setText(response.getDiscountPercent());

            }else {
                unitProductItem.setText(response.getDefaultUnit(getmContext()));
                normalPriceProductItem.setVisibility(View.GONE);
                // A null price writes an empty string rather than leaving stale text from a
                // recycled row.
                discountPriceProductItem.setText(response.getPrice() != null ? StringFormat.getStringWithMoneyStyle(response.getPrice().longValue()) : "");
                percentDiscountProductItem.setVisibility(View.INVISIBLE);
            }
        }

    }

}
