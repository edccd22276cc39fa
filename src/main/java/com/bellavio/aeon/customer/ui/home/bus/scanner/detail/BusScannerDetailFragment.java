/*
 * Shows the driver, bus and hotline details for one bus registration number. It loads them through
 * the presenter in beginFlow, and the swipe gesture or the retry button reloads them. A successful
 * response fills the info cards and is kept so the route card can open route details. A failure
 * replaces the content with an inflated error layout. Error code 2 shows a bus-line-changed popup
 * instead of the data. The screen can be opened from the scanner. In that case viaScanner shows
 * the route card, and destroying the view calls the scanner back so it resumes scanning.
 */
package com.bellavio.aeon.customer.ui.home.bus.scanner.detail;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.ImageViewSquare;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.DisposableManager;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScannerResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusTripResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.bus.details.BusRouterDetailsFragment;
import com.bellavio.aeon.customer.ui.home.popup.bus.PopupCallFragment;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class BusScannerDetailFragment extends BaseFragment<BusScannerDetailContract.Presenter> implements BusScannerDetailContract.View {
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.contentError)
    LinearLayout contentError;
    @BindView(R.id.driver_name)
    AeonTextView driverName;
    @BindView(R.id.driver_info)
    AeonTextView driverInfo;
    @BindView(R.id.bus_number)
    AeonTextView busNumber;
    @BindView(R.id.bus_time_start)
    AeonTextView busTimeStart;
    @BindView(R.id.bus_time_complete)
    AeonTextView busTimeComplete;
    @BindView(R.id.bus_info_layout)
    CardView busInfoLayout;
    @BindView(R.id.bus_hotline_layout)
    CardView busHotlineLayout;
    @BindView(R.id.number)
    AeonTextView number;
    @BindView(R.id.driverImage)
    ImageViewSquare driverImage;

    /**
     * Number passed to every load and refresh. It is restored from saved state only when it was
     * not set through setData.
     */
    private String busRegisterNumber;
    private boolean isShowErrorPopup;
    /**
     * Swipe helper. It is set up in onViewStart and released in onViewStop, so refresh gestures
     * work only while the view is started.
     */
    private Refresher refresher = new AppRefresher();
    private boolean viaScanner;
    private BusScannerDetailCallback callback;
    /**
     * Last successful response. The route card's click handler reads it to build the route
     * request.
     */
    private BusScannerResponse response;
    private RxPermissions rxPermissions;
    /**
     * Copied from the response and used both for the call popup and for the tel: URI.
     */
    private String hotline;

    /**
     * Returns the fragment with its number and origin already set, so setCallback can be chained,
     * as the scanner does.
     */
    public static BusScannerDetailFragment newInstance(String busNumber, boolean viaScanner) {
        return new BusScannerDetailFragment().setData(busNumber, viaScanner);
    }

    public BusScannerDetailFragment setData(String busNumber, boolean viaScanner) {
        this.busRegisterNumber = busNumber;
        this.viaScanner = viaScanner;
        return this;
    }

    public BusScannerDetailFragment setCallback(BusScannerDetailCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected Class<BusScannerDetailContract.Presenter> providePresenter() {
        return BusScannerDetailContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.bus_trip_detail_title));
    }

    @Override
    protected void setupViews(View view) {
        // Builds a BusTripResponse from the stored response's line code, start and end names, and
        // type, then opens route details for its branch.
        busInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                BusTripResponse data = new BusTripResponse();
                data.setBusLineCode(response.getBusLineCode());
                data.setStartName(response.getStartName());
                data.setEndName(response.getEndName());
                data.setCurrentType(response.getType());
                goToScreen(BusRouterDetailsFragment.newInstance(response.getBranchName(), data));
            }
        });

        busHotlineLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // The call popup appears only if CALL_PHONE is granted. Without that permission,
                // tapping the hotline card does nothing.
                DisposableManager.add(rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    if (granted) {
                        showDialog(PopupCallFragment.newInstance(false, hotline, new BaseDialogFragment.DismissListener() {
                            @Override
                            public void onDismiss(int dismissType, Object data) {
                                // The popup reports a Boolean through data. Only true opens the
                                // dialer, prefilled with the hotline.
                                if (data != null && (boolean) data) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotline));
                                    startActivity(intent);
                                }
                            }
                        }));
                    }
                }));
            }
        });
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // rxPermissions and the refresher are rebuilt on each start, because the refresher is
        // released on stop.
        rxPermissions = new RxPermissions(this);
        setupRefresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
        setStatusBarContentWhite();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only scanner-launched instances with a callback notify the scanner. Instances opened
        // elsewhere leave it untouched.
        if (callback != null && viaScanner) {
            callback.backToScanner();
        }
    }

    /**
     * Call for refresh again
     */
    private void doRefresh() {
        getPresenter().refresh(busRegisterNumber);
    }

    @Override
    protected void beginFlow(View view) {
        // The first load shows the loading indicator. Refreshes do not call showLoading here, and
        // hideLoading in either response handler closes it.
        showLoading();
        getPresenter().getDriverDetail(busRegisterNumber);
    }

    // ============================================================================================
    // == SWIPE TO REFRESH
    // ============================================================================================

    /**
     * Init swipe refresh
     * See {@link #doRefresh()}
     */
    private void setupRefresh() {
        refresher.setup(getView(), R.id.swipeRefresh, false);
        // Any exception thrown while starting a refresh is caught and ignored.
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ex) {
            }
        });
    }

    /**
     * Control layout for successful data
     */
    private void doOnShowDataLayout() {
        contentError.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Control layout for error data
     */
    private void doOnShowErrorLayout(String message) {
        // Each error inflates a new layout with a retry button and the message. Clearing
        // contentError first keeps a repeated failure from stacking error views.
        LinearLayout errorView = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_gift_detail_error, null);
        errorView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        errorView.findViewById(R.id.btn_retry).setOnClickListener(view -> doRefresh());
        ((TextView) errorView.findViewById(R.id.xTvErrorMessage)).setText(message);
        contentError.setVisibility(View.VISIBLE);
        contentError.removeAllViews();
        contentError.addView(errorView);
        swipeRefresh.setVisibility(View.GONE);
    }

    // ============================================================================================
    // == HANDLE SERVICES RESPONSE
    // ============================================================================================

    @Override
    public void onGetDriverDetailError(String message) {
        hideLoading();
        doOnShowErrorLayout(message);
    }

    @Override
    public void onGetDriverDetailSuccess(BusScannerResponse response) {
        hideLoading();
        if (response != null) {
            // Error code 2 shows the bus-line-changed popup and returns before showing data. The
            // flag prevents a second popup while one is open. The dismiss listener clears the flag
            // and calls processErrorBusLine.
            if (response.getErrorCode() == 2 && !isShowErrorPopup) {
                isShowErrorPopup = true;

                showDialog(PopupErrorFragment.newInstance(getString(R.string.bus_line_changed),
                        getString(R.string.close_dialog), false, 406, new BaseDialogFragment.DismissListener() {
                            @Override
                            public void onDismiss(int dismissType, Object data) {
                                isShowErrorPopup = false;
                                processErrorBusLine();
                            }
                        }));
                return;
            }
            // A null response changes nothing on screen. The previous layout stays, and only the
            // loading indicator is hidden.
            doOnShowDataLayout();
            setupDataForBusDriverInfoView(response);
        }
    }

    private void setupDataForBusDriverInfoView(BusScannerResponse response) {
        this.response = response;
        // The route card appears only when the screen came from the scanner.
        if (viaScanner) {
            busInfoLayout.setVisibility(View.VISIBLE);
        } else {
            busInfoLayout.setVisibility(View.GONE);
        }
        ImageUtils.loadImage(driverImage, response.getDriverImage());
        driverName.setText(response.getDriverName());
        driverInfo.setText(getString(R.string.bus_line_running_label, response.getDriverInfo()));
        busNumber.setText(response.getBusNumber());
        busTimeStart.setText(response.getTimeStart());
        // The completion value is converted with String.valueOf before being placed into the
        // total_trip_time format.
        busTimeComplete.setText(getString(R.string.total_trip_time, String.valueOf(response.getTimeCompleted())));
        hotline = response.getHotline();
        number.setText(response.getHotline());
    }

    @Override
    protected Bundle setSaveData() {
        // Saves the number and origin so they can be restored by onLoadSaveData.
        Bundle data = new Bundle();
        data.putString("BUNDLE_BUS_SCAN_DETAILS_BUS_NUMBER", busRegisterNumber);
        data.putBoolean("BUNDLE_BUS_SCAN_DETAILS_VIA_SCANNER", viaScanner);
        return data;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // A number already given through setData wins over the saved one. viaScanner is always
        // overwritten from the bundle.
        if (busRegisterNumber == null) {
            busRegisterNumber = data.getString("BUNDLE_BUS_SCAN_DETAILS_BUS_NUMBER");
        }
        viaScanner = data.getBoolean("BUNDLE_BUS_SCAN_DETAILS_VIA_SCANNER");
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_bus_scanner_detail;
    }

    /**
     * Lets the launching screen react when this detail screen's view is destroyed.
     */
    public interface BusScannerDetailCallback {
        void backToScanner();
    }
}
