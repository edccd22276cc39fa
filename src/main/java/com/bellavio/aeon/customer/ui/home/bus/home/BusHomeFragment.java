/*
 * Runs the bus home screen: a banner, an emergency notice card, and a grid of branches, each of
 * which opens that branch's bus lines. On first load it issues the notification request and then
 * the branch-list request. The notice card is hidden when the note is null or empty, and the
 * notification is kept for the see-detail tap. Swipe-to-refresh is set up each time the view
 * starts and released when it stops. A swipe, retry or refreshFragment clears the grid and reloads
 * both requests with the same type value.
 */
package com.bellavio.aeon.customer.ui.home.bus.home;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.bus.adapter.BranchAdapter;
import com.bellavio.aeon.customer.ui.home.bus.busline.BusLineFragment;
import com.bellavio.aeon.customer.ui.home.bus.home.note.HomeNoteDetailFragment;
import com.bellavio.aeon.customer.ui.home.bus.scanner.BusScannerFragment;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.List;

public class BusHomeFragment extends BaseFragment<BusHomeContract.Presenter>
        implements BusHomeContract.View  {

    @BindView(R.id.recyclerBus)
    LoadMoreGirdRecyclerView recyclerBus;

    @BindView(R.id.emergencyLayout)
    CardView emergencyLayout;

    @BindView(R.id.notificationContent)
    AeonTextView notificationContent;

    @BindView(R.id.bus_banner)
    ImageView busBanner;

    private BranchAdapter branchAdapter;

    // CALL BACK REFRESH
    private Refresher refresher = new AppRefresher();

    /**
     * Null until a notification arrives; seeDetail does nothing while it is null.
     */
    private BusNotificationResponse busNotification = null;

    @OnClick(R.id.seeDetail)
    void seeDetail(){
        if (busNotification != null){
            goToScreen(HomeNoteDetailFragment.newInstance(busNotification.getLinkHtml()));
        }
    }

    public static BusHomeFragment newInstance() {
        return new BusHomeFragment();
    }

    @Override
    protected Class<BusHomeContract.Presenter> providePresenter() {
        return BusHomeContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_bus_home;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.home_title_bustoaeon));
        headerHelper.setHeaderRightButton(R.drawable.ic_scanner, new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                goToScreen(BusScannerFragment.newInstance());
            }
        });
    }

    @Override
    protected void setupViews(android.view.View view) {
        AnalyticsHelper.trackScreen(myActivity(),"duongtoiaeon");
        intiView();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        setupRefresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        // release when view stop
        refresher.release();
        setStatusBarContentWhite();
    }

    /**
     * Clears the grid and shows the adapter's loading row at position 0, then calls refresh, which
     * requests both the notification and the branch list.
     */
    private void doRefresh() {
        recyclerBus.loadingOn();
        branchAdapter.clearData();
        branchAdapter.loadingOn(0);
        getPresenter().refresh("5");
    }

    private void intiView() {
        ImageUtils.loadImage(busBanner, Integer.valueOf(R.drawable.bus_home_banner));
        branchAdapter = new BranchAdapter();
        branchAdapter.setmContext(getContext());
        // Starts with loading off; beginFlow then turns the list's loading on before the first
        // requests.
        branchAdapter.loadingOff(false);
        recyclerBus.loadingOff();
        branchAdapter.setItemListener(new BranchAdapter.ItemListener() {
            @Override
            public void onItemClicked(Branch selectedBranch) {
                // The branch code is passed as text, so a numeric code becomes its decimal string.
                goToScreen(BusLineFragment.newInstance(selectedBranch.getName(),String.valueOf(selectedBranch.getCode())));
            }

            @Override
            public void onRetryClick() {
                doRefresh();
            }
        });
        recyclerBus.setAdapter(branchAdapter);
    }

    @Override
    protected void beginFlow(android.view.View view) {
        recyclerBus.loadingOn();
        getPresenter().getNotificationBus();
        // Uses the same type value as doRefresh, so a refresh reloads the same list.
        getPresenter().getBranchList("5");
    }

    private void setupRefresh() {
        // Looks up the swipe layout by id inside the fragment's root view, so this must run after
        // the view exists.
        refresher.setup(getView(), R.id.swipeRefresh, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ignored) {
            }
        });
    }

    @Override
    public void onGetBranchListSuccess(List<Branch> listBranch) {
        recyclerBus.loadingOff();
        // Success passes false to loadingOff, while the error path passes true.
        branchAdapter.loadingOff(false);
        branchAdapter.setData(listBranch);
    }

    @Override
    public void onGetBranchListError() {
        recyclerBus.loadingOff();
        branchAdapter.loadingOff(true);
    }

    @Override
    public void onGetBusNotificationSuccess(BusNotificationResponse response) {
        this.busNotification = response;
        // A null or empty note hides the whole card. The response is still stored above, so
        // seeDetail can use its link.
        if (Strings.isNullOrEmpty(response.getNote())) {
            emergencyLayout.setVisibility(android.view.View.GONE);
        } else {
            emergencyLayout.setVisibility(android.view.View.VISIBLE);
            notificationContent.setText(response.getNote());
        }
    }

    @Override
    public void onGetBusNotificationError(String message, int code) {
        hideLoading();
        // Shows the message and code in an error popup with a close label.
        showDialog(PopupErrorFragment.newInstance(message, getString(R.string.close_dialog), code, null));
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        doRefresh();
    }
}
