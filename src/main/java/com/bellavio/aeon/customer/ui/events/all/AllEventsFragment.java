/*
 * Shows a paged promotion list with swipe-to-refresh and leaves all loading to the presenter.
 * beginFlow starts the first load, scrolling to the end asks for the next page, and a swipe or
 * retry click clears the adapter and asks the presenter to start over. The presenter answers
 * through onGetPromotionSuccess, onClearData and onGetPromotionError. onClearData sets a flag so
 * that the next success redraws the whole list and scrolls to the top. Insurance items ask for
 * confirmation and open the returned link in a browser, while other items open the detail screen.
 */
package com.bellavio.aeon.customer.ui.events.all;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.ProgramType;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.events.all.adapter.AllEventsAdapter;
import com.bellavio.aeon.customer.ui.events.detail.EventDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonFragment;
import com.bellavio.aeon.customer.ui.main.events.EventDelayChangeTab;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.AppUtils;

public class AllEventsFragment extends BaseFragment<AllEventsContract.Presenter> implements AllEventsContract.View {

    public static AllEventsFragment newInstance() {
        return new AllEventsFragment();
    }

    @BindView(R.id.recyclerPromotion)
    LoadMoreRecyclerView recyclerPromotion;
    AllEventsAdapter adapter;
    /**
     * Set up in onViewStart and released in onViewStop, so the swipe callback exists only while
     * the view is started.
     */
    Refresher refresher = new AppRefresher();
    /**
     * Set by onClearData and reset by the next success, which then notifies the full data set and
     * scrolls to position 0.
     */
    boolean isClearData = false;
    private boolean isFistLoad = true;

    @Override
    protected Class<AllEventsContract.Presenter> providePresenter() {
        return AllEventsContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_promotion_all;
    }

    @Override
    protected void setupViews(android.view.View view) {
        setupList();
    }

    @Override
    protected void setupNavigationTitle() {
    }

    private void setupList() {
        adapter = new AllEventsAdapter();
        adapter.setItemListener(new AllEventsAdapter.ItemListener() {
            @Override
            public void onItemClick(int position, NewPromotion item) {
                // Insurance items have no detail screen here. The dialog's agree callback requests
                // the link by the item's uuid, and onGetInsuranceDetailSuccessfull opens the
                // result.
                if (ProgramType.find(item.getProgramtype()) == ProgramType.INSURANCE) {
                    showDialog(DialogTwoButtonFragment.newInstance(getString(R.string.insurance_alert_message), "", getString(R.string.insurance_alert_cancel_button), getString(R.string.insurance_alert_agree_button), () -> {
                        getPresenter().getInsuranceCode(item.getUuid());
                    }));
                } else
                    goToScreen(EventDetailFragment.newInstance(item, null, isStatusBarLight()));
            }

            @Override
            public void onRetryClick() {
                doRefresh();
            }
        });
        recyclerPromotion.setAdapter(adapter);
        recyclerPromotion.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                adapter.loadingOn(recyclerPromotion.currentPage());
            }

            @Override
            public void onLoadMore() {
                // The presenter sends the cursor of the last response, so this continues the list
                // instead of restarting it.
                getPresenter().getPromotionList(getShoppingStoreCode());
            }
        });
    }

    private void setupRefresh() {
        refresher.setup(getView(), R.id.swipeRefresh, false);
        refresher.onBeginRefresh(() -> {
            // Exceptions thrown during the refresh are logged here and do not leave the swipe
            // callback.
            try {
                doRefresh();
            } catch (Exception e) {
                AppLogger.error(e.getMessage());
            }
        });
    }

    @Override
    protected void setStatusBarColor() {
    }

    @Override
    protected void setMainBackground() {

    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        setupRefresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
    }

    @Override
    protected void beginFlow(android.view.View view) {
        // The first load goes through refresh, so the presenter's cursor is cleared and the list
        // starts at the first page.
        getPresenter().refresh(getShoppingStoreCode());
    }

    private void doRefresh() {
        try {
            // Load-more state is reset and both loading indicators are shown before the adapter is
            // emptied. Only then is the presenter asked for the first page.
            postEvent(new EventDelayChangeTab());
            recyclerPromotion.refreshLoadMore();
            recyclerPromotion.loadingOn();
            adapter.clearData();
            adapter.loadingOn(0);
            getPresenter().refresh(getShoppingStoreCode());
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetPromotionSuccess(NewPromotionsResponse listProgramResponse) {
        recyclerPromotion.loadingOff();
        // A null or empty page disables load-more, so scrolling stops asking for pages. The
        // presenter passes null when the server reports an invalid page number, which ends the
        // list without adding rows.
        if (listProgramResponse != null && !listProgramResponse.getData().isEmpty())
            recyclerPromotion.enableLoadMore();
        else recyclerPromotion.disableLoadMore();
        // A null response marks the end of the list
        if (listProgramResponse != null)
            adapter.addData(listProgramResponse.getData());

        // After onClearData the whole list is redrawn and scrolled to the top, so the first page
        // of a fresh list is shown from its start.
        if (isClearData) {
            isClearData = false;
            adapter.notifyDataSetChanged();
            recyclerPromotion.scrollToPosition(0);
        }
    }

    @Override
    public void onClearData() {
        adapter.clearData();
        isClearData = true;
    }

    @Override
    public void onGetInsuranceDetailSuccessfull(String url) {
        AppUtils.openHttpLink(requireContext(), url);
    }

    @Override
    public void onGetPromotionError() {
        adapter.loadingOff(true);
        recyclerPromotion.loadingOff();
    }
}
