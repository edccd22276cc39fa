/*
 * Shows a grid of event products with optional footer and error rows, an empty row, and one extra
 * view-all cell when exactly nine products are held. getItemCount and getItemViewType derive the
 * rows from the product list and the header, footer and error flags. onCreateViewHolder picks a
 * layout and holder for each view type, and onBindViewHolder fills product, error and view-all
 * rows. Each data or flag setter calls notifyDataSetChanged, so the whole list is re-read. Row
 * actions reach the host only through the Callbacks given to setCallback.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductEventCategoryAdapter extends RecyclerView.Adapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_ERROR = 3;
    private static final int TYPE_EMPTY = 4;
    private static final int TYPE_VIEW_ALL = 5;
    /**
     * Only a list of exactly this size gets the extra view-all cell. With 8 or 10 products no such
     * cell is added.
     */
    private static final int MAX_SHOW_VIEW_ALL = 9;
    private boolean mWithHeader = false;
    private boolean mWithFooter = false;
    /**
     * Takes effect only while the product list is empty; then every position reports TYPE_ERROR.
     */
    private boolean isError = false;
    private Callbacks mCallbacks;
    /**
     * setData and addData copy elements into this list. getData and getListProduct return this
     * same instance, so edits made through them appear only after a notify call.
     */
    private List<ProductResponse> mDishList = new ArrayList<>();
    private long totalCountdown;
    /**
     * Only setContext assigns it; checkPromotionPrice passes it to getDefaultUnit for products
     * without a promotion price.
     */
    private android.content.Context context;


    public android.content.Context getContext() {
        return context;
    }

    public void setContext(android.content.Context context) {
        this.context = context;
    }

    private long getTotalCountdown() {
        return totalCountdown;
    }

    void setTotalCountdown(long totalCountdown) {
        this.totalCountdown = totalCountdown;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The size check picks between two layout sets. Only with exactly nine products does the
        // footer become a LoadMoreViewHolder and TYPE_VIEW_ALL get its own view-all layout.
        // Otherwise the footer is a ViewAllViewHolder on the loading-more layout, and every
        // remaining type gets the product card.
        if (mDishList.size() != MAX_SHOW_VIEW_ALL) {
            if (viewType == TYPE_ERROR) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_layout_list_error, parent, false);
                return new ErrorViewHolder(view);
            } else if (viewType == TYPE_EMPTY) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_products, parent, false);
                return new EmptyViewHolder(view);
            } else if (viewType == TYPE_FOOTER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_item_loading_more_linear, parent, false);
                return new ViewAllViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_grid_view, parent, false);
                // Gives each card a minimum height of half the parent's measured width, e.g. a
                // 1080 px parent gives 540 px. Before the parent is measured its width reads 0, so
                // no minimum applies.
                view.setMinimumHeight(parent.getMeasuredWidth() / 2);
                return new ProductEventCategoryAdapter.AeonFairViewHolder(view);
            }
        } else {
            if (viewType == TYPE_ERROR) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_layout_list_error, parent, false);
                return new ErrorViewHolder(view);
            } else if (viewType == TYPE_EMPTY) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_products, parent, false);
                return new EmptyViewHolder(view);
            } else if (viewType == TYPE_FOOTER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_item_loading_more_linear, parent, false);
                return new LoadMoreViewHolder(view);
            } else if (viewType == TYPE_VIEW_ALL) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_all_grid_view, parent, false);
                return new ViewAllViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_grid_view, parent, false);
                view.setMinimumHeight(parent.getMeasuredWidth() / 2);
                return new ProductEventCategoryAdapter.AeonFairViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only product, error and view-all rows need binding; the other holders keep their
        // inflated layout unchanged.
        switch (holder.getItemViewType()) {
            case TYPE_ITEM: {
                AeonFairViewHolder fairViewHolder = (AeonFairViewHolder) holder;
                fairViewHolder.bindData(position, mDishList.get(position));
                break;
            }
            case TYPE_ERROR: {
                ErrorViewHolder errorViewHolder = (ErrorViewHolder) holder;
                errorViewHolder.bindData();
                break;
            }
            case TYPE_VIEW_ALL: {
                ViewAllViewHolder viewAllViewHolder = (ViewAllViewHolder) holder;
                viewAllViewHolder.bindData();
                break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // Nine products make ten rows, the tenth being the view-all cell, while eight products
        // make eight rows. With the footer on, nine products give 11 rows: items at 0 to 8,
        // view-all at 9 and the footer at 10.
        int itemCount = 0;
        if (mDishList.size() == MAX_SHOW_VIEW_ALL) {
            itemCount = mDishList.size() + 1;
        } else {
            itemCount = mDishList.size();
        }
        if (mWithHeader) itemCount++;
        if (mWithFooter) itemCount++;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching check wins: an error with no products, then header and footer
        // positions, then the empty state, then the position just past the last product. E.g. with
        // 9 products and no footer, position 9 returns TYPE_VIEW_ALL and positions 0 to 8 return
        // TYPE_ITEM.
        if (isError && mDishList.size() == 0) return TYPE_ERROR;
        if (mWithHeader && isPositionHeader(position)) return TYPE_HEADER;
        if (mWithFooter && isPositionFooter(position)) return TYPE_FOOTER;
        if (mDishList.size() == 0) return TYPE_EMPTY;
        if (position == mDishList.size()) return TYPE_VIEW_ALL;
        return TYPE_ITEM;
    }

    public void setData(List<ProductResponse> dishs) {
        // Copies the elements, so later changes to the caller's list are not seen; a null argument
        // throws from addAll.
        mDishList.clear();
        mDishList.addAll(dishs);
        notifyDataSetChanged();
    }

    public List<ProductResponse> getListProduct() {
        return mDishList;
    }

    public void addData(List<ProductResponse> dishs) {
        // Appends to the list, so the view-all cell shows only while the total is exactly nine.
        // For example, adding 4 products to 5 shows it, and any further add removes it.
        mDishList.addAll(dishs);
        notifyDataSetChanged();
    }

    public List<ProductResponse> getData() {
        return mDishList;
    }

    private boolean isPositionHeader(int position) {
        return position == 0 && mWithHeader;
    }

    public boolean isPositionFooter(int position) {
        return position == getItemCount() - 1 && mWithFooter;
    }

    public void setWithFooter(boolean value) {
        mWithFooter = value;
        notifyDataSetChanged();
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
        notifyDataSetChanged();
    }

    public void setCallback(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void clearData() {
        mDishList.clear();
        notifyDataSetChanged();
    }

    public class ViewAllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutClickViewAll)
        LinearLayout layoutClickViewAll;

        ViewAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            // A new listener is set on every bind, and it calls mCallbacks directly, so
            // setCallback must come before this cell is tapped.
            layoutClickViewAll.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {

                    mCallbacks.onClickViewAll();
                }
            });
        }
    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ErrorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.buttonRetry)
        Button buttonRetry;

        public ErrorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            // The null check runs at click time, so a callback set after binding is still reached.
            buttonRetry.setOnClickListener(view -> {
                if (mCallbacks != null) {
                    mCallbacks.onRetryClick();
                }
            });
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class AeonFairViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageContentHL)
        ImageView imageContent;

        @BindView(R.id.contentFavoriteIcon)
        RelativeLayout contentFavoriteIcon;

        @BindView(R.id.imgProductFavorite)
        ImageView imgProductFavorite;

        @BindView(R.id.textTitleHL)
        AeonTextView textTitle;

        @BindView(R.id.textPrice)
        AeonTextView textPrice;

        @BindView(R.id.textUnit)
        AeonTextView textUnix;

        @BindView(R.id.textPricePromotion)
        AeonTextView textPricePromotion;

        @BindView(R.id.textPercent)
        AeonTextView textPercent;

        @BindView(R.id.addProductToCart)
        AeonButton addProductToCart;

        @BindView(R.id.layoutAddtoCart)
        LinearLayout layoutAddtoCart;

        AeonFairViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position, ProductResponse product) {
            // Captures position and product at bind time. Every data change calls
            // notifyDataSetChanged, which rebinds the rows, so the captured values follow the
            // list.
            itemView.setOnClickListener(view -> {
                if (mCallbacks != null) {
                    mCallbacks.onClickItem(position, product);
                }
            });

            addProductToCart.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    if (mCallbacks != null) {
                        mCallbacks.addToCard(product);
                    }
                }
            });

            textTitle.setText(product.getName());
            // Only the first of the comma-separated URLs is loaded, e.g. "a.jpg,b.jpg" loads
            // "a.jpg". Any exception, including the empty split of a value made only of commas, is
            // dropped and leaves the view as it was. A null or empty value clears the image.
            if (product.getUrlImage() != null && !product.getUrlImage().equals("")) {
                try {
                    List<String> pictures = new ArrayList<>(Arrays.asList(product.getUrlImage().split(",")));
                    ImageUtils.loadImage(imageContent, pictures.get(0));
                } catch (Exception e) {
                }
            } else {
                imageContent.setImageDrawable(null);
            }
            // checkPromotionPrice must run after checkPrice. Without a promotion price it
            // overwrites textPrice's text and underline and shows textPrice again even where
            // checkPrice hid it.
            checkPrice(product);
            checkPromotionPrice(product);
            checkProductStatus(product);
            setupFavoriteIcon(product);
            contentFavoriteIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {

                    // Flips the flag on the same product instance held in mDishList, so a later
                    // rebind keeps the new state. Null or 0 becomes 1, 1 becomes 0, and any other
                    // value stays unchanged. The callback then receives the already-changed
                    // product, and the icon is redrawn.
                    if (product.getFavorited() != null) {
                        switch (product.getFavorited()) {
                            case 0:
                                product.setFavorited(1);
                                break;
                            case 1:
                                product.setFavorited(0);
                            default:
                                break;
                        }
                    } else {
                        product.setFavorited(1);
                    }
                    if (mCallbacks != null) {
                        mCallbacks.onFavorite(product);
                    }
                    setupFavoriteIcon(product);
                }
            });
        }

        private void checkProductStatus(ProductResponse mProduct) {
            // A flag equal to 1 for expired or out of stock disables the cart button. The else
            // branch re-enables it because holders are reused across products. The null checks
            // stop the comparison from unboxing null.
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

        private void checkPrice(ProductResponse response) {
            if (response.getPrice() != null) {
                textPrice.setVisibility(View.VISIBLE);
                textPrice.setText(StringFormat.getStringWithMoneyStyle(response.getPrice().longValue()));
                textPrice.setUnderLine(true);
            } else {
                textPrice.setVisibility(View.GONE);
            }

        }

        private void checkPromotionPrice(ProductResponse response) {
            // With a promotion price, textPrice keeps the regular price set by checkPrice and
            // textPricePromotion shows the promotion price, with unit and percent visible; a unit
            // name kg gives "/kg". Without one, textPrice shows the default unit text and
            // textPricePromotion falls back to the regular price, or empty text if there is none.
            if (response.getPromotionPrice() != null) {
                textPercent.setVisibility(View.VISIBLE);
                textPrice.setVisibility(View.VISIBLE);
                textUnix.setVisibility(View.VISIBLE);
                textUnix.setText("/" + response.getUnitName());
                textPricePromotion.setText(StringFormat.getStringWithMoneyStyle(response.getPromotionPrice().longValue()));
                textPercent.setText(response.getDiscountPercent());
            } else {
                textPrice.setText(response.getDefaultUnit(context));
                textPrice.setUnderLine(false);
                textUnix.setVisibility(View.GONE);
                textPrice.setVisibility(View.VISIBLE);
                textPricePromotion.setText(response.getPrice() != null ? StringFormat.getStringWithMoneyStyle(response.getPrice().longValue()) : "");
                textPercent.setVisibility(View.GONE);
            }
        }

        private void setupFavoriteIcon(ProductResponse mProduct) {
            // Only a flag of exactly 1 shows the filled icon; null, 0 or any other value shows the
            // empty one.
            if (mProduct.getFavorited() != null && mProduct.getFavorited() == 1) {
                imgProductFavorite.setImageResource(R.drawable.ic_favorite_red_v2);
            } else {
                imgProductFavorite.setImageResource(R.drawable.ic_favorite_none_v2);
            }
        }
    }

    /**
     * Implemented by the host. onClickItem gets the position captured at bind time, onFavorite
     * gets the product after its flag was flipped, and the others fire from the cart button, the
     * retry button and the view-all cell.
     */
    public interface Callbacks {
        void onClickItem(int position, ProductResponse product);

        void onFavorite(ProductResponse mProduct);

        void addToCard(ProductResponse mProduct);

        void onRetryClick();

        void onClickViewAll();
    }
}
