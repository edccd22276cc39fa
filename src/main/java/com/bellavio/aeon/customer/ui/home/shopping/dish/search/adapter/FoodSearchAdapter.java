/*
 * Shows dish search results in a RecyclerView as one list whose positions become dish rows, an
 * error row with a retry button, an empty placeholder or a trailing loading footer.
 * getItemViewType picks the row kind from the dish list and the error and footer flags, and
 * onCreateViewHolder inflates the matching layout. Callers replace, append or clear dishes and
 * toggle the flags, and each change redraws every row. Dish taps and retry taps go out through the
 * Callbacks given to setCallback.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DishResponse;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FoodSearchAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_ERROR = 3;
    private static final int TYPE_EMPTY = 4;

    private Callbacks mCallbacks;

    private boolean mWithHeader = false;
    private boolean mWithFooter = false;

    /**
     * When true and no dishes are loaded, every position reports TYPE_ERROR, ahead of the header
     * and footer checks.
     */
    private boolean isError = false;

    private List<DishResponse> mDishList = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ERROR) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_layout_list_error, parent, false);
            return new ErrorViewHolder(view);

        } else if (viewType == TYPE_EMPTY) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_products, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_item_loading_more_linear, parent, false);
            return new LoadMoreViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dish, parent, false);
            // The minimum row height is half the parent's measured width, so a list 1080 px wide
            // gives rows at least 540 px tall.
            view.setMinimumHeight(parent.getMeasuredWidth() / 2);
            return new DishsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                ((DishsViewHolder) holder).bindData(mDishList.get(position));
                break;
            case TYPE_ERROR:
                ((ErrorViewHolder) holder).bindData();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the dish count plus one for a header and one for a footer, so 10 dishes
        // with a footer give 11 rows.
        int size = mDishList.size();
        if (mWithHeader) {
            size = size + 1;
        }
        if (mWithFooter) {
            size = size + 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if (isError && mDishList.size() == 0) {
            return TYPE_ERROR;
        }
        if (mWithHeader && isPositionHeader(position)) {
            return TYPE_HEADER;
        }
        if (mWithFooter && isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        else if (mDishList.size() == 0){
            return TYPE_EMPTY;
        }
        return TYPE_ITEM;
    }

    /**
     * Replaces the whole list with the given dishes, and a null list fails in addAll after the old
     * dishes have already been cleared.
     */
    public void setData(List<DishResponse> dishs) {
        mDishList.clear();
        mDishList.addAll(dishs);
        notifyDataSetChanged();
    }

    public void addData(List<DishResponse> dishs) {
        mDishList.addAll(dishs);
        notifyDataSetChanged();
    }

    private boolean isPositionHeader(int position) {
        return position == 0 && mWithHeader;
    }

    /**
     * The check compares against getItemCount, which already counts the footer, so 3 dishes with a
     * footer give 4 rows and position 3 is the footer.
     */
    public boolean isPositionFooter(int position) {
        return (position == getItemCount() - 1) && mWithFooter;
    }

    public void setWithFooter(boolean value) {
        mWithFooter = value;
        notifyDataSetChanged();
    }

    public boolean isError() {
        return isError;
    }

    /**
     * Changing the flag redraws the list, so an empty list switches between the error row and the
     * normal rows.
     */
    public void setError(boolean error) {
        isError = error;
        notifyDataSetChanged();
    }

    public void setCallback(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    public interface Callbacks {
        void onClickItem(DishResponse dishResponse);

        void onRetryClick();
    }

    public class DishsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgDishItem)
        ImageView imgDishItem;
        @BindView(R.id.nameDishItem)
        AeonTextView nameDishItem;

        DishsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(DishResponse response) {
            // The listener is set again on every bind, so a recycled row reports the dish it shows
            // now, and taps before setCallback are ignored.
            itemView.setOnClickListener(view -> {
                if (mCallbacks != null) {
                    mCallbacks.onClickItem(response);
                }
            });

            nameDishItem.setText(response.getName());
            // Clearing the image first keeps a recycled row from showing the previous dish's
            // picture while the new one loads, or when this dish has no image.
            imgDishItem.setImageDrawable(null);
            if (response.getUrlImage() != null && !response.getUrlImage().equals("")) {
                try {
                    // the image field holds a comma-separated list; show the first one
                    ArrayList<String> listImage = new ArrayList<>(Arrays.asList(response.getUrlImage().split(",")));
                    // Any exception from splitting or loading is swallowed, which leaves the image
                    // blank.
                    ImageUtils.loadImageRoundCorner(imgDishItem,listImage.get(0));
                }catch (Exception e){}
            }
        }

    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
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
            // The retry listener forwards to Callbacks.onRetryClick and does nothing if no
            // callbacks are set.
            buttonRetry.setOnClickListener(v -> {
                if (mCallbacks != null) {
                    mCallbacks.onRetryClick();
                }
            });
        }
    }

    /**
     * Empties the dish list but leaves the error and footer flags as they are.
     */
    public void clearData() {
        mDishList.clear();
        notifyDataSetChanged();
    }
}
