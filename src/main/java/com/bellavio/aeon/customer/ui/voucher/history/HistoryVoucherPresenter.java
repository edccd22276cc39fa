/*
 * Loads the voucher history page by page for the view. It passes the cursor of the last response
 * to get the next page, and null to get the first. Results and errors reach the view only while it
 * is attached and started; otherwise the isGetSuccess and isGetError flags keep them until
 * onViewStart delivers them. refresh drops the held response so the next request starts over.
 */
package com.bellavio.aeon.customer.ui.voucher.history;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.HistoryVoucherResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.PriceVoucherResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseHistoryVoucher;
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherContainerFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.ArrayList;
import java.util.List;

public class HistoryVoucherPresenter extends BaseAppPresenter<HistoryVoucherContract.View, UseCaseHistoryVoucher> implements HistoryVoucherContract.Presenter<HistoryVoucherContract.View> {

    /**
     * The last page received; its cursor selects the next page, and null means the next request
     * fetches the first page.
     */
    private HistoryVoucherResponse vouchers;

    private boolean isGetSuccess = false;

    private boolean isGetError = false;

    private String message;

    /**
     * Set when a refresh comes while a later page is loading; that page is then dropped and the
     * first page fetched once it ends.
     */
    private boolean isRefreshPending = false;

    @Override
    public void refresh() {
        // A non-null response means any load still running is for a later page. For example, a
        // swipe while page 3 loads sets the flag, and that load's callback calls refresh instead
        // of showing page 3. That second refresh finds vouchers null, so the flag clears there.
        isRefreshPending = isLoadingData && vouchers != null;
        vouchers = null;
        getHistoryList();
    }

    @Override
    public void getHistoryList() {
        // Overlapping requests are dropped. A refresh during the load of a later page starts its
        // fetch when that load ends; one during a first-page load takes that load's page.
        if (isLoadingData)
            return;
        showLoading(false);
        getUseCase().getVoucherHistory(vouchers == null ? null : vouchers.cursor, handleCallBackSilence(false, new DataCallBack<HistoryVoucherResponse>() {
            @Override
            public void onSuccess(HistoryVoucherResponse result, String mes) {
                if (isRefreshPending) {
                    refresh();
                    return;
                }
                isGetSuccess = true;
                onGetSuccess(result);
            }

            @Override
            public void onError(Throwable e, String mes, int errCode) {
                super.onError(e, mes, errCode);
                if (isRefreshPending) {
                    refresh();
                    return;
                }
                isGetError = true;
                onGetError(mes);
            }
        }));
    }

    private void onGetError(String message) {
        this.message = message;
        // The message is stored before these checks so onViewStart can replay it; isGetError stays
        // true until the error is delivered.
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        if (message == null) {
            getView().onGetHistoryError();
            isGetError = false;
            return;
        }
        // A message equal to REFRESH, in any case, makes the view clear its list instead of
        // showing an error; the view then redraws and scrolls to the top on its next success.
        if (message.equalsIgnoreCase("REFRESH")) {
            getView().onClearData();
        } else {
            getView().onGetHistoryError();
        }
        isGetError = false;
    }

    private void onGetSuccess(HistoryVoucherResponse result) {
        this.vouchers = result;
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        // Only this page's data is passed on, and the fragment appends it, so each call adds
        // exactly one page to the list.
        getView().onGetHistorySuccess(vouchers == null ? null : vouchers.data);
        isGetSuccess = false;
    }

    private HistoryVoucherResponse setValueByType(HistoryVoucherResponse vouchers) {
        List<HistoryVoucherResponse.Voucher> vouchers2 = new ArrayList<>();
        if (AddVoucherContainerFragment.types == null)
            return null;
        for (PriceVoucherResponse typesVoucher : AddVoucherContainerFragment.types) {
            for (HistoryVoucherResponse.Voucher voucher : vouchers.data) {
                if (typesVoucher.type.equals(String.valueOf(voucher.type))) {
                    voucher.value = typesVoucher.title;
                    vouchers2.add(voucher);
                    break;
                }
            }
        }
        vouchers.data.clear();
        vouchers.data.addAll(vouchers2);
        return vouchers;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // Replays a result or error that arrived while the view was stopped or detached.
        if (isGetSuccess)
            onGetSuccess(vouchers);
        if (isGetError)
            onGetError(message);
    }
}
