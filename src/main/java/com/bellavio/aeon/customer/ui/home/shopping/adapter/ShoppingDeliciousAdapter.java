/*
 * Lists dishes as rows that show a title and a picture, and uses dish layouts for the header,
 * footer and loading rows. bindData reads the dish at the row's position from the adapter's shared
 * data list. It sets the title from the dish name passed through WebUtils.getTextFromHtml and
 * loads the first image URL through loadImageRoundCorner8. A tap on a row hands its position and
 * dish to the listener's onClick.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DishResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ShoppingDeliciousAdapter extends BaseAdapter<ShoppingDeliciousAdapter.ItemViewHolder,
        ShoppingDeliciousAdapter.ItemListener,
        DishResponse>{

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_delicious_food));
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(createView(parent, R.layout.item_delicious_food_header));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_delicious_food_footer));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(createView(parent, R.layout.item_delicious_food_loading));
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.item_delicious_food_loading));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.item_delicious_food_loading));
    }

    /**
     * The callback gets the row position and the dish found at that position in the data list.
     */
    public interface ItemListener extends BaseAdapter.BaseItemListener {
        void onClick(int position, DishResponse dish);
    }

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
            // position is read when the tap happens, not when the listener is attached, so the
            // dish reported is the one at the holder's position at that moment.
            itemView.setOnClickListener(view -> {
                itemListener.onClick(position, data.get(position));
            });
        }
        @Override
        protected void bindData(int position) {
            super.bindData(position);
            DishResponse dish = data.get(position);
            textTitle.setText(WebUtils.getTextFromHtml(dish.getName()));

            // Only the first comma-separated URL is loaded, so "x.png,y.png" loads "x.png". Any
            // error during loading is swallowed.
            if (dish.getUrlImage() != null && !dish.getUrlImage().equals("")) {
                try {
                    ArrayList< String > mListImages = new ArrayList<>(Arrays.asList(dish.getUrlImage().split(",")));
                    ImageUtils.loadImageRoundCorner8(imageContent, mListImages.get(0));
                } catch (Exception e) {

                }
            } else {
                // Without a URL the image is cleared, so a row bound again does not keep an
                // earlier dish's picture.
                imageContent.setImageDrawable(null);
            }

        }
    }
}
