/*
 * Shows the voucher history as a paged list with swipe-to-refresh, and drives the presenter from
 * it. beginFlow asks for the first page, and scrolling to the end calls getHistoryList for the
 * next page. A swipe or a retry tap clears the adapter and calls refresh. Each page that arrives
 * is appended to the adapter, and an empty or null page switches load-more off. The isClearData
 * flag, set by onClearData, makes the next success redraw the whole list and scroll to the top.
 */
package com.bellavio.aeon.customer.ui.voucher.history;

import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.HistoryVoucherResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.voucher.history.adapter.HistoryVoucherAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.List;

public class HistoryVoucherFragment extends BaseFragment<HistoryVoucherContract.Presenter> implements HistoryVoucherContract.View {

    @BindView(R.id.recyclerVoucher)
    LoadMoreRecyclerView recyclerVoucher;

    HistoryVoucherAdapter adapter;
    Refresher refresher = new AppRefresher();
    /**
     * Set by onClearData and consumed by the next onGetHistorySuccess, which then redraws the
     * whole list and scrolls to the top.
     */
    boolean isClearData = false;

    public static HistoryVoucherFragment newInstance() {
        return new HistoryVoucherFragment();
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_voucher_history;
    }

    @Override
    protected Class<HistoryVoucherContract.Presenter> providePresenter() {
        return HistoryVoucherContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void setupViews(android.view.View view) {
        headerHelper.enableHeader(getString(R.string.history_title_history));
        headerHelper.showHeaderBottomLine();
        setupList();
    }

    private void setupRefresh() {
        // Called from onStart because it needs getView(), which only exists once the view is
        // built; onStop releases the refresher, so each start sets it up again.
        refresher.setup(getView(), R.id.swipeVoucher, false);
        refresher.onBeginRefresh(new Runnable() {
            @Override
            public void run() {
                try {
                    doRefresh();
                }
                catch (Exception e) {}
            }
        });
    }

    /**
     * Resets the load-more state and empties the adapter before asking for page one, so the first
     * page lands in an empty list with the adapter in its loading state for page 0.
     */
    private void doRefresh() {
        recyclerVoucher.refreshLoadMore();
        recyclerVoucher.loadingOn();
        adapter.clearData();
        adapter.loadingOn(0);
        getPresenter().refresh();
    }

    private void setupList() {
        adapter = new HistoryVoucherAdapter();
        adapter.setItemListener(new HistoryVoucherAdapter.ItemListener() {
            @Override
            public void onRetryClick() {
                doRefresh();
            }
        });
        recyclerVoucher.setAdapter(adapter);
        recyclerVoucher.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                adapter.loadingOn(recyclerVoucher.currentPage());
            }

            @Override
            public void onLoadMore() {
                getPresenter().getHistoryList();
            }
        });
    }

    @Override
    protected void beginFlow(android.view.View view) {
        getPresenter().refresh();
    }

    @Override
    public void onGetHistorySuccess(List<HistoryVoucherResponse.Voucher> vouchers) {
        recyclerVoucher.loadingOff();
        // A null or empty page is taken as the end of the history, so no further load-more calls
        // are made until a later non-empty page turns it back on.
        if(vouchers == null || vouchers.isEmpty())
            recyclerVoucher.disableLoadMore();
        else
            recyclerVoucher.enableLoadMore();
        adapter.addData(vouchers);
        if (isClearData) {
            isClearData = false;
            adapter.notifyDataSetChanged();
            recyclerVoucher.scrollToPosition(0);
        }
    }

    @Override
    public void onClearData() {
        adapter.clearData();
        isClearData = true;
    }

    @Override
    public void onGetHistoryError() {
        // The adapter and the list both leave their loading state so another load can start; a
        // retry click from the adapter then runs doRefresh.
        adapter.loadingOff(true);
        recyclerVoucher.loadingOff();
    }

    @Override
    public void onStart() {
        super.onStart();
        setupRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        refresher.release();
    }
}
