/*
 * Fills a grid search list with dish detail results by giving its base class a view holder for
 * each row kind: dish item, footer, empty, error and loading. Each holder wraps a layout inflated
 * by createView, and the error and loading holders share the empty products layout. Dish rows
 * report taps to an ItemListener, passing the parameter object of the tapped entry.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.search.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish.DetailDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish.DishDetailResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout;

public class ListFoodSearchAdapter extends BaseAdapterGirdLayout<ListFoodSearchAdapter.ItemViewHolder, ListFoodSearchAdapter.ItemListener, DetailDishResponse>{

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(createView(parent, R.layout.item_dish));
    }

    @Override
    protected FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(createView(parent, R.layout.item_branch_promotion_footer));
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(createView(parent, R.layout.layout_empty_dish));
    }

    /**
     * Error rows and loading rows reuse the same layout, so they look the same on screen.
     */
    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        return new ErrorViewHolder(createView(parent, R.layout.layout_empty_products));
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(createView(parent, R.layout.layout_empty_products));
    }

    public interface ItemListener extends BaseAdapterGirdLayout.BaseItemListener {
        void onItemClicked(DishDetailResponse dishDetail);
    }

    public class ItemViewHolder extends BaseAdapterGirdLayout.BaseItemViewHolder {

        @BindView(R.id.imgDishItem)
        ImageView imgDishItem;
        @BindView(R.id.nameDishItem)
        AeonTextView nameDishItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        protected void setupView() {
            // A tap reads the entry at this holder's position from the adapter's data and passes
            // its getParam result to itemListener.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View view) {
                    itemListener.onItemClicked(data.get(position).getParam());
                }
            });

        }

        /**
         * Adds nothing of its own and leaves all binding to the base holder.
         */
        @Override
        protected void bindData(int position) {
            super.bindData(position);
        }
    }
}
