/*
 * Adapts a list of spice-dish entries to horizontal product cards, with spacing rows as header and
 * footer and an empty-products layout. Each card shows the product's name, favourite icon, price
 * pair and first image. The add-to-cart button is enabled only for products that are neither
 * expired nor out of stock. Clicks on the card, the favourite icon and the button go to the item
 * listener with the entry at the holder's position, so the host handles navigation, favourite
 * changes and cart updates.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.SpiceDishResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpiceDishDetailAdapter extends BaseAdapter<SpiceDishDetailAdapter.ItemViewHolder, SpiceDishDetailAdapter.ItemListener, SpiceDishResponse> {


    /**
     * Callbacks the host implements; the card and cart callbacks receive the whole entry, the
     * favourite callback only its product.
     */
    public interface ItemListener extends BaseItemListener {
        void onItemClicked(int position, SpiceDishResponse dishResponse);
        void onFavoriteClicked(ProductResponse productResponse);
        void onAddProductToCard(SpiceDishResponse productResponse);
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        // Header and footer both inflate the same spacing layout.
        return new HeaderViewHolder(createView(parent, R.layout.item_space_12));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_space_12));
    }

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_spice_horizontal));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_products));
    }


    /**
     * Reads its entry from the adapter's data list by position, both when it binds and when it is
     * clicked.
     */
    public class ItemViewHolder extends BaseItemViewHolder {


        @BindView(R.id.imageContentBestSaller)
        ImageView imageContent;

        @BindView(R.id.imgProductFavorite)
        ImageView imgProductFavorite;

        @BindView(R.id.textTitleBestSaller)
        AeonTextView textTitle;

        @BindView(R.id.textPrice)
        AeonTextView textPrice;

        @BindView(R.id.textUnit)
        AeonTextView textUnit;

        @BindView(R.id.textPricePromotion)
        AeonTextView textPricePromotion;

        @BindView(R.id.textPercent)
        AeonTextView textPercent;

        @BindView(R.id.addProductToCart)
        AeonButton addProductToCart;

        /**
         * True while the empty favourite icon is showing and false while the red one is; bindData
         * sets it and each favourite click flips it.
         */
        private boolean isSelect = false;

        public ItemViewHolder(View view) {
            super(view);
        }

        @Override
        protected void setupView() {
            // Listeners are set once per holder and look up data.get(position) only when clicked,
            // so a recycled holder reports the entry it currently shows.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    itemListener.onItemClicked(position, data.get(position));
                }
            });

            imgProductFavorite.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    // The listener is told first, then the icon flips locally without waiting for
                    // any result; from the empty icon (isSelect true) a click shows the red icon
                    // and sets isSelect to false.
                    itemListener.onFavoriteClicked(data.get(position).getProduct());
                    if (!isSelect) {
                        imgProductFavorite.setImageResource(R.drawable.ic_favorite_none_v2);
                        isSelect = true;
                    } else {
                        imgProductFavorite.setImageResource(R.drawable.ic_favorite_red_v2);
                        isSelect = false;
                    }
                }
            });

            addProductToCart.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    itemListener.onAddProductToCard(data.get(position));
                }
            });
        }

        /**
         * A null flag counts as not set, so only a value of 1 disables the button; for example,
         * expired null with outStock 1 disables it. The button label is the same in every branch.
         */
        private void checkProductStatus(ProductResponse mProduct) {
            if (mProduct.getExpired() != null && mProduct.getExpired() == 1) {
                addProductToCart.setEnabled(false);
                addProductToCart.setClickable(false);
                addProductToCart.setText(R.string.product_details_add_to_cart);
            } else if (mProduct.getOutStock() != null && mProduct.getOutStock() == 1) {
                addProductToCart.setEnabled(false);
                addProductToCart.setClickable(false);
                addProductToCart.setText(R.string.product_details_add_to_cart);
            } else {
                addProductToCart.setEnabled(true);
                addProductToCart.setClickable(true);
                addProductToCart.setText(R.string.product_details_add_to_cart);
            }
        }

        /**
         * With a promotion price, the promotion field shows it and textPrice shows the underlined
         * original price with "/unit", or the default unit text if there is no original price.
         * With only a regular price, the promotion field shows that price and the percent is
         * hidden. When both are null, the price views are emptied or hidden.
         */
        private void checkPrice(ProductResponse response) {
            if (response.getPromotionPrice() != null) {
                textPercent.setVisibility(View.VISIBLE);
                textPricePromotion.setText(StringFormat.getStringWithMoneyStyle(response.getPromotionPrice().longValue()));
                textPercent.setText(response.getDiscountPercent());
                if (response.getPrice() != null) {
                    textUnit.setVisibility(View.VISIBLE);
                    // For a unit name of kg this shows /kg next to the original price.
                    textUnit.setText("/" + response.getUnitName());

                    textPrice.setVisibility(View.VISIBLE);
                    textPrice.setText(StringFormat.getStringWithMoneyStyle(response.getPrice().longValue()));
                    textPrice.setUnderLine(true);
                } else {
                    textUnit.setVisibility(View.GONE);

                    textPrice.setVisibility(View.VISIBLE);
                    textPrice.setText(response.getDefaultUnit(getmContext()));
                    textPrice.setUnderLine(false);
                }
            } else {
                if (response.getPrice() != null) {

                    // With no promotion, textPrice falls back to the default unit text without
                    // underline, because the regular price itself goes into the promotion field
                    // below.
                    textUnit.setVisibility(View.GONE);

                    textPrice.setVisibility(View.VISIBLE);
                    textPrice.setText(response.getDefaultUnit(getmContext()));
                    textPrice.setUnderLine(false);

                    textPricePromotion.setText(StringFormat.getStringWithMoneyStyle(response.getPrice().longValue()));

                    textPercent.setVisibility(View.GONE);
                } else {
                    textUnit.setVisibility(View.GONE);
                    textPrice.setVisibility(View.GONE);
                    // Cleared explicitly because the holder may still show a previous product's
                    // price.
                    textPricePromotion.setText("");
                    textPercent.setVisibility(View.GONE);
                }
            }
        }


        @Override
        protected void bindData(int position) {
            super.bindData(position);
            SpiceDishResponse response = data.get(position);
            textTitle.setText(response.getProduct().getName());
            // When favorited is null, neither the icon nor isSelect changes, so both keep whatever
            // the holder showed for its last entry; any value other than 1 counts as not
            // favourite.
            if (response.getProduct().getFavorited() != null) {
                if (response.getProduct().getFavorited() != 1) {
                    imgProductFavorite.setImageResource(R.drawable.ic_favorite_none_v2);
                    isSelect = true;
                } else {
                    imgProductFavorite.setImageResource(R.drawable.ic_favorite_red_v2);
                    isSelect = false;
                }
            }

            checkPrice(response.getProduct());
            // The image field holds a comma-separated list; only the first one is shown.
            if (response.getProduct().getUrlImage() != null && !response.getProduct().getUrlImage().equals("")) {
                // Any exception from splitting or loading is swallowed, so a failure leaves the
                // card without a newly loaded image; for a field of a.jpg,b.jpg only a.jpg is
                // requested.
                try {
                    List<String> images = new ArrayList<String>(Arrays.asList(response.getProduct().getUrlImage().split(",")));
                    ImageUtils.loadImage(imageContent, images.get(0));
                } catch (Exception e) {
                }
            } else {
                // Cleared so a recycled card does not keep the previous product's picture.
                imageContent.setImageDrawable(null);
            }

            // Runs on every bind, because otherwise the button state from a previous entry would
            // persist.
            checkProductStatus(response.getProduct());

        }
    }

}
