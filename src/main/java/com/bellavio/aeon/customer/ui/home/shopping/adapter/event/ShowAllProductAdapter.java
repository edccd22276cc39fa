/*
 * Adapts a list of ProductResponse items into vertical product rows, with separate layouts for the
 * empty and error states. Each ItemViewHolder installs its click handlers once in setupView and
 * then repaints its row in bindData. The handlers read the item at the holder's current position
 * from the shared data list, so they always act on whatever product is bound at that moment.
 * Clicks on the row, the favourite icon, the add-to-cart button and the gift area go to the
 * ItemListener.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ShowAllProductAdapter extends
        BaseAdapter<ShowAllProductAdapter.ItemViewHolder, ShowAllProductAdapter.ItemListener, ProductResponse> {
    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        // Each product row is inflated from the vertical load-more item layout.
        return new ItemViewHolder(createView(parent, R.layout.item_product_loadmore_vertical));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_category));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.x_layout_list_error));
    }

    /**
     * Receives each user action from a row, together with the product bound there; favourite and
     * row clicks also pass the position.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClicked(int position, ProductResponse item);


        void onFavoriteClicked(int position, ProductResponse item);

        void onAddtoCard(ProductResponse product);

        void onGiftClick(ProductResponse item);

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
        AeonTextView textPricePromotion;
        @BindView(R.id.percentDiscountProductItem)
        AeonTextView textPercent;
        @BindView(R.id.addToCartProductItem)
        AeonButton addToCartProductItem;

        @BindView(R.id.viewLineDivide)
        View viewLineDivide;

        @BindView(R.id.contentProductGift)
        LinearLayout contentProductGift;

        @OnClick(R.id.contentProductGift)
        public void onContentProductGiftClick() {
            // Looks up the product at the moment of the click rather than capturing it when the
            // row is bound, so a recycled holder reports its current item.
            itemListener.onGiftClick(data.get(position));
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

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
                    // A null flag is left alone, and values other than 0 or 1 match no case. In
                    // both situations the icon does not change, but the listener is still called.
                    // For 0 or 1 the flag is flipped on the shared item before the listener runs,
                    // so the listener sees the new value.
                    if (data.get(position).getFavorited() != null) {
                        switch (data.get(position).getFavorited()) {
                            case 0:
                                data.get(position).setFavorited(1);
                                imgProductFavorite.setImageResource(R.drawable.ic_favorite_red_v2);
                                break;
                            case 1:
                                data.get(position).setFavorited(0);
                                imgProductFavorite.setImageResource(R.drawable.ic_favorite_none_v2);
                                break;
                        }
                    }
                    itemListener.onFavoriteClicked(position, data.get(position));
                }
            });
            addToCartProductItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    itemListener.onAddtoCard(data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);
            ProductResponse product = data.get(position);
            titleProductItem.setText(product.getName());
            // The gift area is shown only when the gift field is non-null and non-empty; otherwise
            // GONE also frees its space.
            if (product.getProductGift() != null && !product.getProductGift().isEmpty()) {
                contentProductGift.setVisibility(View.VISIBLE);
            } else {
                contentProductGift.setVisibility(View.GONE);
            }

            if (product.getUrlImage() != null && !product.getUrlImage().equals("")) {
                try {
                    // The image field can hold several comma-separated URLs, and only the first is
                    // loaded. For "a.jpg,b.jpg", only a.jpg is loaded.
                    ArrayList<String> stringArrayList_image = new ArrayList<String>(Arrays.asList(product.getUrlImage().split(",")));
                    // If loading throws, the exception is swallowed and the view keeps whatever it
                    // showed before.
                    ImageUtils.loadImage(imgProductItem, stringArrayList_image.get(0));
                } catch (Exception e) {

                }
            } else {
                // Clears any picture left from the product this recycled holder showed before.
                imgProductItem.setImageDrawable(null);
            }
            // The icon is re-derived on every bind, because the holder may be reused for a product
            // with a different flag.
            if (product.getFavorited() != null && product.getFavorited() == 1) {
                imgProductFavorite.setImageResource(R.drawable.ic_favorite_red_v2);
            } else {
                imgProductFavorite.setImageResource(R.drawable.ic_favorite_none_v2);
            }
            // The divider line appears only above the first row.
            if (position == 0) {
                viewLineDivide.setVisibility(View.VISIBLE);
            } else {
                viewLineDivide.setVisibility(View.GONE);
            }
            checkProductStatus(product);
            checkPrice(product);
        }

        /**
         * Expired is checked before out-of-stock, and either one equal to 1 disables the button. A
         * null flag counts as not set. The label is the same in every branch, so only the enabled
         * state shows the difference.
         */
        private void checkProductStatus(ProductResponse mProduct) {
            if (mProduct.getExpired() != null && mProduct.getExpired() == 1) {
                addToCartProductItem.setEnabled(false);
                addToCartProductItem.setClickable(false);
                addToCartProductItem.setText(R.string.product_details_add_to_cart);
            } else if (mProduct.getOutStock() != null && mProduct.getOutStock() == 1) {
                addToCartProductItem.setEnabled(false);
                addToCartProductItem.setClickable(false);
                addToCartProductItem.setText(R.string.product_details_add_to_cart);
            } else {
                addToCartProductItem.setEnabled(true);
                addToCartProductItem.setClickable(true);
                addToCartProductItem.setText(R.string.product_details_add_to_cart);
            }
        }

        /**
         * Fills the price views in one of four cases, depending on which of the promotion price
         * and the regular price are null. Both prices are truncated to whole units by longValue
         * before formatting. For example, with promotion 80000 and price 100000, the promotion
         * view shows 80000. The regular view then shows 100000 underlined, the unit suffix
         * appears, and the percent label is visible.
         */
        private void checkPrice(ProductResponse mProduct) {
            if (mProduct.getPromotionPrice() != null) {
                textPercent.setVisibility(View.VISIBLE);
                textPricePromotion.setText(StringFormat.getStringWithMoneyStyle(mProduct.getPromotionPrice().longValue()));
                textPercent.setText(mProduct.getDiscountPercent());
                if (mProduct.getPrice() != null) {
                    unitProductItem.setVisibility(View.VISIBLE);
                    unitProductItem.setText("/" + WebUtils.getTextFromHtml(mProduct.getUnitName()));
                    normalPriceProductItem.setVisibility(View.VISIBLE);
                    normalPriceProductItem.setText(StringFormat.getStringWithMoneyStyle(mProduct.getPrice().longValue()));
                    normalPriceProductItem.setUnderLine(true);
                } else {
                    unitProductItem.setVisibility(View.GONE);
                    normalPriceProductItem.setVisibility(View.VISIBLE);
                    normalPriceProductItem.setText(mProduct.getDefaultUnit(getmContext()));
                    normalPriceProductItem.setUnderLine(false);
                }
            } else {
                // Without a promotion, the regular price moves into the promotion text view and
                // the percent label is hidden.
                if (mProduct.getPrice() != null) {
                    unitProductItem.setVisibility(View.GONE);
                    normalPriceProductItem.setVisibility(View.VISIBLE);
                    normalPriceProductItem.setText(mProduct.getDefaultUnit(getmContext()));
                    normalPriceProductItem.setUnderLine(false);
                    textPricePromotion.setText(StringFormat.getStringWithMoneyStyle(mProduct.getPrice().longValue()));
                    textPercent.setVisibility(View.GONE);
                } else {
                    unitProductItem.setVisibility(View.GONE);
                    normalPriceProductItem.setVisibility(View.VISIBLE);
                    normalPriceProductItem.setText(mProduct.getDefaultUnit(getmContext()));
                    normalPriceProductItem.setUnderLine(false);
                    // With neither price set, the promotion text is blanked so no price from an
                    // earlier bind is left showing.
                    textPricePromotion.setText("");
                    textPercent.setVisibility(View.GONE);
                }
            }
        }
    }
}
