/*
 * Shows a dish's ingredients as a RecyclerView list. Each row shows a product's name, its first
 * image, the measured quantity, a price and an add-to-cart button. The owner replaces, appends or
 * clears the list through the data methods, and each of those triggers a full refresh. View types
 * come from the optional header and footer flags and from whether the list is empty;
 * onCreateViewHolder picks a layout by type, and onBindViewHolder fills only ingredient rows. Taps
 * on a row or on its button go to the Callbacks the owner has set, if any.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.IngredientInDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IngredientDishDetailAdapter extends RecyclerView.Adapter {

    /**
     * Set by setCallback and read at click time, so it may be set or replaced after rows are
     * bound. While it is null, taps do nothing.
     */
    private Callbacks mCallbacks;

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_ERROR = 3;
    private static final int TYPE_EMPTY = 4;

    /**
     * Each flag adds one extra position to getItemCount when it is true.
     */
    private boolean mWithHeader = false;
    private boolean mWithFooter = false;

    private List<IngredientInDishResponse> mList;

    public IngredientDishDetailAdapter() {
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_products, parent, false);
            holder = new EmptyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_item_loading_more_linear, parent, false);
            holder = new LoadMoreViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ingredient_in_dish, parent, false);
            // The row is at least half as tall as the list is wide, for example 540 for a width of
            // 1080. If the list has not been measured yet, its width is 0 and no minimum applies.
            view.setMinimumHeight(parent.getMeasuredWidth() / 2);
            holder = new DishsViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header, footer and empty holders have nothing to fill, so only ingredient rows are
        // bound, each taking the list entry at the same position.
        if (holder.getItemViewType() == TYPE_ITEM) {
            ((DishsViewHolder) holder).bindData(position, mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The count is the list size plus one for each enabled header or footer. For example, 4
        // ingredients with a footer gives 5.
        int size = mList.size();
        if (mWithHeader) {
            size += 1;
        }
        if (mWithFooter) {
            size += 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int pos) {
        // The header and footer checks come first, so those positions keep their type whatever the
        // list contains.
        if (mWithHeader && isPositionHeader(pos)) {
            return TYPE_HEADER;
        }

        if (mWithFooter && isPositionFooter(pos)) {
            return TYPE_FOOTER;
        }

        if (mList.size() == 0) {
            return TYPE_EMPTY;
        }
        return TYPE_ITEM;
    }

    public void setData(List<IngredientInDishResponse> items) {
        // Replaces the contents in place, so callers of getData keep the same list object.
        mList.clear();
        mList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so any change made through it shows only after a later
     * refresh.
     */
    public List<IngredientInDishResponse> getData(){
        return mList;
    }

    public void addData(List<IngredientInDishResponse> items) {
        mList.addAll(items);
        notifyDataSetChanged();
    }

    public boolean isPositionHeader(int position) {
        return position == 0 && mWithHeader;
    }

    public boolean isPositionFooter(int position) {
        // The footer is the last position as counted by getItemCount, which already includes it.
        return position == getItemCount() - 1 && mWithFooter;
    }

    public void setWithHeader(boolean value) {
        // Unlike setWithFooter, this does not refresh the list, so the change appears on the next
        // notify.
        this.mWithHeader = value;
    }

    public void setWithFooter(boolean value) {
        this.mWithFooter = value;
        notifyDataSetChanged();
    }

    public void setCallback(Callbacks mCallbacks) {
        this.mCallbacks = mCallbacks;
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    public class DishsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgProductItem)
        ImageView imgProductItem;
        @BindView(R.id.titleProductItem)
        AeonTextView titleProductItem;
        @BindView(R.id.qualityProductItem)
        AeonTextView qualityProductItem;
        @BindView(R.id.discountPriceProductItem)
        AeonTextView discountPriceProductItem;
        @BindView(R.id.percentDiscountProductItem)
        AeonTextView percentDiscountProductItem;
        @BindView(R.id.addToCartProductItem)
        AeonButton addToCartProductItem;

        DishsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int pos, IngredientInDishResponse productResponse) {
            // The listeners capture the position and ingredient given at bind time. They are set
            // again on each bind, replacing those left from the row's previous item.
            itemView.setOnClickListener(view -> {
                if (mCallbacks != null) {
                    mCallbacks.onClickItem(pos, productResponse);
                }
            });

            addToCartProductItem.setOnClickListener(view->{
                if(mCallbacks!=null){
                    mCallbacks.onAddtoCard(productResponse);
                }
            });


            titleProductItem.setText(productResponse.getProduct().getName());
            // The image field may hold several comma-separated URLs, and only the first is loaded.
            // Any failure while loading leaves the image view empty.
            imgProductItem.setImageDrawable(null);
            if (productResponse.getProduct().getUrlImage() != null && !productResponse.getProduct().getUrlImage().equals("")) {
                try {
                    ArrayList<String> listUrlProductSplit = new ArrayList<String>(Arrays.asList(productResponse.getProduct().getUrlImage().split(",")));
                    ImageUtils.loadImage(imgProductItem, listUrlProductSplit.get(0));
                } catch (Exception e) {
                }
            }
            // The product status sets up the button before the prices are filled in.
            checkProductStatus(productResponse.getProduct());
            checkPromotionPrice(productResponse);
        }

        private void checkProductStatus(ProductResponse product) {
            // Expired takes precedence over out-of-stock. Either flag counts only when it equals
            // 1; null or any other value leaves the button enabled with the add-to-cart label.
            if (product.getExpired() != null && product.getExpired() == 1) {
                addToCartProductItem.setEnabled(false);
                addToCartProductItem.setClickable(false);
                addToCartProductItem.setText(R.string.product_detail_status_event_expired);
            } else {
                if (product.getOutStock() != null && product.getOutStock() == 1) {
                    addToCartProductItem.setEnabled(false);
                    addToCartProductItem.setClickable(false);
                    addToCartProductItem.setText(R.string.product_out_of_stock);
                } else {
                    addToCartProductItem.setEnabled(true);
                    addToCartProductItem.setClickable(true);
                    addToCartProductItem.setText(R.string.product_details_add_to_cart);
                }
            }
        }

        private void checkPromotionPrice(IngredientInDishResponse ingredientInDishResponse) {

            // The quantity text is set only when both quantity and unit value are present. The
            // quantity is passed as a double together with the product's unit name.
            if (ingredientInDishResponse.getQty() != null && ingredientInDishResponse.getUnitValue() != null) {
                qualityProductItem.setText(
                        ingredientInDishResponse.getTotalValue(ingredientInDishResponse.getUnitValue(), ingredientInDishResponse.getQty().doubleValue(), ingredientInDishResponse.getProduct().getUnitName())
                );

            }
            // The promotion price wins over the regular price. The total comes from unit value,
            // quantity (1 when missing, as add-all takes it) and the chosen price, then is formatted as money.
            if (ingredientInDishResponse.getProduct().getPromotionPrice() != null) {
                // The discount percentage label is visible only when there is a promotion price;
                // both other branches hide it.
                percentDiscountProductItem.setVisibility(View.VISIBLE);
                discountPriceProductItem.setText(
                        StringFormat.getStringWithMoneyStyle(
                                ingredientInDishResponse.getTotalMoneyWithTotalValue(ingredientInDishResponse.getUnitValue(), ingredientInDishResponse.getQty() != null ? ingredientInDishResponse.getQty() : 1, ingredientInDishResponse.getProduct().getPromotionPrice().longValue())
                        )
                );
                percentDiscountProductItem.setText(ingredientInDishResponse.getProduct().getDiscountPercent());
            } else {
                if (ingredientInDishResponse.getProduct().getPrice() != null) {
                    discountPriceProductItem.setText(
                            StringFormat.getStringWithMoneyStyle(
                                    ingredientInDishResponse.getTotalMoneyWithTotalValue(ingredientInDishResponse.getUnitValue(), ingredientInDishResponse.getQty() != null ? ingredientInDishResponse.getQty() : 1, ingredientInDishResponse.getProduct().getPrice().longValue())
                            )
                    );
                    percentDiscountProductItem.setVisibility(View.GONE);
                } else {
                    // With no price at all, the price text is emptied so a reused row does not
                    // keep the previous item's price.
                    discountPriceProductItem.setText("");
                    percentDiscountProductItem.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Holds the empty-list layout; it has nothing to bind.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the loading row shown at the footer position.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the adapter's owner to react to taps; both methods receive the ingredient
     * entry of the tapped row.
     */
    public interface Callbacks {
        /*
         *
         * When user click on item at position "pos".
         * */
        void onClickItem(int pos, IngredientInDishResponse productResponse);
        /**
         * Called when the row's add-to-cart button is tapped, which can happen only while
         * checkProductStatus has left the button enabled.
         */
        void onAddtoCard(IngredientInDishResponse productResponse);
    }

}
