/*
 * Shows best-selling products as rows with image, title, prices, discount, a favourite heart and
 * an add-to-cart button, and uses best-seller layouts for the header, footer and loading rows.
 * bindData sets the title, enables or disables the cart button by expiry and stock, fills the
 * regular and promotion prices, loads the first image URL and sets the heart icon. Taps on a row,
 * its heart and its cart button go to the item listener together with the product from the shared
 * data list. The heart also flips its own icon at once.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter;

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
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ShoppingBestSellerAdapter extends
        BaseAdapter<ShoppingBestSellerAdapter.ItemViewHolder,
                ShoppingBestSellerAdapter.ItemListener,
                ProductResponse> {

    @Override
    protected ItemViewHolder getCustomItemViewHolder(final ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_best_saller_horizontal));
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_best_saller_header));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_best_saller_footer));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(createView(parent, R.layout.item_best_saller_loading));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.item_best_saller_loading));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_best_saller_loading));
    }

    /**
     * The listener decides what a row tap, a favourite tap or a cart request actually does.
     */
    public interface ItemListener extends BaseAdapter.BaseItemListener {
        void onItemClicked(int position, ProductResponse product);
        void addProductToCard(ProductResponse product);
        void onFavoriteClicked(int position, ProductResponse product);
    }

    public class ItemViewHolder extends BaseAdapter.BaseItemViewHolder {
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
         * Inverted flag for the heart icon: it is false while the red icon shows and true while
         * the empty icon shows, so each tap switches to the other icon.
         */
        private boolean isSelect = false;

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
                    // The listener is told first and then the icon flips locally. The next
                    // bindData sets the icon again from the product's favorited value.
                    itemListener.onFavoriteClicked(position, data.get(position));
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
                public void onDelayedClick(final View v) {
                    itemListener.addProductToCard(data.get(position));
                }
            });
        }

        @Override
        protected void bindData(int position) {
            super.bindData(position);

            ProductResponse product = data.get(position);

            textTitle.setText(WebUtils.getTextFromHtml(product.getName()));

            checkProductStatus(product);

            // checkPromotionPrice must run after checkPrice. When there is no promotion, it
            // overwrites textPrice with the default unit text, removes the underline and puts the
            // regular price into textPricePromotion.
            checkPrice(product);
            checkPromotionPrice(product);

            // The old picture is cleared first, so a row bound again keeps no earlier product's
            // image when the URL is empty or loading fails.
            imageContent.setImageDrawable(null);
            if (product.getUrlImage() != null && !product.getUrlImage().equals("")) {
                try {
                    // The URL field may hold several comma-separated URLs, and only the first is
                    // shown: "a.jpg,b.jpg" loads "a.jpg". Any error here is swallowed and leaves
                    // the image blank.
                    ArrayList< String > mListImages = new ArrayList<>(Arrays.asList(product.getUrlImage().split(",")));
                    ImageUtils.loadImage(imageContent, mListImages.get(0));
                } catch (Exception e) {

                }
            }

            // fill icon favorite
            if (product.getFavorited().intValue() == 1) {

                // A favorited value of 1 gives the red heart and any other value gives the empty
                // one, and isSelect is set to match. getFavorited must not return null here, or
                // intValue throws.
                imgProductFavorite.setImageResource(R.drawable.ic_favorite_red_v2);
                isSelect = false;
            } else {
                imgProductFavorite.setImageResource(R.drawable.ic_favorite_none_v2);
                isSelect = true;
            }
        }

        /**
         * Expired is checked before out-of-stock. Either flag equal to 1 makes the cart button
         * disabled and unclickable, and a null flag counts as not set. The label is the same in
         * all three branches.
         */
        private void checkProductStatus(ProductResponse mProduct) {
            if (mProduct.getExpired() != null && mProduct.getExpired().intValue() == 1) {
                addProductToCart.setEnabled(false);
                addProductToCart.setClickable(false);
                addProductToCart.setText(R.string.product_details_add_to_cart);
            } else if (mProduct.getOutStock() != null && mProduct.getOutStock().intValue() == 1) {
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
         * When a price is present it is shown in money style and underlined. When it is null, the
         * price view is hidden. checkPromotionPrice may change this view afterwards.
         */
        private void checkPrice(ProductResponse mProduct) {
            if (mProduct.getPrice() != null) {
                textPrice.setVisibility(View.VISIBLE);
                textPrice.setText(StringFormat.getStringWithMoneyStyle(mProduct.getPrice().longValue()));
                textPrice.setUnderLine(true);
            } else {
                textPrice.setVisibility(View.GONE);
            }
        }

        /**
         * With a promotion price, the regular price stays visible (underlined by checkPrice), and
         * the unit suffix, promotion price and discount percent are shown. Without one, the unit
         * and percent are hidden and textPrice shows the default unit text without underline.
         * textPricePromotion then shows the regular price, or empty text when that is null.
         */
        private void checkPromotionPrice(ProductResponse mProduct) {
            if (mProduct.getPromotionPrice() != null) {

                // The unit name gets a leading slash, so unit "kg" reads "/kg".
                textUnit.setText("/" + mProduct.getUnitName());
                textUnit.setVisibility(View.VISIBLE);
                textPrice.setVisibility(View.VISIBLE);
                textPercent.setVisibility(View.VISIBLE);

                // set promotion price
                textPricePromotion.setText(StringFormat.getStringWithMoneyStyle(mProduct.getPromotionPrice().longValue()));
                // set discount percent
                textPercent.setText(mProduct.getDiscountPercent());
            } else {
                textUnit.setVisibility(View.GONE);
                // return to default price
                textPrice.setText(mProduct.getDefaultUnit(getmContext()));
                textPrice.setVisibility(View.VISIBLE);
                textPrice.setUnderLine(false);
                textPricePromotion.setText(mProduct.getPrice() != null
                        ? StringFormat.getStringWithMoneyStyle(mProduct.getPrice().longValue()) : "");
                textPercent.setVisibility(View.GONE);
            }
        }
    }
}
