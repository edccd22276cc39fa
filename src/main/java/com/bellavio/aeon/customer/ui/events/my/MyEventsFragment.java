/*
 * Lists promotions in a paging recycler with swipe-to-refresh and opens a detail screen on tap.
 * beginFlow requests the first page, and the recycler's load-more callback requests later ones;
 * each call passes the shopping store code, and the presenter tracks the cursor. A refresh resets
 * the recycler and adapter before asking again for page one. Results are appended to the adapter,
 * and an empty or null page turns load-more off.
 */
package com.bellavio.aeon.customer.ui.events.my;

import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.events.detail.EventDetailFragment;
import com.bellavio.aeon.customer.ui.events.my.adapter.MyEventsAdapter;
import com.bellavio.aeon.customer.ui.main.events.EventDelayChangeTab;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;

public class MyEventsFragment extends BaseFragment<MyEventsContract.Presenter> implements MyEventsContract.View {

    public static MyEventsFragment newInstance() {
        return new MyEventsFragment();
    }

    @BindView(R.id.recyclerPromotion)
    LoadMoreRecyclerView recyclerPromotion;

    MyEventsAdapter adapter;
    Refresher refresher = new AppRefresher();

    @Override
    protected Class<MyEventsContract.Presenter> providePresenter() {
        return MyEventsContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_promotion_all;
    }

    @Override
    protected void setMainBackground() {

    }

    @Override
    protected void setupViews(android.view.View view) {
        setupList();
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void setStatusBarColor() {
        //-- do nothing
    }

    private void setupList() {
        adapter = new MyEventsAdapter();
        adapter.setItemListener(new MyEventsAdapter.ItemListener() {
            @Override
            public void onItemClick(int position, NewPromotion item) {
                // With a null id, the detail screen renders this item or hands it to the browser,
                // and never fetches.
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
                // Shows the adapter's loading row for the page the recycler is about to load.
                adapter.loadingOn(recyclerPromotion.currentPage());
            }
            @Override
            public void onLoadMore() {
                getPresenter().getPromotionList(getShoppingStoreCode());
            }
        });
    }

    private void setupRefresh() {
        // Called on each view start and paired with release in onViewStop, so the swipe listener
        // is bound only while the view runs.
        refresher.setup(getView(), R.id.layoutSwipeRefresh,false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception e) {
                AppLogger.error(e.getMessage());
            }
        });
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
        getPresenter().refresh(getShoppingStoreCode());
    }

    private void doRefresh() {
        // Paging state and adapter contents are reset, and a loading row for page 0 is added,
        // before the presenter restarts, so the reply appends to an empty list. Any exception is
        // swallowed.
        try {
            postEvent(new EventDelayChangeTab());
            recyclerPromotion.refreshLoadMore();
            recyclerPromotion.loadingOn();
            adapter.clearData();
            adapter.loadingOn(0);
            getPresenter().refresh(getShoppingStoreCode());
        } catch (Exception e){
            //-- nothing
        }
    }

    /**
     * Set by onClearData; the next successful page then redraws the whole list and scrolls to the
     * top.
     */
    boolean isClearData  = false;
    private boolean isFistLoad = true;
    @Override
    public void onGetPromotionSuccess(NewPromotionsResponse listPromotion) {
        recyclerPromotion.loadingOff();
        // Load-more stays on only while pages bring items. For example, an invalid page number
        // from the server arrives here as null and stops paging.
        if (listPromotion == null || listPromotion.getData().isEmpty()) {
            recyclerPromotion.disableLoadMore();
        } else {
            recyclerPromotion.enableLoadMore();
        }
        if (listPromotion != null) {
            adapter.addData(listPromotion.getData());
        }

        if(isClearData) {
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
    public void onGetPromotionError() {
        // Stops both loading indicators; the adapter's onRetryClick then leads to doRefresh.
        adapter.loadingOff(true);
        recyclerPromotion.loadingOff();
    }
}
