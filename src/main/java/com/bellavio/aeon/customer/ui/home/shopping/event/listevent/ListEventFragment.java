/*
 * Shows a paged, pull-to-refresh list of fair events for the current shopping store, and opens an
 * event's detail screen or the cart from it. The field mCurrentItem counts the events already
 * received and is the start of each 20-item request to the presenter. Replies arrive through
 * onGetAeonFairSuccess or onGetAeonFairError, which replace or append adapter data and switch
 * load-more on or off. Pull-to-refresh, the retry button and a finished countdown on the detail
 * screen all go through doRefresh, which empties the list and restarts at 0. The refresher is set
 * up in onViewStart and released in onViewStop.
 */
package com.bellavio.aeon.customer.ui.home.shopping.event.listevent;

import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.EventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.event.ListEventAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.event.detailevent.DetailEventFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;

public class ListEventFragment extends BaseFragment<ListEventContract.Presenter> implements ListEventContract.View {

    @BindView(R.id.recyclerEvent)
    LoadMoreRecyclerView recyclerView;


    /**
     * Count of events received since the last reset. It is both the start index of the next
     * request and the value compared with the reply's total.
     */
    private int mCurrentItem = 0;

    private ListEventAdapter adapter;
    /**
     * Supplied by newInstance. Cart badge updates from the cart and detail screens are forwarded
     * to it.
     */
    private ProductCallback mProductCallback;
    private Refresher refresher = new AppRefresher();

    /**
     * Returns this so newInstance can create and configure the fragment in one expression.
     */
    public ListEventFragment setData(ProductCallback productCallback) {
        this.mProductCallback = productCallback;
        return this;
    }

    public static ListEventFragment newInstance(ProductCallback productCallback) {
        ListEventFragment fragment = new ListEventFragment();
        return fragment.setData(productCallback);
    }


    @Override
    protected Class<ListEventContract.Presenter> providePresenter() {
        return ListEventContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.aeon_fair_title));
        headerHelper.showHeaderBottomLine();
        // The cart button opens the cart screen with a callback that only relays badge updates;
        // favorite changes made there are ignored here.
        headerHelper.setHeaderRightButton(R.drawable.icon_cart, new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int isFavorite, ProductResponse product) {

                    }
                }));
            }
        });
        headerHelper.setBadge(getShoppingCartBadge());
    }

    @Override
    protected void setupViews(android.view.View view) {
        initView();
    }

    private void setupRefresh() {
        // Uses the root view from getView(), so it runs from onViewStart once the view exists.
        // Each swipe runs doRefresh.
        refresher.setup(getView(), R.id.swipe_refresh, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception e) {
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
        // Pairs with setupRefresh in onViewStart, so the refresher is set up again on each start.
        refresher.release();
        setStatusBarContentWhite();
    }


    @Override
    protected void beginFlow(android.view.View view) {
        // A rebuilt view has a new, empty adapter, so the first window starts at 0.
        mCurrentItem = 0;
        getPresenter().getAllAeonFair(getShoppingStoreCode(), mCurrentItem, mCurrentItem + 20, false);
    }

    private void doRefresh() {
        // Order matters here. The list's load-more state is reset and loading is shown, then the
        // adapter is emptied and put in its loading state. The offset goes back to 0 before the
        // request, and the request's false flag makes the reply replace the data.
        recyclerView.refreshLoadMore();
        recyclerView.loadingOn();
        adapter.clearData();
        adapter.loadingOn(0);
        mCurrentItem = 0;
        getPresenter().getAllAeonFair(getShoppingStoreCode(), mCurrentItem, mCurrentItem + 20, false);
    }

    private void initView() {
        adapter = new ListEventAdapter();
        adapter.setItemListener(new ListEventAdapter.ItemListener() {
            @Override
            public void onItemClicked(EventResponse item) {
                // Opening an event passes two callbacks: badge updates go on to mProductCallback,
                // and a finished countdown reloads this list from the start.
                goToScreen(DetailEventFragment.newInstance(item, new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int isFavorite, ProductResponse product) {

                    }
                }, new DetailEventFragment.CountDownCallback() {
                    @Override
                    public void onCountdownSuccess() {
                        doRefresh();
                    }
                }));
            }

            @Override
            public void onRetryClick() {
                doRefresh();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                adapter.loadingOn(recyclerView.currentPage());
            }

            @Override
            public void onLoadMore() {
                // Requests the next 20 events from the current offset; for example, after 20 items
                // it asks for 20 to 40. The true flag makes the reply append.
                getPresenter().getAllAeonFair(getShoppingStoreCode(), mCurrentItem, mCurrentItem + 20, true);
            }
        });
    }

    @Override
    public void onGetAeonFairSuccess(ListEventResponse eventResponse, boolean isLoadmore) {
        recyclerView.loadingOff();

        // A missing or empty page ends paging without advancing the offset. An empty list is still
        // handed to the adapter's addData.
        if (eventResponse.getParam() == null || eventResponse.getParam().isEmpty()) {
            recyclerView.disableLoadMore();
            adapter.addData(new ArrayList<>());
            return;
        }

        // Example: with a total of 45 and pages of 20, 20 and 5, the offset goes to 20, 40 and
        // then 45. Load-more stays on until the offset is no longer below 45.
        mCurrentItem += eventResponse.getParam().size();

        if (mCurrentItem < eventResponse.getTotal()) {
            recyclerView.enableLoadMore();
        } else {
            recyclerView.disableLoadMore();
        }

        // Load-more pages are appended; a first load or a refresh replaces what the adapter holds.
        if (isLoadmore) {
            adapter.addData(eventResponse.getParam());
        } else {
            adapter.setData(eventResponse.getParam());
        }
    }

    @Override
    public void onGetAeonFairError() {
        // Only the loading indicators are cleared. mCurrentItem is unchanged, so the next
        // load-more asks for the same window again.
        adapter.loadingOff(true);
        recyclerView.loadingOff();
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_aeon_fair;
    }
}
