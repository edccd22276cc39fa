/*
 * Lists the reviews of one bus line page by page, with a header built from the same response and
 * links to each review's detail and to the write-review screen. beginFlow and doRefresh request
 * the first page with isLoading false, and the recycler's load-more listener asks for later pages
 * with true. The presenter echoes that flag back, so setupDataForBusReviewView knows whether to
 * replace or append rows. currentItem is the running offset shared by all three paths. Errors
 * replace the list with a retry panel, and only the line code is kept in saved state.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.review.viewall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.GlobalData;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusCommentResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusReviewResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.bus.adapter.BusReviewAllAdapter;
import com.bellavio.aeon.customer.ui.home.bus.details.review.add.BusWriteReviewFragment;
import com.bellavio.aeon.customer.ui.home.bus.details.review.details.BusReviewDetailsFragment;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;

public class BusAllReviewsFragment extends BaseFragment<BusAllReviewsContract.Presenter>
        implements BusAllReviewsContract.View {

    public static BusAllReviewsFragment newInstance(String busCode) {
        return new BusAllReviewsFragment().setData(busCode);
    }

    /**
     * Stores the line code before the fragment starts; every page request and the write-review
     * screen use it.
     */
    public BusAllReviewsFragment setData(String busCode) {
        this.busLineCode = busCode;
        return this;
    }

    @BindView(R.id.recyclerBusAllReview)
    LoadMoreRecyclerView recyclerBusAllReview;
    @BindView(R.id.contentError)
    LinearLayout contentError;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private String busLineCode;
    private BusReviewAllAdapter busReviewAdapter;
    private BusReviewResponse response;
    /**
     * Count of rows received so far, used as the from offset of the next request; doRefresh resets
     * it to 0 and each non-empty page adds its size.
     */
    private int currentItem = 0;
    /**
     * True while the line-changed popup is open, so a second error-code-2 response does not stack
     * another popup.
     */
    private boolean isShowErrorPopup;

    private Refresher refresher = new AppRefresher();

    @Override
    protected Class<BusAllReviewsContract.Presenter> providePresenter() {
        return BusAllReviewsContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_bus_review_all;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.bus_review_tab_label));
    }

    @Override
    protected void setupViews(View rootView) {
        init();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        setupRefresh();
    }

    private void setupRefresh() {
        refresher.setup(getView(), R.id.swipeRefresh, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ex) {
            }
        });
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
    }

    private void init() {
        busReviewAdapter = new BusReviewAllAdapter();
        busReviewAdapter.setmContext(getContext());
        busReviewAdapter.setItemListener(new BusReviewAllAdapter.ItemListener() {
            @Override
            public void onItemClicked(BusCommentResponse comment) {
                // Opens the detail screen for the tapped review, passing only its id.
                goToScreen(BusReviewDetailsFragment.newInstance(comment.getId()));
            }

            @Override
            public void onWriteReviewClicked() {
                goToScreen(BusWriteReviewFragment.newInstance(busLineCode));
            }

            @Override
            public void onRetryClick() {
            }

        });
        recyclerBusAllReview.setAdapter(busReviewAdapter);
        recyclerBusAllReview.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onShowLoading() {
                // Shows the adapter's loading row for the page the recycler reports as current.
                busReviewAdapter.loadingOn(recyclerBusAllReview.currentPage());
            }

            @Override
            public void onLoadMore() {
                // Requests from currentItem to currentItem plus the page size; with currentItem 40
                // and page size P, that is 40 to 40+P, and true marks the reply as an append.
                getPresenter().getBusReview(busLineCode, currentItem, (currentItem + GlobalData.NUMBER_ITEM_PER_PAGE_20), true);
            }
        });
    }

    //-------------------------------Presenter Logic---------------------------------------

    @Override
    public void onGetBusReviewError(String msg) {
        // Clears the loading state of the screen, the recycler and the adapter before the error
        // panel replaces the list.
        hideLoading();
        recyclerBusAllReview.loadingOff();
        busReviewAdapter.loadingOff(true);
        doOnShowErrorLayout(msg);
    }

    @Override
    public void onGetBusReviewSuccess(BusReviewResponse response, boolean isLoadMore) {
        hideLoading();
        recyclerBusAllReview.loadingOff();
        // A null response only hides the loaders; the current rows and currentItem stay as they
        // are.
        if (response != null) {
            // Error code 2 shows a popup and returns without touching the list; the flag is
            // cleared on dismiss, just before processErrorBusLine runs.
            if (response.getErrorCode() == 2 && !isShowErrorPopup) {
                isShowErrorPopup = true;
                showDialog(PopupErrorFragment.newInstance(getString(R.string.bus_line_changed), getString(R.string.close_dialog), false, 406, new BaseDialogFragment.DismissListener() {
                    @Override
                    public void onDismiss(int dismissType, Object data) {
                        isShowErrorPopup = false;
                        processErrorBusLine();
                    }
                }));
                return;
            }
            doOnShowDataLayout();
            setupDataForBusReviewView(response, isLoadMore);
        }
    }

    //---------------------------------UI--LOGIC------------------------------------------------

    private void doOnShowDataLayout() {
        contentError.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);
    }

    private void doOnShowErrorLayout(String msg) {
        // A new error panel is inflated on every failure and replaces any earlier one in
        // contentError; its retry button restarts from the first page through doRefresh.
        LinearLayout lnContent = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_gift_detail_error, null);
        lnContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View btnError = lnContent.findViewById(R.id.button_retry);
        btnError.setOnClickListener(view -> doRefresh());

        TextView tvErrorDesc = lnContent.findViewById(R.id.tvErrorDesc);
        tvErrorDesc.setText(msg);

        contentError.setVisibility(View.VISIBLE);
        contentError.removeAllViews();
        contentError.addView(lnContent);
        swipeRefresh.setVisibility(View.GONE);
    }

    private void setupDataForBusReviewView(BusReviewResponse data, boolean isLoadMore) {
        this.response = data;

        // The header is set from every response, including appended pages.
        busReviewAdapter.setHeaderData(data);

        // A missing or empty page ends paging; on a first load it clears the list, and on a
        // load-more it appends nothing.
        if (data.getParam() == null || data.getParam().isEmpty()) {
            recyclerBusAllReview.disableLoadMore();

            if (isLoadMore) {
                busReviewAdapter.addData(new ArrayList<>());
            } else {

                busReviewAdapter.setData(new ArrayList<>());
            }

        } else {
            // With a total of 45 and pages of 20, 20 and 5 rows, currentItem goes 20, 40, 45; 20
            // and 40 are below 45 and keep load-more on, and 45 turns it off.
            currentItem += data.getParam().size();
            if (currentItem < data.getTotal()) {
                recyclerBusAllReview.enableLoadMore();
            } else {
                recyclerBusAllReview.disableLoadMore();
            }

            if (isLoadMore) {
                busReviewAdapter.addData(data.getParam());

            } else {
                busReviewAdapter.setData(data.getParam());
            }
        }
    }

    @Override
    protected void beginFlow(View rootView) {
        recyclerBusAllReview.loadingOn();
        // Load-more stays off until the first response decides from currentItem and the total
        // whether more pages exist.
        recyclerBusAllReview.disableLoadMore();
        showLoading();

        getPresenter().getBusReview(busLineCode, currentItem, (currentItem + GlobalData.NUMBER_ITEM_PER_PAGE_20), false);
    }

    private void doRefresh() {
        try {
            // Resets the recycler's paging and empties the adapter, so the reply with isLoading
            // false fills the list from row 0.
            recyclerBusAllReview.refreshLoadMore();
            recyclerBusAllReview.loadingOn();
            busReviewAdapter.clearData();
            busReviewAdapter.loadingOn(0);

            // Must be zeroed before the request below, which reads currentItem as its from offset.
            currentItem = 0;
            getPresenter().getBusReview(busLineCode, currentItem, (currentItem + GlobalData.NUMBER_ITEM_PER_PAGE_20), false);
        } catch (Exception ex) {
        }
    }

    //---------------------------------SAVED INSTANCE STATE------------------------------------------

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // Only the line code is saved; the rows and currentItem are not.
        bundle.putString("BUNDLE_BUS_ALL_REVIEWS_BUS_LINE_CODE", busLineCode);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);
        // Takes the saved code only when setData has not already set one.
        if (busLineCode == null) {
            busLineCode = savedInstanceState.getString("BUNDLE_BUS_ALL_REVIEWS_BUS_LINE_CODE");
        }
    }

    @Override
    public void refreshFragment() {
        // Runs the base refresh first, then the same first-page reload as pull-to-refresh.
        super.refreshFragment();
        doRefresh();
    }

}
