/*
 * Shows a paged grid of brands with pull-to-refresh and an empty-state view. beginFlow asks for
 * the first page, and the grid's load-more listener asks for later pages. Each success callback
 * adds the page's size to a running item count that feeds the next request. Refresh resets that
 * count and the adapter, then asks the presenter to start again from the first page. Tapping a
 * brand opens its detail screen, or its web link when it has one.
 */
package com.bellavio.aeon.customer.ui.brand;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.data.GlobalData;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.Brand;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.BrandsResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.brand.adapter.BrandAdapter;
import com.bellavio.aeon.customer.ui.brand.detail.BrandDetailFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppUtils;

import java.util.List;

public class BrandFragment extends BaseFragment<BrandContract.Presenter> implements BrandContract.View {

    @BindView(R.id.rcv_all_brand)
    LoadMoreGirdRecyclerView recyclerViewAllBrand;

    @BindView(R.id.llData)
    View viewData;

    @BindView(R.id.tv_empty)
    View viewEmpty;
    /**
     * Number of brands received since the last reset. Each request passes this count and the count
     * plus the page size, so after a first page of 15 brands the next request passes 15 and 15
     * plus the page size.
     */
    private int mCurrentItem = 0;
    private BrandAdapter brandAdapter;
    private Refresher refresher = new AppRefresher();


    public static BrandFragment newInstance() {
        return new BrandFragment();
    }

    @Override
    protected Class<BrandContract.Presenter> providePresenter() {
        return BrandContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_all_brand;
    }

    @Override
    protected void setupViews(View view) {
        headerHelper.enableHeader(getString(R.string.business_list_screen_title));
        initView();
    }

    @Override
    protected void setupNavigationTitle() {

    }

    private void initView() {
        mCurrentItem = 0;
        brandAdapter = new BrandAdapter();
        brandAdapter.setItemListener(new BrandAdapter.ItemListener() {
            @Override
            public void onItemClicked(Brand selectBrand) {
                if (TextUtils.isEmpty(selectBrand.getUrl())) {
                    goToScreen(BrandDetailFragment.newInstance(selectBrand));
                } else {
                    AppUtils.openHttpLink(requireContext(), selectBrand.getUrl());
                }

            }

            @Override
            public void onRetryClick() {

            }
        });
        recyclerViewAllBrand.setAdapter(brandAdapter);
        recyclerViewAllBrand.setOnLoadMoreListener(new LoadMoreGirdRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                brandAdapter.loadingOn(recyclerViewAllBrand.currentPage());
            }

            @Override
            public void onLoadMore() {
                getPresenter().getListBrand(mCurrentItem, mCurrentItem + GlobalData.NUMBER_ITEM_PER_PAGE_15, true);
            }
        });

    }

    @Override
    protected void beginFlow(View view) {
        getPresenter().getListBrand(mCurrentItem, mCurrentItem + GlobalData.NUMBER_ITEM_PER_PAGE_15, false);
    }

    @Override
    public void onGetBranchListSuccess(BrandsResponse brandsResponse, boolean isLoadMore) {
        recyclerViewAllBrand.loadingOff();
        List<Brand> data = brandsResponse.getData();

        // The count is updated before the page is shown, so the next load-more starts after these
        // items. An empty page leaves the count unchanged and turns load-more off.
        mCurrentItem += data.size();

        if (!data.isEmpty()) {
            recyclerViewAllBrand.enableLoadMore();
        } else {
            recyclerViewAllBrand.disableLoadMore();
        }

        // A load-more page is appended, while a first or refreshed page replaces the current data.
        if (isLoadMore) {
            brandAdapter.addData(data);
        } else {
            brandAdapter.setData(data);
        }

        updateEmpty();
    }

    @Override
    public void onGetBranchListError() {
        brandAdapter.loadingOff(true);
        recyclerViewAllBrand.loadingOff();
        updateEmpty();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // The refresher is set up on every start and released on every stop, so it is bound to the
        // current view only while the fragment is started.
        setUpRefresh();
    }

    private void setUpRefresh() {
        refresher.setup(getView(), R.id.swipeRefresherApp, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ignored) {

            }
        });
    }

    private void doRefresh() {
        // The count must be back at zero before the presenter's first-page reply adds its size.
        // Meanwhile the adapter is emptied and shows loading at position 0 until that reply
        // arrives.
        recyclerViewAllBrand.refreshLoadMore();
        mCurrentItem = 0;
        recyclerViewAllBrand.loadingOn();
        brandAdapter.clearData();
        brandAdapter.loadingOn(0);
        getPresenter().refresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
    }

    private void updateEmpty() {
        // Runs after both success and error. The data view shows only when the adapter reports at
        // least one item; otherwise the empty view shows.
        if (brandAdapter != null && brandAdapter.getItemCount() > 0) {
            viewData.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewData.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        }
    }
}
