/*
 * Runs a continuous QR camera scan and uses each scanned text as a bus registration number to look
 * up the driver. It opens the driver detail screen when the returned bus number matches the
 * scanned one. The flag shouldProcessImage gates the decoder so only one lookup runs at a time. It
 * is cleared when a scan is accepted and set again by a failed lookup, a dismissed popup, a stale
 * pending lookup on resume, or the detail screen's backToScanner callback. isLookupPending records
 * that a request is in flight so that onResume can tell whether it was lost.
 */
package com.bellavio.aeon.customer.ui.home.bus.scanner;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.DisposableManager;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScannerResponse;
import com.bellavio.aeon.customer.ui.home.bus.scanner.detail.BusScannerDetailFragment;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.List;

public class BusScannerFragment extends BaseFragment<BusScannerContract.Presenter> implements BusScannerContract.View,
        BarcodeCallback, BusScannerDetailFragment.BusScannerDetailCallback {
    @BindView(R.id.barcode_view)
    CompoundBarcodeView barcodeView;
    @BindView(R.id.qrcodeStatus)
    AeonTextView qrcodeStatus;

    /**
     * When false, barcodeResult ignores every decoded frame. It starts true so the first scan
     * after camera permission is granted is processed.
     */
    private boolean shouldProcessImage = true;
    private RxPermissions rxPermissions;
    /**
     * Set once by the first error code 2 response and never cleared here, so that popup appears at
     * most once per fragment instance.
     */
    private boolean isShowErrorPopup;
    /**
     * Holds the text of the last accepted scan so the response can be compared against it.
     * backToScanner resets it to empty.
     */
    private String busNumber;
    private boolean isShowingDialog;
    /**
     * True from the moment a lookup is sent until either presenter callback arrives or onResume
     * gives up on it.
     */
    private boolean isLookupPending;

    public static BusScannerFragment newInstance() {
        return new BusScannerFragment();
    }

    @Override
    protected Class<BusScannerContract.Presenter> providePresenter() {
        return BusScannerContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.scan_bus_line_title));
    }

    @Override
    protected void setupViews(View view) {
        rxPermissions = new RxPermissions(BusScannerFragment.this);
        barcodeView.getStatusView().setVisibility(View.GONE);
        // Decoding starts only after CAMERA is granted. If permission is denied the barcode view
        // never calls back and the status text stays hidden. The subscription is registered with
        // DisposableManager so onDestroyView can dispose it.
        DisposableManager.add(rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                barcodeView.decodeContinuous(this);
                qrcodeStatus.setVisibility(View.VISIBLE);
            }
        }));
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Bound views are null before view creation, so a visibility change that early is ignored.
        // Pausing when hidden keeps the camera released while another page is shown.
        if (barcodeView != null) {
            if (isVisibleToUser) {
                barcodeView.resume();
            } else {
                barcodeView.pauseAndWait();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.pauseAndWait();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A lookup with no result by now reopens scanning; a late response can still match.
        if (isLookupPending) {
            isLookupPending = false;
            hideLoading();
            shouldProcessImage = true;
        }
        barcodeView.resume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // release resources
        DisposableManager.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void beginFlow(View view) {

    }

    @Override
    public void onGetDriverDetailError(String message, int code) {
        isLookupPending = false;
        hideLoading();
        // Scanning resumes only when the user dismisses the popup, not when it appears, so no new
        // scan can start behind the dialog.
        showDialog(PopupErrorFragment.newInstance(getString(R.string.error_qrcode),
                getString(R.string.user_agree), code, new BaseDialogFragment.DismissListener() {
                    @Override
                    public void onDismiss(int dismissType, Object data) {
                        shouldProcessImage = true;
                    }
                }));
    }

    @Override
    public void onGetDriverDetailSuccess(BusScannerResponse response) {
        isLookupPending = false;
        hideLoading();
        if (response != null) {
            boolean popupShown = false;
            // Error code 2 shows a popup the first time only. The bus-number check below still
            // runs, so a matching number can both show the popup and navigate.
            if (response.getErrorCode() == 2 && !isShowErrorPopup) {
                isShowErrorPopup = true;
                popupShown = true;
                showDialog(PopupErrorFragment.newInstance(getString(R.string.error_qrcode),
                        getString(R.string.user_agree), response.getErrorCode(), new BaseDialogFragment.DismissListener() {
                            @Override
                            public void onDismiss(int dismissType, Object data) {
                                shouldProcessImage = true;
                            }
                        }));
            }
            // Matching ignores case. For example, a scan of "51b-12345" and a response bus number
            // of "51B-12345" open the detail screen. The detail screen is given the scanned value
            // rather than the response value.
            if (busNumber.equalsIgnoreCase(response.getBusNumber())) {
                shouldProcessImage = false;
                goToScreen(BusScannerDetailFragment.newInstance(busNumber, true).setCallback(this));
            } else if (!popupShown) {
                shouldProcessImage = true;
            }
        } else {
            // A null response is treated as "no driver". A toast is shown and scanning resumes
            // immediately.
            shouldProcessImage = true;
            Toast.makeText(getContext(), getString(R.string.no_driver), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Empty or null decoded text is skipped. Because the flag is cleared before the request,
        // repeated decodes of the same QR code in the following frames do not send duplicate
        // lookups.
        if (!Strings.isNullOrEmpty(result.getText()) && shouldProcessImage) {
            busNumber = result.getText();
            showLoading();
            shouldProcessImage = false;
            isLookupPending = true;
            getPresenter().getDriverDetail(busNumber);
        }
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_bus_scanner;
    }

    @Override
    public void backToScanner() {
        // Called when a detail screen opened from this scanner destroys its view. It clears the
        // last number and re-enables decoding so the user can scan again.
        busNumber = "";
        shouldProcessImage = true;
    }
}
