/*
 * Loads the price types for vouchers, then the user's point balance and voucher list, and hands
 * each result to the view. refresh clears cached state and starts the chain at getScorePerVoucher.
 * Only after the types reach the view are the point and voucher requests started, because
 * convertModel builds every ModelVoucher from the stored types. Each success or error stores its
 * data and sets a pending flag that is cleared only once the view receives it. When the view is
 * missing or stopped, the flag stays set and onViewStart replays that result.
 */
package com.bellavio.aeon.customer.ui.voucher.point;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.GetVoucherResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.PriceVoucherResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseGetVoucher;
import com.bellavio.aeon.customer.ui.home.events.HomeRefreshPointEvent;
import com.bellavio.aeon.customer.ui.voucher.VoucherHelper;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoucherPointPresenter extends BaseAppPresenter<VoucherPointContract.View, UseCaseGetVoucher> implements VoucherPointContract.Presenter<VoucherPointContract.View> {
    /**
     * Each flag is cleared when its request starts and set only on success. getPointAndVoucherDone
     * is therefore true only after the latest point and voucher requests both succeeded, and an
     * error leaves it false.
     */
    boolean checkVoucher, checkPoint;
    private Integer point = null;
    private List<ModelVoucher> vouchers;
    private List<ModelVoucher> vouchersNotExpired;
    private List<PriceVoucherResponse> types;
    /**
     * These are pending-delivery flags for onViewStart. isGetError is shared by the price type,
     * point and voucher list requests.
     */
    private boolean isGetSuccess, isGetError;
    private boolean isGetScorePerVoucherSuccess;
    private boolean isGetPointExpiredSuccess;
    private boolean isGetPointSuccess;
    private String expiredDate;
    private int expiredPoint;


    @Override
    public void refresh() {
        // Until new data arrives, getCountVoucher reports 0 and getPointValue reports -1. The use
        // case cache is cleared before the chain restarts.
        vouchers = null;
        isGetPointSuccess = false;
        isGetError = false;
        point = null;
        clearVoucher();
        getScorePerVoucher();
    }

    @Override
    public void getScorePerVoucher() {
        getUseCase().getScorePerVoucher(handleCallBackSilence(false, new DataCallBack<List<PriceVoucherResponse>>() {
            @Override
            public void onSuccess(List<PriceVoucherResponse> response, String message) {
                isGetScorePerVoucherSuccess = true;
                doOnGetScorePerVoucherSuccess(response);
            }

            @Override
            public void onError(Throwable error, String response, int code) {
                super.onError(error, response, code);
                isGetError = true;
                onGetError();
            }
        }));
    }

    /**
     * types is stored before the view checks because convertModel reads it. If the view is missing
     * or stopped, the point and voucher requests are not started and the flag stays set, so
     * onViewStart restarts the chain.
     */
    private void doOnGetScorePerVoucherSuccess(List<PriceVoucherResponse> response) {
        this.types = response;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetScorePerVoucherSuccess(response);
        getPoint();
        getVoucherList();
        isGetScorePerVoucherSuccess = false;
    }

    @Override
    public void getPoint() {
        checkPoint = false;
        getUseCase().getPoint(handleCallBackSilence(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse response, String message) {
                // Each flag is raised before its delivery call and cleared inside that call only
                // if the view took the result.
                isGetPointExpiredSuccess = true;
                onGetPointExpiredSuccess(response.almostExpiredDate, response.almostExpiredPoint, response.point);
                isGetPointSuccess = true;
                checkPoint = true;
                onGetPointSuccess(response.point);
                // The sticky home event is posted after every successful point load, even when the
                // view did not receive the value.
                EventBus.getDefault().postSticky(new HomeRefreshPointEvent());
            }

            @Override
            public void onError(Throwable error, String response, int code) {
                super.onError(error, response, code);
                isGetError = true;
                onGetError();
            }
        }));
    }

    /**
     * There is no error override and no pending flag here, so a result that arrives while the view
     * is stopped is dropped instead of replayed.
     */
    @Override
    public void getPointFirstTime() {
        getUseCase().getPointFirstTime(handleCallBackSilence(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse response, String message) {
                if (getView() == null) {
                    return;
                }
                if (isViewStop()) {
                    return;
                }
                getView().onGetPointFirstTimeSuccess(response.point);
            }
        }));
    }

    private void onGetPointExpiredSuccess(String response, int point, Integer currentPoint) {
        expiredDate = response;
        expiredPoint = point;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetExpiredDateSuccess(expiredDate, expiredPoint, currentPoint);
        isGetPointExpiredSuccess = false;
    }

    private void onGetPointSuccess(Integer response) {
        point = response;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetPointSuccess(point);
        isGetPointSuccess = false;
    }

    @Override
    public Integer getPointValue() {
        // -1 stands for "no point loaded", both before the first success and after refresh.
        return point == null ? -1 : point;
    }


    @Override
    public void getVoucherList() {
        checkVoucher = false;
        showLoading(false);
        getUseCase().getVoucherList(handleCallBackSilence(false, new DataCallBack<List<GetVoucherResponse>>() {
            @Override
            public void onSuccess(List<GetVoucherResponse> response, String message) {
                isGetSuccess = true;
                checkVoucher = true;
                onGetSuccess(convertModel(response));
            }

            @Override
            public void onError(Throwable error, String response, int code) {
                super.onError(error, response, code);
                isGetError = true;
                onGetError();
            }
        }));
    }

    @Override
    public int getCountVoucher() {
        return vouchers == null ? 0 : vouchers.size();
    }

    /**
     * A failure in any of the three requests reaches the view as onGetVoucherListError.
     */
    private void onGetError() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetVoucherListError();
        isGetError = false;
    }

    /**
     * The list is kept even without a view. vouchersNotExpired is only recomputed when the result
     * is actually delivered.
     */
    private void onGetSuccess(List<ModelVoucher> list) {
        vouchers = list;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        vouchersNotExpired = VoucherHelper.getNotExpiredAndNotInProgressList(getView().getContext(), list);
        // A null or empty list is reported as zero expiring vouchers with no date.
        if (list == null || list.isEmpty()) {
            getView().onCheckExpiredDate(0, null);
        } else {
            checkExpiredVoucher(list);
        }
        getView().onGetVoucherListSuccess(list);
        isGetSuccess = false;
    }

    @Override
    public int getNotExpiredVoucherCount() {
        return vouchersNotExpired == null ? 0 : vouchersNotExpired.size();
    }


    /**
     * Only the first matching case is reported, in this order: vouchers in progress, then vouchers
     * passing isHasLeftThan30Days that are not yet expired, then expired ones among those. Expired
     * vouchers failing isHasLeftThan30Days are never counted.
     */
    private void checkExpiredVoucher(List<ModelVoucher> list) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        int voucherInProgressCount = 0;
        int currentExpire = 0;
        String expiredDate = null;
        int countExpired = 0;
        for (ModelVoucher item : list) {

            if (item.isInProgress()) voucherInProgressCount++;

            if (item.isHasLeftThan30Days(getView().getContext())) {
                if (!item.isExpired(getView().getContext())) {
                    // Only vouchers sharing the first qualifying date are counted. With dates D1,
                    // D1 and D2, expiredDate is D1 and currentExpire is 2; the D2 voucher is
                    // skipped after its in-progress check.
                    if (expiredDate == null) {
                        expiredDate = item.date;
                    } else if (!expiredDate.equals(item.date)) {
                        continue;
                    }
                    currentExpire++;
                } else {
                    countExpired++;
                }
            }
        }

        if (voucherInProgressCount > 0) {
            getView().onVouchersInProgress(voucherInProgressCount);
        } else if (currentExpire > 0) {
            getView().onCheckExpiredDate(currentExpire, DateUtils.formatDate(getView().getContext()
                    , expiredDate));
        } else if (countExpired > 0) {
            // For example, with 3 vouchers, none in progress and all 3 counted as expired,
            // onAllVoucherExpired is called; with 2 of 3 expired, onSomeVoucherExpired(2) is
            // called.
            if (countExpired == list.size()) {
                getView().onAllVoucherExpired();
            } else {
                getView().onSomeVoucherExpired(countExpired);
            }
        } else {
            getView().onCheckExpiredDate(0, null);
        }

    }

    /**
     * A null input passes through as null. Item order is kept, and every model shares the same
     * types list, which is null if the price types have not loaded yet.
     */
    private List<ModelVoucher> convertModel(List<GetVoucherResponse> list) {
        if (list == null) {
            return null;
        }
        List<ModelVoucher> arrayList = new ArrayList<>();
        for (GetVoucherResponse item : list) {
            arrayList.add(new ModelVoucher(types, item.expireDate, item.voucherCode, item.voucherType,
                    item.status, item.categoryCode, item.current_date));
        }
        return arrayList;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isGetSuccess) {
            onGetSuccess(vouchers);
        }
        if (isGetError) {
            onGetError();
        }
        if (isGetPointExpiredSuccess){
            onGetPointExpiredSuccess(expiredDate, expiredPoint, point);
        }
        if (isGetPointSuccess){
            onGetPointSuccess(point);
        }
        if (isGetScorePerVoucherSuccess){
            doOnGetScorePerVoucherSuccess(types);
        }
    }

    @Override
    public void clearVoucher() {
        getUseCase().clearCache();
    }

    @Override
    public boolean getPointAndVoucherDone() {
        return checkPoint && checkVoucher;
    }

}
