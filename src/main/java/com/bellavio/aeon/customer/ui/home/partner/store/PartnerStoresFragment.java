/*
 * Lists a partner's branch promotions in a paging list, with a category spinner above it.
 * newInstance stores the name, uuid and type, and setSaveData and onLoadSaveData keep them when
 * the screen is re-created. setupViews builds the list and the spinner, and beginFlow asks the
 * presenter for the first page. Scrolling to the end requests the next unfiltered page, and
 * choosing a spinner entry restarts the list with that category. The presenter's callbacks turn
 * loading off, switch paging on or off, and append results to the adapter.
 */
package com.bellavio.aeon.customer.ui.home.partner.store;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.HintSpinner;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.CategoryResponse;
import com.bellavio.aeon.customer.ui.home.partner.store.adapter.PartnerStoreAdapter;
import com.bellavio.aeon.customer.ui.home.partner.store.adapter.SpinnerStoreAdapter;
import com.bellavio.aeon.customer.ui.home.partner.store.detail.PartnerStoreDetailFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PartnerStoresFragment extends BaseFragment<PartnerStoresContract.Presenter>
        implements PartnerStoresContract.View {

    private String uuid;
    private int branchPromotionType;
    @BindView(R.id.recyclerBranchPromotionList)
    LoadMoreRecyclerView recyclerBranchPromotionList;
    @BindView(R.id.spinnerTypeStore)
    HintSpinner spinnerTypeStore;
    @BindView(R.id.layoutSpinner)
    RelativeLayout layoutSpinner;
    PartnerStoreAdapter adapter;
    SpinnerStoreAdapter adapterSpinner;
    private String name;
    /**
     * Holds the spinner entries, rebuilt on every category response with an "all" entry first.
     */
    List<CategoryResponse> listCategory = new ArrayList<>(1);

    public static PartnerStoresFragment newInstance(String name, String uuid, int mall_branchPromotionType) {
        return new PartnerStoresFragment().setData(name, uuid, mall_branchPromotionType);
    }

    private PartnerStoresFragment setData(String name, String uuid, int mall_branchPromotionType) {
        this.name = name;
        this.uuid = uuid;
        this.branchPromotionType = mall_branchPromotionType;
        return this;
    }

    @Override
    protected Class<PartnerStoresContract.Presenter> providePresenter() {
        return PartnerStoresContract.Presenter.class;
    }

    @Override
    protected void setupViews(android.view.View rootView) {
        headerHelper.enableHeader(name);
        initList();
        initSpinner();
    }

    @Override
    protected void beginFlow(android.view.View rootView) {
        getPresenter().refresh(uuid, branchPromotionType, null);
    }

    private void initList() {
        adapter = new PartnerStoreAdapter();
        adapter.setItemListener(new PartnerStoreAdapter.ItemListener() {
            @Override
            public void onItemClicked(BranchPromotion vendor) {
                // The detail screen receives the same name and the promotion's detail id as text.
                goToScreen(PartnerStoreDetailFragment.newInstance(name,String.valueOf(vendor.getDetailId())));
            }

            @Override
            public void onRetryClick() {
                doRefresh();
            }
        });
        recyclerBranchPromotionList.setAdapter(adapter);
        recyclerBranchPromotionList.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                // Shows a loading row for the page the list reports as current while the next
                // request runs.
                adapter.loadingOn(recyclerBranchPromotionList.currentPage());
            }

            @Override
            public void onLoadMore() {
                // The category is always null here, so paging continues the unfiltered list, using
                // the cursor the presenter kept from its last unfiltered response.
                getPresenter().loadData(uuid,branchPromotionType,null);

            }
        });
    }

    private void initSpinner() {
        adapterSpinner = new SpinnerStoreAdapter(getContext(),false);
        spinnerTypeStore.setAdapter(adapterSpinner);
        spinnerTypeStore.setItemSelectListener(new HintSpinner.ItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                    // The chosen entry's code is sent as the filter; the leading "all" entry has
                    // an empty code.
                    doGetFilterList(adapterSpinner.getData().get(position).getCode());
            }
        });

    }


    /**
     * Restarts the list for one category. An empty or null code means the full list, which can
     * page further. A real code turns paging off, because load-more only ever requests unfiltered
     * pages.
     */
    private void doGetFilterList(String category) {
        recyclerBranchPromotionList.refreshLoadMore();
        recyclerBranchPromotionList.loadingOn();
        if(category !=null && !category.isEmpty()) {
            recyclerBranchPromotionList.disableLoadMore();
        }
        else {
            recyclerBranchPromotionList.enableLoadMore();
        }
        // Removing the old rows and then showing loading at page 0 makes the list start over; the
        // scroll then moves to the last row the adapter now holds.
        adapter.clearData();
        adapter.loadingOn(0);
        recyclerBranchPromotionList.scrollToPosition(adapter.getItemCount() - 1);
        getPresenter().getFilterList(uuid, branchPromotionType, category);
    }

    @Override
    public void onGetBranchPromotionSuccess(List<BranchPromotion> listBranchPromotion) {
        recyclerBranchPromotionList.loadingOff();
        // A non-empty page leaves paging on for the next cursor; an empty or null page switches
        // paging off, so scrolling stops sending requests.
        if (listBranchPromotion != null && !listBranchPromotion.isEmpty()) {
            recyclerBranchPromotionList.enableLoadMore();
        } else {
            recyclerBranchPromotionList.disableLoadMore();
        }
        adapter.addData(listBranchPromotion);
    }

    @Override
    public void onGetCategorySuccess(List<CategoryResponse> responseCategory) {
        // The spinner list is rebuilt from scratch each time, because loadData asks for categories
        // with every page. The first entry has an empty code and the spinner_all label, so
        // choosing it reloads the unfiltered list.
        listCategory.clear();
        CategoryResponse category = new CategoryResponse();
        category.setCode("");
        category.setName(getString(R.string.spinner_all));
        listCategory.add(category);
        listCategory.addAll(responseCategory);
        adapterSpinner.setData(listCategory);


    }

    @Override
    public void onGetDataError() {
        // On error, the adapter's loading row is switched off with true passed, and the list's own
        // loading state ends.
        adapter.loadingOff(true);
        recyclerBranchPromotionList.loadingOff();
    }

    @Override
    public void onGetFilterSuccess(List<BranchPromotion> listFilter) {
        recyclerBranchPromotionList.loadingOff();
        // This only switches paging off; a non-empty filtered result leaves paging as
        // doGetFilterList set it.
        if (listFilter == null || listFilter.isEmpty()) {
            recyclerBranchPromotionList.disableLoadMore();
        }
        adapter.addData(listFilter);
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onLoadSaveData.
        bundle.putString("NAME", name);
        bundle.putString("UUID", uuid);
        bundle.putInt("TYPE", branchPromotionType);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // With no saved bundle, the values set by newInstance stay in place.
        if (data == null) {
            return;
        }
        name = data.getString("NAME");
        uuid = data.getString("UUID");
        branchPromotionType = data.getInt("TYPE");
    }

    @Override
    protected void setupNavigationTitle() {
    }

    /**
     * Performs the same reset as doGetFilterList, but leaves paging to the presenter's answer and
     * reloads the unfiltered list from its first page.
     */
    private void doRefresh() {
        recyclerBranchPromotionList.refreshLoadMore();
        recyclerBranchPromotionList.loadingOn();
        adapter.clearData();
        adapter.loadingOn(0);
        recyclerBranchPromotionList.scrollToPosition(adapter.getItemCount() - 1);
        getPresenter().refresh(uuid, branchPromotionType, null);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_branch_promotion_detail;
    }
}
