/*
 * Shows theme sections. Each section is a row with a title, a view-all link and a horizontal list
 * of foods drawn by a nested ListFoodHoAdapter. Each row holder builds its nested adapter once in
 * setupView, and bindData then feeds that adapter the current section's foods, so a recycled row
 * keeps its inner adapter. A tap on a nested food reaches the outer listener as onItemClicked with
 * only the food, and the view-all link passes the whole section to onSelectViewAll.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.listthemes.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.FoodResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.ParamFoodResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter;

public class ListThemeDishAdapter extends BaseAdapter<ListThemeDishAdapter.ItemViewHolder, ListThemeDishAdapter.ItemListener, ParamFoodResponse> {
    public interface ItemListener extends BaseItemListener {
        void onClick(int position, FoodResponse foodResponse);

        void onItemClicked(FoodResponse foodResponse);

        void onSelectViewAll(ParamFoodResponse paramFoodResponse);
    }

    @Override
    protected ItemViewHolder getCustomItemViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.item_theme_list_dish);
        return new ItemViewHolder(view);
    }

    @Override
    protected LoadingViewHolder getLoadingViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.item_delicious_food_loading);
        return new LoadingViewHolder(view);
    }

    @Override
    protected ErrorViewHolder getErrorViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.x_layout_list_error);
        return new ErrorViewHolder(view);
    }

    @Override
    protected EmptyViewHolder getEmptyViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.layout_empty_products);
        return new EmptyViewHolder(view);
    }

    @Override
    protected HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        View view = createView(parent, R.layout.item_space_20);
        return new HeaderViewHolder(view);
    }


    public class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.recyclerDishTheme)
        LoadMoreRecyclerView recycler;

        /**
         * The holder's own nested adapter, created in setupLoadMore; bindData relies on it already
         * existing.
         */
        ListFoodHoAdapter adapter;

        @BindView(R.id.textTitleTheme)
        AeonTextView textTitleTheme;

        @BindView(R.id.layoutContainer)
        LinearLayout layoutContainer;

        @BindView(R.id.select_view_all)
        AeonTextView selectView;


        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setupView() {
            setupLoadMore();
            // The section is looked up at click time, so view-all passes the section currently
            // bound to this row.
            selectView.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    itemListener.onSelectViewAll(data.get(position));
                }
            });

        }

        void setupLoadMore() {
            // Horizontal, not reversed, so foods scroll sideways in list order.
            recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter = new ListFoodHoAdapter();
            // Nested taps are translated: the index within the nested list is dropped and only the
            // food is passed to the outer onItemClicked.
            adapter.setItemListener(new ListFoodHoAdapter.ItemListener() {
                @Override
                public void onClick(int position, FoodResponse item) {
                    itemListener.onItemClicked(item);
                }

                @Override
                public void onRetryClick() {

                }
            });
            recycler.setAdapter(adapter);
        }

        @Override
        protected void bindData(int position) {


            super.bindData(position);

            ParamFoodResponse paramFoodResponse = data.get(position);

            // A null section skips every step below.
            if (paramFoodResponse != null) {

                // An empty food list hides view-all and leaves the title text unchanged. A
                // non-empty list sets the title from the section name and shows the link.
                if (paramFoodResponse.getFoods().isEmpty()) {
                    selectView.setVisibility(View.GONE);
                } else {
                    textTitleTheme.setText(paramFoodResponse.getName());
                    selectView.setVisibility(View.VISIBLE);
                    selectView.setText(R.string.shopping_gift_category_view_all);
                }


                // This runs for empty and non-empty lists alike, so the nested adapter always gets
                // the current section's foods.
                adapter.setData(paramFoodResponse.getFoods());
            }

        }
    }
}
