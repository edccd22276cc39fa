/*
 * Shows the gifts of one category as a paged load-more list with swipe-to-refresh. The category
 * arrives through newInstance/setData or is restored from the saved Bundle. Each request passes
 * its code and the selected area's region code to the presenter, with a from/to window starting at
 * mCurrentItem. Replies return through onGetListGiftSuccess, which advances the offset, toggles
 * load-more against the reported total, and either replaces or appends adapter data. A refresh
 * resets the offset and the list.
 */
package com.bellavio.aeon.customer.ui.home.gift.giftbycategory;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.GlobalData;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftCategoryResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListGiftResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.gift.adapter.ListGiftByCategoryVerticalAdapter;
import com.bellavio.aeon.customer.ui.home.gift.detail.GiftDetailFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;

public class ListGiftByCategoryFragment extends BaseFragment<ListGiftByCategoryContract.Presenter> implements ListGiftByCategoryContract.View {

    @BindView(R.id.recyclerGifts)
    LoadMoreRecyclerView recyclerGifts;
    private GiftCategoryResponse mCategoryGift;
    private ListGiftByCategoryVerticalAdapter adapter;
    /**
     * Offset of the next page, equal to the number of items loaded so far. It is reset to 0 on
     * refresh.
     */
    private int mCurrentItem = 0;

    public static ListGiftByCategoryFragment newInstance(GiftCategoryResponse giftResponse) {
        return new ListGiftByCategoryFragment().setData(giftResponse);
    }

    public ListGiftByCategoryFragment setData(GiftCategoryResponse giftResponse) {
        this.mCategoryGift = giftResponse;
        return this;
    }

    @Override
    protected Class<ListGiftByCategoryContract.Presenter> providePresenter() {
        return ListGiftByCategoryContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        if (mCategoryGift.getName() != null) headerHelper.enableHeader(mCategoryGift.getName());
    }

    @Override
    protected void setupViews(android.view.View view) {
        intiView();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // The refresher is set up on each start and released on each stop, so the swipe handler is
        // bound only while the view is running.
        setupRefresh();
    }


    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
    }

    /**
     * Resets the list, load-more state and offset before requesting the first window. The false
     * flag makes the reply replace adapter data instead of appending to it.
     */
    private void doRefresh(){
        try {
            recyclerGifts.refreshLoadMore();
            recyclerGifts.loadingOn();
            adapter.clearData();
            adapter.loadingOn(0);
            mCurrentItem = 0;
            getPresenter().onGetGiftByCategory(mCategoryGift.getCode(), getGiftSelectedArea().getRegionCode(), mCurrentItem, mCurrentItem + GlobalData.NUMBER_ITEM_PER_PAGE_20, false);
        } catch (Exception e){}

    }

    private void intiView() {
        adapter = new ListGiftByCategoryVerticalAdapter();
        adapter.setmContext(getContext());
        adapter.setItemListener(new ListGiftByCategoryVerticalAdapter.ItemListener() {
            @Override
            public void onItemClicked(int position, GiftResponse giftResponse) {
                // Opens the detail screen by gift code, passing 0 as its first argument.
                goToScreen(GiftDetailFragment.newInstance(0,giftResponse.getGiftCode()));
            }

            @Override
            public void onRetryClick() {
                doRefresh();
            }
        });

        recyclerGifts.setAdapter(adapter);

        recyclerGifts.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                adapter.loadingOn(recyclerGifts.currentPage());
            }

            @Override
            public void onLoadMore() {
                // Requests the next window from the current offset. The true flag makes the reply
                // append to the adapter.
                getPresenter().onGetGiftByCategory(mCategoryGift.getCode(), getGiftSelectedArea().getRegionCode(), mCurrentItem, mCurrentItem + GlobalData.NUMBER_ITEM_PER_PAGE_20, true);
            }
        });
    }

    @Override
    protected void beginFlow(android.view.View view) {
        recyclerGifts.loadingOn();
        // The first load uses the current offset, which is 0 on a new instance.
        getPresenter().onGetGiftByCategory(mCategoryGift.getCode(), getGiftSelectedArea().getRegionCode(), mCurrentItem, mCurrentItem + GlobalData.NUMBER_ITEM_PER_PAGE_20, false);
    }
    private Refresher refresher = new AppRefresher();

    private void setupRefresh() {
        refresher.setup(getView(), R.id.swipe_layout, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception e) {}
        });
    }


    @Override
    public void onGetListGiftSuccess(ListGiftResponse data, boolean isLoadMore) {
        recyclerGifts.loadingOff();
        if (data.getParam() != null && !data.getParam().isEmpty()) {
            // For example, a 20-item page with total 45 moves mCurrentItem from 0 to 20; since 20
            // < 45, load more stays on. A third page of 5 brings it to 45 and turns load more off.
            // A null total leaves the load-more state as it was.
            this.mCurrentItem += data.getParam().size();
            if (data.getTotal() != null) {
                if (this.mCurrentItem < data.getTotal()) {
                    recyclerGifts.enableLoadMore();
                } else {
                    recyclerGifts.disableLoadMore();
                }
            }
            if (isLoadMore) {
                adapter.addData(data.getParam());
            } else {
                adapter.setData(data.getParam());
            }
        } else {
            // An empty or missing page turns load more off and hands addData an empty list.
            recyclerGifts.disableLoadMore();
            adapter.addData(new ArrayList<>());
        }
    }

    @Override
    public void onGetListGiftError(String message) {
        // Stops both the adapter's and the list's loading indicators.
        adapter.loadingOff(true);
        recyclerGifts.loadingOff();

    }

    private static final String BUNDLE_GIFT_CATEGORY_RESPONSE = "BUNDLE_GIFT_CATEGORY_RESPONSE";

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_GIFT_CATEGORY_RESPONSE, mCategoryGift);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        // Restores only when the field is still null, so a category set through setData is not
        // overwritten by saved state.
        if (mCategoryGift == null) {
            this.mCategoryGift = (GiftCategoryResponse) bundle.getSerializable(BUNDLE_GIFT_CATEGORY_RESPONSE);
        }
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_list_gift_by_category;
    }
}
