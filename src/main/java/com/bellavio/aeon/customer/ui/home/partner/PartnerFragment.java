/*
 * Shows partner branches in a load-more recycler with pull-to-refresh and a retry item, and opens
 * a branch's store screen on tap. setupViews builds the adapter, and beginFlow asks the presenter
 * for event type "3". The presenter answers through onGetBranchListSuccess or
 * onGetBranchListError. The refresher is set up on every view start and released on every stop, so
 * pull-to-refresh is active only while the screen is visible.
 */
package com.bellavio.aeon.customer.ui.home.partner;

import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.partner.adapter.PartnerAdapter;
import com.bellavio.aeon.customer.ui.home.partner.store.PartnerStoresFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.List;

public class PartnerFragment extends BaseFragment<PartnerContract.Presenter> implements PartnerContract.View {

    PartnerAdapter adapter;

    @BindView(R.id.recyclerEvent)
    LoadMoreRecyclerView recyclerBranchPromotion;
    /**
     * Created once but attached in onViewStart and released in onViewStop, so it is re-set up on
     * every start.
     */
    Refresher refresher = new AppRefresher();

    public static PartnerFragment newInstance() {
        return new PartnerFragment();
    }

    @Override
    protected Class<PartnerContract.Presenter> providePresenter() {
        return PartnerContract.Presenter.class;
    }

    @Override
    protected void setupViews(android.view.View v) {
        AnalyticsHelper.trackScreen(myActivity(), "doitac");
        headerHelper.enableHeader(getString(R.string.header_branch_promotion));
        headerHelper.showHeaderBottomLine();
        initView();
    }

    @Override
    protected void setupNavigationTitle() {

    }

    private void setupRefresh() {
        // Looks up the swipe layout inside the fragment's root view, so getView() must already
        // exist; it is called from onViewStart.
        refresher.setup(getView(), R.id.layoutSwipeRefreshEvent, false);
        refresher.onBeginRefresh(new Runnable() {
            @Override
            public void run() {
                // Any exception from doRefresh is swallowed inside the refresher callback.
                try {
                    doRefresh();
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void initView() {
        adapter = new PartnerAdapter();
        adapter.setItemListener(new PartnerAdapter.ItemListener() {
            @Override
            public void onItemClicked(Branch item) {
                // The tapped branch's name and uuid select which stores the next screen lists.
                goToScreen(PartnerStoresFragment.newInstance(item.getName(), item.getUuid(), 2));
            }

            @Override
            public void onRetryClick() {
                // The list's retry item uses the same path as pull-to-refresh.
                doRefresh();
            }
        });
        recyclerBranchPromotion.setAdapter(adapter);
        // Both load-more callbacks are empty, so the whole list comes from a single request.
        recyclerBranchPromotion.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onShowLoading() {
            }
        });
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        setupRefresh();
    }

    /**
     * Releases the refresher set up in onViewStart and switches the status bar content to white
     * while the screen is stopped.
     */
    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
        setStatusBarContentWhite();
    }

    @Override
    protected void beginFlow(android.view.View view) {
        // The same event type "3" is used in doRefresh, so a refresh reloads this list.
        getPresenter().getBranchList("3");
    }

    @Override
    public void onGetBranchListSuccess(List<Branch> listData) {
        adapter.setData(listData);
    }

    /**
     * Turns off the loading state of both the recycler and the adapter, leaving the current rows
     * in place.
     */
    @Override
    public void onGetBranchListError() {
        recyclerBranchPromotion.loadingOff();
        adapter.loadingOff(true);
    }


    /**
     * Clears the rows and shows the adapter's loading state at position 0 before reloading, so old
     * rows are not visible during the request; the presenter's refresh also drops its cached list.
     */
    private void doRefresh() {
        recyclerBranchPromotion.loadingOn();
        adapter.clearData();
        adapter.loadingOn(0);
        getPresenter().refresh("3");
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_branch_promotion;
    }
}
