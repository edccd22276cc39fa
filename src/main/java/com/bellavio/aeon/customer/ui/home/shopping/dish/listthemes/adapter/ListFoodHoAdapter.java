/*
 * Shows a list of food entries, each as a row with a rounded-corner image and a title, inside the
 * BaseAdapter scheme that decides when header, footer, item, loading, error and empty rows appear.
 * The base class calls the get…ViewHolder factories to inflate each kind of row. Item holders fill
 * their views from the adapter's data in bindData and report taps through ItemListener with the
 * position and the entry. The error and empty rows reuse the loading row's layout.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.listthemes.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.FoodResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ListFoodHoAdapter extends BaseAdapter<ListFoodHoAdapter.ItemViewHolder, ListFoodHoAdapter.ItemListener, FoodResponse> {

    public interface ItemListener extends BaseItemListener {
        void onClick(int position, FoodResponse item);

    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.item_delicious_food_header);
        return new HeaderViewHolder(view);
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.item_delicious_food_footer);
        return new FooterViewHolder(view);
    }

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.item_delicious_food);
        return new ItemViewHolder(view);
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.item_delicious_food_loading);
        return new LoadingViewHolder(view);

    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        // The error and empty rows inflate the same layout as the loading row, so those three
        // states look alike.
        View view = createView(parent, R.layout.item_delicious_food_loading);
        return new ErrorViewHolder(view);

    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.item_delicious_food_loading);
        return new EmptyViewHolder(view);
    }

    /**
     * A non-static inner class, so each holder belongs to one adapter instance and reads that
     * adapter's data and listener.
     */
    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.imageContentFood)
        ImageView imageContent;

        @BindView(R.id.textTitleFood)
        TextView textTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            // The position and entry are read when the tap happens, not when the listener is set,
            // so the tap reports whatever row is bound at that moment.
            itemView.setOnClickListener(v -> {
                itemListener.onClick(position, data.get(position));
            });
        }

        @Override
        protected void bindData(int position) {

            super.bindData(position);
            // The position must be a valid index into data.
            FoodResponse foodResponse = data.get(position);
            // The name is passed through WebUtils.getTextFromHtml before it is shown.
            textTitle.setText(WebUtils.getTextFromHtml(foodResponse.getName()));
            // A null or empty image field skips loading and clears the image view.
            if (foodResponse.getUrlImage() != null && !foodResponse.getUrlImage().equals(""))
                try {
                    // The image field holds a comma-separated list; only the first one is shown
                    ArrayList<String> stringList = new ArrayList<>(Arrays.asList(foodResponse.getUrlImage().split(",")));
                    // For "a.jpg,b.jpg" the split gives [a.jpg, b.jpg] and only a.jpg is loaded. A
                    // value with no comma gives a one-element list holding the whole string.
                    ImageUtils.loadImageRoundCorner8(imageContent, stringList.get(0));

                } catch (Exception e) {
                }
            else
                imageContent.setImageDrawable(null);
        }
    }
}
