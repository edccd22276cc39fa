/*
 * Shows the products of a shopping cart as rows of a list adapter and reports row actions to an
 * ItemListener. Each ItemViewHolder fills its row from the ProductResponse at its position: image,
 * name, option chips, prices, gift area, and either quantity controls or a status text. Plus and
 * minus taps change a local quantity and redraw the price at once. The update itself is sent to
 * the listener after a 500 ms pause, so a burst of taps yields one call. The bulk clear methods
 * collect matching products and hand them to the listener, which does the actual removal.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.detail.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AttributeMaping;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeProductHotDeal;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductInCartAdapter extends BaseAdapter<ProductInCartAdapter.ItemViewHolder, ProductInCartAdapter.ItemListener, ProductResponse> {

    /**
     * Whether rows animate when shown. The cart screen turns it off; no row animation reads it yet.
     */
    public boolean isAnimation;

    /**
     * Callbacks the adapter and its rows use to pass user actions on cart products to the screen
     * that owns the cart.
     */
    public interface ItemListener extends BaseItemListener {
        void onRemoveButtonClicked(ProductResponse item);

        /**
         * Receives the quantity the row last showed once tapping has paused; position and item are
         * the ones bound when the final tap happened.
         */
        void onUpdateQtyClick(int position, ProductResponse item, int newQty);

        /**
         * Action when click item
         *
         * @param position Position click
         * @param item     Item click
         */
        void onItemClicked(int position, ProductResponse item);

        /**
         * Receives every product whose isFood flag is 1, found by clearFoodProduct.
         */
        void onRemoveFood(List<ProductResponse> mListSelectionToRemove);

        /**
         * Receives every product whose outStock flag is 1, found by clearProductOutStock.
         */
        void onRemoveProductOutStock(List<ProductResponse> mListSelectionToRemove);

        void onGiftClick(ProductResponse item);
    }

    public ProductInCartAdapter() {
    }

    /**
     * Builds the normal product row; the other three factories supply the loading, empty-list and
     * footer rows from their own layouts.
     */
    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_product_in_cart));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(createView(parent, R.layout.x_item_default_empty_vertical));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_products));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_branch_promotion_footer));
    }


    public class ItemViewHolder extends BaseItemViewHolder {

        /**
         * Milliseconds a quantity change waits for further taps before it is sent to the listener.
         */
        private static final int TIME_DELAY_TO_UPDATE_PRODUCT = 500;

        @BindView(R.id.imgProductItem)
        ImageView imgProductItem;

        @BindView(R.id.titleProductItem)
        AeonTextView titleProductItem;

        @BindView(R.id.normalPrice)
        AeonTextView normalPrice;

        @BindView(R.id.totalPriceProductDetail)
        AeonTextView totalPriceProductDetail;

        @BindView(R.id.qtyProduct)
        AeonTextView qtyProduct;

        @BindView(R.id.removeProductFromCart)
        ImageView clearProductFromCart;

        @BindView(R.id.qtyPlus)
        ImageView qtyPlus;
        @BindView(R.id.qtyMinus)
        ImageView qtyMinus;

        @BindView(R.id.contentCustomizeProduct)
        LinearLayout contentCustomizeProduct;

        @BindView(R.id.viewLineDivide)
        View viewLineDivide;

        @BindView(R.id.contentProductGift)
        LinearLayout contentProductGift;

        @BindView(R.id.contentControlQtyProduct)
        LinearLayout contentControlQtyProduct;

        @BindView(R.id.contentControlStatusProduct)
        LinearLayout contentControlStatusProduct;

        @BindView(R.id.textStatusProduct)
        AeonTextView textStatusProduct;

        @BindView(R.id.titleResourceName)
        AeonTextView titleResourceName;

        @BindView(R.id.ivLogoHotDeal)
        ImageView ivLogoHotDeal;

        /**
         * Quantity shown in the row: reset from the item on every bind, then changed by the plus
         * and minus buttons ahead of any server update.
         */
        private int newQty;
        /**
         * Created with no Looper argument, so it runs posted updates on the looper of the thread
         * that creates the holder.
         */
        private Handler waitingUpdateHandler = new Handler();
        /**
         * Sends the position, item and quantity captured when it was posted, so it always sends
         * the latest tapped value for that item. Null when no update is pending.
         */
        private Runnable waitingUpdateRunable;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * These listeners read position and data when the click happens, so each acts on whatever
         * item is bound at that moment.
         */
        @Override
        protected void setupView() {

            imgProductItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    // Rows marked needRemove == 1 ignore taps on the image and title; a null flag
                    // counts as not marked.
                    if (data.get(position).getNeedRemove() == null || data.get(position).getNeedRemove() != 1)
                        itemListener.onItemClicked(position, data.get(position));
                }
            });

            titleProductItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    if (data.get(position).getNeedRemove() == null || data.get(position).getNeedRemove() != 1)
                        itemListener.onItemClicked(position, data.get(position));
                }
            });

            clearProductFromCart.setOnClickListener(view -> itemListener.onRemoveButtonClicked(data.get(position)));

            qtyPlus.setOnClickListener(view -> {
                newQty++;
                waitingToUpdateQtyProduct();
            });
            qtyMinus.setOnClickListener(view -> {
                // The minus button never takes the quantity below 1. Removing a product goes
                // through the remove button instead.
                if (newQty <= 1) return;
                newQty--;
                waitingToUpdateQtyProduct();
            });
        }

        /**
         * Updates the row at once, then restarts the 500 ms wait. Example: from quantity 2, taps
         * at 0, 200 and 400 ms show 3, 4 and 5. Each tap cancels the previous post, so only the
         * last one runs, at 900 ms, and sends 5.
         */
        private void waitingToUpdateQtyProduct() {
            qtyProduct.setText(newQty + "");
            showTotalPriceProductDetail(newQty);

            waitingUpdateHandler.removeCallbacks(waitingUpdateRunable);
            // The position, item and quantity are captured now, so a later rebind of this holder
            // cannot change what the pending update sends.
            final int updatePosition = position;
            final ProductResponse updateItem = data.get(position);
            final int updateQty = newQty;
            waitingUpdateRunable = new Runnable() {
                @Override
                public void run() {
                    // Clears the field only if no newer update has replaced this runnable, so
                    // bindData does not flush an update that has already been sent.
                    if (waitingUpdateRunable == this) waitingUpdateRunable = null;
                    itemListener.onUpdateQtyClick(updatePosition, updateItem, updateQty);
                }
            };
            waitingUpdateHandler.postDelayed(waitingUpdateRunable, TIME_DELAY_TO_UPDATE_PRODUCT);
        }

        /**
         * Fills every part of the row from the item. Each view is set on both branches, so a
         * reused row carries nothing over from its previous item.
         */
        @Override
        protected void bindData(int position) {
            // A pending update belongs to the previously bound item; send it now.
            if (waitingUpdateRunable != null) {
                waitingUpdateHandler.removeCallbacks(waitingUpdateRunable);
                // Posted rather than run here, but it still carries the old item's captured
                // values, so the update is not lost when the row is reused.
                waitingUpdateHandler.post(waitingUpdateRunable);
                waitingUpdateRunable = null;
            }
            super.bindData(position);
            ProductResponse item = data.get(position);

            // Dims rows that are marked for removal, and restores full opacity otherwise.
            if (data.get(position).getNeedRemove() != null && data.get(position).getNeedRemove() == 1) {
                itemView.setAlpha(0.4f);
            } else {
                itemView.setAlpha(1f);
            }

            // Clears the option chips from the previous bind; without this, a reused row would
            // gather chips from every item it has shown.
            contentCustomizeProduct.removeAllViews();
            newQty = item.getQty();
            if (item.getName() != null) titleProductItem.setText(item.getName());
            if (qtyProduct != null) qtyProduct.setText(item.getQty().toString());
            if (item.getUrlImage() != null && !item.getUrlImage().equals("")) {
                try {
                    // urlImage may hold several comma-separated addresses; only the first is
                    // loaded. For "a.jpg,b.jpg" that is "a.jpg". Any error while loading leaves
                    // the image as it is.
                    ArrayList<String> imageStringList = new ArrayList<>(Arrays.asList(item.getUrlImage().split(",")));
                    ImageUtils.loadImage(imgProductItem, imageStringList.get(0));
                } catch (Exception ignored) {
                }
            } else {
                // Clears the image so a reused row does not keep the previous product's picture.
                imgProductItem.setImageDrawable(null);
            }

            // The hot-deal logo comes from the adapter-wide image set by setImage, not from the
            // item. It shows only when the item has a resource id and that image is non-empty. The
            // item's resource type must also equal the SALE value.
            if (item.getResourceId() != null && !item.getResourceId().isEmpty() && !image.isEmpty() && item.getResourceType() == TypeProductHotDeal.SALE.getValue()) {
                ivLogoHotDeal.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(ivLogoHotDeal, image, R.drawable.bg_place_hole_image);
            } else {
                // INVISIBLE rather than GONE, so the row layout keeps the logo's space.
                ivLogoHotDeal.setVisibility(View.INVISIBLE);
            }

            // Splitting a string always yields at least one element. So the unit chip, built from
            // the compact value and the unit name, depends on getDefaultValue being non-null.
            ArrayList<String> unitValueList = new ArrayList<>(Arrays.asList(item.getUnitValue().split(",")));
            if (unitValueList.size() > 0 && item.getDefaultValue() != null)
                contentCustomizeProduct.addView(createNewCustomizeOption(item.getValueCompact() + " " + item.getUnitName()));

            if (item.getCustomize() != null) {
                for (AttributeMaping attributeMaping : item.getCustomize())
                    contentCustomizeProduct.addView(createNewCustomizeOption(attributeMaping.getChooseValue()));
            }

            showTotalPriceProductDetail();

            if (item.getProductGift() != null && !item.getProductGift().isEmpty()) {
                contentProductGift.setVisibility(View.VISIBLE);
            } else {
                contentProductGift.setVisibility(View.GONE);
            }

            if (item.getResourceName() != null && !item.getResourceName().isEmpty()) {
                titleResourceName.setText(item.getResourceName());
                titleResourceName.setVisibility(View.VISIBLE);
            } else {
                titleResourceName.setVisibility(View.GONE);
            }

            // Status checks run in a fixed order: expired, then needRemove, then needUpdate, then
            // outStock. The first flag equal to 1 hides the quantity controls and shows its status
            // text. With no flag set, the controls return.
            if (item.getExpired() != null && item.getExpired() == 1) {
                contentControlQtyProduct.setVisibility(View.GONE);
                contentControlStatusProduct.setVisibility(View.VISIBLE);
                textStatusProduct.setText(item.getStatusExpired(getmContext()));
            } else if (item.getNeedRemove() != null && item.getNeedRemove() == 1) {
                contentControlQtyProduct.setVisibility(View.GONE);
                contentControlStatusProduct.setVisibility(View.VISIBLE);
                textStatusProduct.setText(item.getStatusNotExist(getmContext()));
            } else if (item.getNeedUpdate() != null && item.getNeedUpdate() == 1) {
                contentControlQtyProduct.setVisibility(View.GONE);
                contentControlStatusProduct.setVisibility(View.VISIBLE);
                textStatusProduct.setText(item.getStatusNeedUpdate(getmContext()));
            } else if (item.getOutStock() != null && item.getOutStock() == 1) {
                contentControlQtyProduct.setVisibility(View.GONE);
                contentControlStatusProduct.setVisibility(View.VISIBLE);
                textStatusProduct.setText(item.getStatusOutStock(getmContext()));
            } else {
                contentControlQtyProduct.setVisibility(View.VISIBLE);
                contentControlStatusProduct.setVisibility(View.GONE);
            }

            // Only the first row shows the divider.
            if (position == 0) {
                viewLineDivide.setVisibility(View.VISIBLE);
            } else {
                viewLineDivide.setVisibility(View.GONE);
            }
        }


        @OnClick(R.id.contentProductGift)
        public void onContentProductGiftClick() {
            itemListener.onGiftClick(data.get(position));
        }

        /**
         * Shows the total for the item's stored quantity. The normal price appears only when the
         * item has both a promotion price and a price; otherwise it is hidden.
         */
        private void showTotalPriceProductDetail() {
            ProductResponse item = data.get(position);
            totalPriceProductDetail.setText(StringFormat.getStringWithMoneyStyle(item.getTotalPriceOfProduct()));

            if (item.getPromotionPrice() != null && item.getPrice() != null) {

                normalPrice.setVisibility(View.VISIBLE);
                normalPrice.setText(StringFormat.getStringWithMoneyStyle(item.getNormalPriceOfProduct()));
                normalPrice.setUnderLine(true);
            } else {
                normalPrice.setVisibility(View.GONE);
            }
        }

        /**
         * Same as the method above, but prices the tapped quantity before any server update. When
         * the item has no price, normalPrice keeps the visibility it already had.
         */
        private void showTotalPriceProductDetail(int qty) {

            ProductResponse item = data.get(position);
            totalPriceProductDetail.setText(StringFormat.getStringWithMoneyStyle(item.getTotalPriceOfProduct(qty)));

            if (item.getPromotionPrice() != null && item.getPrice() != null) {

                normalPrice.setVisibility(View.VISIBLE);
                normalPrice.setText(StringFormat.getStringWithMoneyStyle(item.getNormalPriceOfProduct(qty)));
                normalPrice.setUnderLine(true);
            } else {
                if (item.getPrice() != null) {
                    normalPrice.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Hot-deal logo address shared by all rows. It is empty until setImage is called, and an empty
     * value keeps every logo hidden.
     */
    private String image = "";

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Builds one single-line option chip that ends with an ellipsis when too long. It has a 20 dp
     * right margin, converted to pixels and truncated: density 2.0 gives 40 px, density 2.625
     * gives 52 px.
     */
    private AeonTextView createNewCustomizeOption(String optionString) {
        AeonTextView textView = new AeonTextView(getmContext());
        textView.setTextAppearance(getmContext(), R.style.TextView_CustomizeProductInCart);
        textView.setText(optionString);
        int spaceInDp = (int) (20 * getmContext().getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setMargins(0, 0, spaceInDp, 0);
        textView.setLayoutParams(linearLayout);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        return textView;
    }

    /**
     * Collects every product whose isFood flag is 1 without changing data; the listener is told
     * only when at least one matches. With none, nothing happens.
     */
    public void clearFoodProduct() {
        List<ProductResponse> mListSelectionToRemove = new ArrayList<>();
        for (ProductResponse product : data) {
            if (product.getIsFood() != null && product.getIsFood() == 1) {
                mListSelectionToRemove.add(product);
            }
        }
        if (!mListSelectionToRemove.isEmpty()) {
            notifyDataSetChanged();
            itemListener.onRemoveFood(mListSelectionToRemove);
        }
    }

    /**
     * Works like clearFoodProduct, but selects products whose outStock flag is 1 and reports them
     * through onRemoveProductOutStock.
     */
    public void clearProductOutStock() {
        List<ProductResponse> mListSelectionToRemove = new ArrayList<>();
        for (ProductResponse product : data) {
            if (product.getOutStock() != null && product.getOutStock() == 1) {
                mListSelectionToRemove.add(product);
            }
        }
        if (!mListSelectionToRemove.isEmpty()) {
            notifyDataSetChanged();
            itemListener.onRemoveProductOutStock(mListSelectionToRemove);
        }
    }
}
