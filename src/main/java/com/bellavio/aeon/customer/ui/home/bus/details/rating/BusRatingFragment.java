/*
 * Shows a short list of reviews for one bus line with a total count, and routes to review detail,
 * all reviews and write-review screens. The bus trip item must be set, via newInstance or setData,
 * before the views are set up, since every request and navigation reads its bus line code. Each
 * load asks the presenter for reviews 0 to 5, and the callback lands in onGetBusReviewSuccess or
 * onGetBusReviewError, which stop the loading indicators and fill the adapter. An optional
 * listener can veto displaying a response based on its error code.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.rating;

import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusCommentResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusTripResponse;
import com.bellavio.aeon.customer.ui.home.bus.adapter.BusReviewAdapter;
import com.bellavio.aeon.customer.ui.home.bus.details.review.add.BusWriteReviewFragment;
import com.bellavio.aeon.customer.ui.home.bus.details.review.details.BusReviewDetailsFragment;
import com.bellavio.aeon.customer.ui.home.bus.details.review.viewall.BusAllReviewsFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;

public class BusRatingFragment extends BaseFragment<BusRatingContract.Presenter> implements BusRatingContract.View {

    @BindView(R.id.review_total) AeonTextView reviewTotal;
    @BindView(R.id.see_all) AeonTextView seeAll;
    @BindView(R.id.recyclerComment) LoadMoreRecyclerView recyclerComment;
    @BindView(R.id.writeReviewButton) AeonButton writeReviewButton;

    private BusReviewAdapter busReviewAdapter;
    private BusTripResponse item;
    /**
     * Optional; when null, every non-null review response is displayed.
     */
    private BusRatingListener callback;

    public static BusRatingFragment newInstance(BusTripResponse item) {
        BusRatingFragment fragment = new BusRatingFragment();
        // setData returns this, so the new fragment comes back with item already set.
        return fragment.setData(item);
    }

    public BusRatingFragment setData(BusTripResponse item) {
        this.item = item;
        return this;
    }

    public BusRatingFragment setCallback(BusRatingListener callback) {
        this.callback = callback;
        return this;
    }

    @Override protected Class<BusRatingContract.Presenter> providePresenter() {return BusRatingContract.Presenter.class;}
    @Override protected int provideLayout() {return R.layout.fragment_bus_rating;}

    @Override
    protected void setupViews(View view) {

        busReviewAdapter = new BusReviewAdapter();
        busReviewAdapter.setmContext(getContext());
        busReviewAdapter.setItemListener(new BusReviewAdapter.ItemListener() {
            @Override
            public void onRetryClick() {
                // Retry repeats the initial request for the same range 0 to 5 rather than
                // continuing from where the list stopped.
                getPresenter().getBusReview(item.getBusLineCode(), 0, 5);
            }

            @Override
            public void onItemClicked(BusCommentResponse selectedItem) {
                goToScreen(BusReviewDetailsFragment.newInstance(selectedItem.getId()));
            }
        });
        recyclerComment.setAdapter(busReviewAdapter);
        seeAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                goToScreen(BusAllReviewsFragment.newInstance(item.getBusLineCode()));
            }
        });
        writeReviewButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                goToScreen(BusWriteReviewFragment.newInstance(item.getBusLineCode()));
            }
        });
    }

    @Override
    protected void beginFlow(View view) {
        // Shows the list's loading state and turns off load more before requesting, so the list
        // itself asks for no further pages.
        recyclerComment.loadingOn();
        recyclerComment.disableLoadMore();
        getPresenter().getBusReview(item.getBusLineCode(), 0, 5);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        recyclerComment.loadingOn();
        recyclerComment.disableLoadMore();
        getPresenter().getBusReview(item.getBusLineCode(), 0, 5);
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    public void onGetBusReviewError(String message) {
        hideLoading();
        // The null checks cover an error arriving after the views or adapter are gone; the
        // adapter's loadingOff(true) is called only on this error path.
        if (recyclerComment != null) {
            recyclerComment.loadingOff();
        }
        if (busReviewAdapter != null) {
            busReviewAdapter.loadingOff(true);
        }
    }

    @Override
    public void onGetBusReviewSuccess(BusReviewResponse busReviewResponse) {
        hideLoading();
        recyclerComment.loadingOff();
        if (busReviewResponse != null) {
            // If the listener reports that this error code means the bus line changed, the
            // response is dropped and the list stays as it was.
            if (callback != null && callback.checkBusLineChanged(busReviewResponse.getErrorCode())) {
                return;
            }
            setupDataForBusReviewView(busReviewResponse);
        }
    }

    private void setupDataForBusReviewView(BusReviewResponse busReviewResponse) {
        // An empty param list shows " (0)" and an empty adapter; otherwise the label uses
        // getTotal() rather than the list size, e.g. a total of 12 gives " (12)" whatever the list
        // length.
        if (busReviewResponse == null || busReviewResponse.getParam().isEmpty()) {
            reviewTotal.setText(" (0)");
            busReviewAdapter.setData(new ArrayList<>());
            return;
        }
        reviewTotal.setText(" (".concat(String.valueOf(busReviewResponse.getTotal())).concat(")"));
        busReviewAdapter.setData(busReviewResponse.getParam());
    }

    public void doRefresh() {
        recyclerComment.loadingOn();
        // Unlike refreshFragment, this clears the shown reviews first and leaves load more as it
        // is.
        busReviewAdapter.clearData();
        busReviewAdapter.loadingOn(0);
        getPresenter().getBusReview(item.getBusLineCode(), 0, 5);
    }

    public interface BusRatingListener {
        /**
         * Return true to make the fragment skip showing the review response that carries this
         * error code.
         */
        boolean checkBusLineChanged(int errorCode);
    }
}
