/*
 * Shows the dishes of one food group in a paging grid and opens a dish's detail screen on tap.
 * Pages of 20 are requested from the presenter, starting at the offset mCurrentItem. Each result
 * either replaces or extends the adapter's list, and a page shorter than 20 switches paging off
 * and removes the footer. Pull-to-refresh and the adapter's retry both reset the offset and the
 * list before refetching. The food group is kept in saved state, while the product callback is
 * held only in memory.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.list;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.FoodResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.ParamFoodResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.loadmore.DishLoadMoreResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.dish.detail.DishDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dish.list.adapter.DishAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;

public class ListDishFragment extends BaseFragment<ListDishContract.Presenter> implements ListDishContract.View {

    private ParamFoodResponse foodResponse;
    /**
     * Used only to forward cart-badge updates from the detail screen; it is not saved, so it may
     * be null after the fragment is recreated.
     */
    private ProductCallback mProductCallback;
    private DishAdapter mAdapter;
    /**
     * Number of dishes loaded so far, which is also the start offset of the next request; reset to
     * 0 on refresh.
     */
    private int mCurrentItem = 0;

    private Refresher refresher = new AppRefresher();

    @BindView(R.id.recyclerDish)
    LoadMoreGirdRecyclerView recyclerDish;

    /**
     * Stores the arguments in fields rather than a Bundle and returns this for chaining, so it
     * must be called before the fragment starts its flow.
     */
    public ListDishFragment setData(ParamFoodResponse foodResponse, ProductCallback productCallback) {
        this.foodResponse = foodResponse;
        this.mProductCallback = productCallback;
        return this;
    }

    public static ListDishFragment newInstance(ParamFoodResponse foodResponse, ProductCallback productCallback) {
        return new ListDishFragment().setData(foodResponse, productCallback);
    }

    @Override
    protected Class<ListDishContract.Presenter> providePresenter() {
        return ListDishContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        // foodResponse must have been set by setData or restored from saved state before this
        // runs.
        headerHelper.enableHeader(foodResponse.getName());
        headerHelper.showHeaderBottomLine();
    }

    @Override
    protected void setupViews(android.view.View rootView) {
        initView();
    }


    private void setupRefresh() {
        refresher.setup(getView(), R.id.swipe_refresh_layout, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ex) {
            }
        });
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Paired with refresher.release() in onViewStop, so each start binds the refresher anew to
        // the current view.
        setupRefresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
    }

    @Override
    protected void beginFlow(android.view.View rootView) {
        // The new adapter is empty, so the first page is always 0 to 20.
        mCurrentItem = 0;
        getPresenter().getDishs(foodResponse.getCode(), mCurrentItem, mCurrentItem + 20, false);
    }


    private void initView() {

        recyclerDish.getGirdLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer fills a whole row and every dish takes one cell; with a span count of
                // 2 the footer gets 2. mAdapter is assigned below, but the lookup reads it only
                // when called.
                return mAdapter.isPositionFooter(position) ? recyclerDish.getGirdLayoutManager().getSpanCount() : 1;
            }
        });

        mAdapter = new DishAdapter();
        mAdapter.setCallback(new DishAdapter.Callbacks() {
            @Override
            public void onClickItem(FoodResponse dishResponse) {

                // The detail screen gets its own callback: favourite changes made there are
                // ignored, and cart-badge updates are passed on only if this fragment still has a
                // callback.
                goToScreen(DishDetailFragment.newInstance(getString(R.string.dish_details_title), dishResponse.getFoodUuid(), new ProductCallback() {

                    @Override
                    public void onUpdateFavorite(int pos, ProductResponse productResponse) {

                    }

                    @Override
                    public void onUpdateCartBadge() {
                        if (mProductCallback != null) {
                            mProductCallback.onUpdateCartBadge();
                        }
                    }
                }));

            }

            @Override
            public void onRetryClick() {
                doRefresh();
            }
        });
        mAdapter.setWithFooter(true);
        recyclerDish.setAdapter(mAdapter);
        recyclerDish.setOnLoadMoreListener(new LoadMoreGirdRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                mAdapter.setWithFooter(true);
            }

            @Override
            public void onLoadMore() {
                // Requests the next 20 from the current offset, for example 40 to 60 after two
                // full pages, and marks the call as load-more so results are appended.
                getPresenter().getDishs(foodResponse.getCode(), mCurrentItem, mCurrentItem + 20, true);
            }
        });

    }


    private void doRefresh() {

        try {

            // Paging is re-armed and the list cleared before the offset is reset and the first
            // page requested again, so the result replaces the list rather than extending it.
            recyclerDish.refreshLoadMore();

            recyclerDish.loadingOn();
            mAdapter.clearData();
            mAdapter.setError(false);
            mCurrentItem = 0;
            getPresenter().getDishs(foodResponse.getCode(), mCurrentItem, mCurrentItem + 20, false);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onGetDishsSuccess(DishLoadMoreResponse dishResponses, boolean isLoadMore) {

        recyclerDish.loadingOff();
        mAdapter.setError(false);

        // A null or empty param is treated as an empty result: paging stops and nothing is added.
        if (dishResponses.getParam() == null || dishResponses.getParam().isEmpty()) {
            recyclerDish.disableLoadMore();
            mAdapter.setWithFooter(false);
            mAdapter.addData(new ArrayList<>());
        } else {

            // A page shorter than the requested size means there is nothing more to load.
            if (dishResponses.getParam().get(0).getFoods().size() < 20) {
                recyclerDish.disableLoadMore();
                mAdapter.setWithFooter(false);
            } else {
                recyclerDish.enableLoadMore();
                mAdapter.setWithFooter(true);
            }

            // Advances by the number actually received, taken only from the first param group: 0
            // plus a full page of 20 gives 20, so the next load asks for 20 to 40.
            mCurrentItem = mCurrentItem + dishResponses.getParam().get(0).getFoods().size();

            if (isLoadMore) {
                mAdapter.addData(dishResponses.getParam().get(0).getFoods());
            } else {
                mAdapter.setData(dishResponses.getParam().get(0).getFoods());
            }

        }


    }

    @Override
    public void onGetDishsError() {
        // mCurrentItem is left unchanged, so a later load-more request repeats the same range.
        mAdapter.setError(true);
        recyclerDish.loadingOff();
    }

    @Override
    protected Bundle setSaveData() {
        Bundle data = new Bundle();
        // Only the food group is saved; the product callback cannot be restored.
        data.putSerializable("BUNDLE_SHOPPING_FOOD_RESPONSE", foodResponse);
        return data;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // A value already supplied by setData wins over the saved one.
        if (foodResponse == null) {
            foodResponse = (ParamFoodResponse) data.getSerializable("BUNDLE_SHOPPING_FOOD_RESPONSE");
        }
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_list_dish;
    }
}
