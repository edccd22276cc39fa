/*
 * Feeds a RecyclerView with dish rows, plus placeholder rows for an error, an empty list or a
 * trailing loading indicator. getItemCount and getItemViewType derive the row count and row kinds
 * from the dish list and the footer and error flags. onCreateViewHolder inflates a layout for each
 * kind, and onBindViewHolder fills only dish and error rows. Each data or flag setter notifies the
 * whole data set as changed, and both clickable row kinds forward clicks to the Callbacks given to
 * setCallback, ignoring them while none is set.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.list.adapter;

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
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.FoodResponse;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DishAdapter extends RecyclerView.Adapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_ERROR = 3;
    private static final int TYPE_EMPTY = 4;
    private Callbacks mCallbacks;
    //Flag RecyclerView
    private boolean mWithHeader = false;
    private boolean mWithFooter = false;
    /**
     * When set with an empty list, this turns the single placeholder row into the error row
     * instead of the empty row; it has no effect while dishes are present.
     */
    private boolean isError = false;
    //Data
    private List<FoodResponse> mDishList = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_ERROR) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_layout_list_error, parent, false);
            viewHolder = new ErrorViewHolder(view);
        } else if (viewType == TYPE_EMPTY) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_products, parent, false);
            viewHolder = new EmptyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_item_loading_more_linear, parent, false);
            viewHolder = new LoadMoreViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dish, parent, false);
            // Keeps each dish row at least half the parent's measured width tall, e.g. 540 pixels
            // for a 1080 pixel wide parent.
            view.setMinimumHeight(parent.getMeasuredWidth() / 2);
            viewHolder = new DishsViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Footer and empty rows have nothing to fill, so only dish and error rows are handled
        // here.
        int viewType = viewHolder.getItemViewType();
        switch (viewType) {
            case TYPE_ITEM:
                ((DishsViewHolder) viewHolder).bindData(mDishList.get(position));
                break;
            case TYPE_ERROR:
                ((ErrorViewHolder) viewHolder).bindData();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 dishes with the footer on give 4 rows, the last being the loading row.
        int result = mDishList.size();

        if (mWithHeader) {
            result += 1;
        }

        if (mWithFooter) {
            result += 1;
        }

        // An empty list with no footer still reports one row, so the RecyclerView always shows a
        // placeholder (empty or error) instead of nothing.
        if (result == 0) {
            result = 1;
        }

        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters. With an empty list and the footer on, the count is 1 and
        // position 0 is the last row, so it becomes the loading row unless the error flag is set;
        // the empty row appears only when the footer is off.
        if (isError && mDishList.size() == 0) return TYPE_ERROR;
        if (mWithHeader && isPositionHeader(position)) return TYPE_HEADER;
        if (mWithFooter && isPositionFooter(position)) return TYPE_FOOTER;
        if (mDishList.size() == 0) return TYPE_EMPTY;
        return TYPE_ITEM;
    }

    public void setData(List<FoodResponse> dishs) {
        // Replaces the whole list, unlike addData, which appends a further page to what is already
        // shown.
        mDishList.clear();
        mDishList.addAll(dishs);
        notifyDataSetChanged();
    }

    public void addData(List<FoodResponse> dishs) {
        mDishList.addAll(dishs);
        notifyDataSetChanged();
    }

    private boolean isPositionHeader(int position) {
        return position == 0 && mWithHeader;
    }

    public boolean isPositionFooter(int position) {
        // Relies on getItemCount, so the last position moves as dishes are added and as the header
        // and footer flags change.
        return position == (getItemCount() - 1) && mWithFooter;
    }

    public void setWithFooter(boolean value) {
        mWithFooter = value;
        notifyDataSetChanged();
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        this.isError = error;
        notifyDataSetChanged();
    }

    public void setCallback(Callbacks callbacks) {
        this.mCallbacks = callbacks;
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

        public void bindData(FoodResponse dish) {
            // The listener is set again on every bind so a recycled row reports the dish it
            // currently shows, not the one it was first bound to.
            itemView.setOnClickListener(view -> {
                if (mCallbacks != null) {
                    mCallbacks.onClickItem(dish);
                }
            });
            nameDishItem.setText(dish.getName());
            // Image URLs come as one comma-separated string, and only the first entry is loaded,
            // with rounded corners; e.g. "a.jpg,b.jpg" loads "a.jpg". Exceptions from splitting or
            // loading are caught, leaving the row's image as it was.
            if (dish.getUrlImage()!=null && !dish.getUrlImage().equals("")) {
                try {
                    ArrayList<String> myList = new ArrayList<String>(
                            Arrays.asList(dish.getUrlImage().split(",")));
                    ImageUtils.loadImageRoundCorner(imgDishItem, myList.get(0));
                } catch (Exception ex) {}
            } else {
                // Clears the drawable so a recycled row doesn't keep showing the image of a dish
                // it displayed earlier.
                imgDishItem.setImageDrawable(null);
            }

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

    public interface Callbacks {
        void onClickItem(FoodResponse dishs);

        void onRetryClick();
    }

    /**
     * Leaves the footer and error flags as they are, so an empty list can still show the loading
     * or error row afterwards.
     */
    public void clearData() {
        mDishList.clear();
        notifyDataSetChanged();
    }
}
