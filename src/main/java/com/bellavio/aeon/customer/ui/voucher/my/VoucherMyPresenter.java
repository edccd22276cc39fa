/*
 * Loads the user's vouchers and point balance through the voucher use case and hands them to the
 * view without grouping. Callback results are stored with pending flags and replayed in
 * onViewStart when the view was missing or stopped. On delivery, the vouchers are also classified
 * by progress and expiry so the view can choose one expiry notice. A non-empty list triggers a
 * second point fetch that posts a sticky HomeRefreshPointEvent.
 */
package com.bellavio.aeon.customer.ui.voucher.my;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.GetVoucherResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseGetVoucher;
import com.bellavio.aeon.customer.ui.home.events.HomeRefreshPointEvent;
import com.bellavio.aeon.customer.ui.voucher.VoucherHelper;
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherContainerFragment;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoucherMyPresenter extends BaseAppPresenter<VoucherMyContract.View, UseCaseGetVoucher>
        implements VoucherMyContract.Presenter<VoucherMyContract.View> {

    private List<ModelVoucher> vouchers;

    private List<ModelVoucher> vouchersNotExpired;

    private boolean isGetSuccess = false;

    /**
     * -1 means no point has been received yet; refresh resets it to that value.
     */
    private long point = -1;
    private boolean isGetPointSuccess = false;

    private boolean isGetError = false;

    @Override
    public void refresh() {
        this.vouchers = null;
        this.vouchersNotExpired = null;
        this.isGetPointSuccess = false;
        this.isGetError = false;
        this.point = -1;

        // clear Voucher
        clearVoucher();
        getVoucherList();
    }

    private void refreshPoint() {
        getUseCase().getPoint(handleCallBackSilence(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse data, String message) {
                // The sticky event is kept by EventBus, so a home screen that subscribes later
                // still gets the refresh signal.
                EventBus.getDefault().postSticky(new HomeRefreshPointEvent());
            }
        }));
    }

    @Override
    public void getPoint() {
        getUseCase().getPoint(handleCallBackSilence(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse data, String message) {
                isGetPointSuccess = true;
                // The profile's point is narrowed with intValue and then widened to long by
                // onGetPointSuccess.
                onGetPointSuccess(data.point.intValue());
            }
        }));
    }

    private void onGetPointSuccess(long point) {
        this.point = point;
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetPointSuccess(this.point);
        isGetPointSuccess = false;
    }

    @Override
    public long getPointValue() {
        return point;
    }

    @Override
    public void getVoucherList() {
        // Skips the request while the base presenter reports that a load is already running.
        if (isLoadingData) return;
        showLoading(false);

        getUseCase().getVoucherList(handleCallBackSilence(false, new DataCallBack<List<GetVoucherResponse>>() {
            @Override
            public void onSuccess(List<GetVoucherResponse> data, String message) {
                // The flag is raised before delivery so that onViewStart can replay a list that
                // arrived while the view was stopped.
                isGetSuccess = true;
                onGetSuccess(convertModel(data));
                if(data != null && data.size() > 0) refreshPoint();
            }

            @Override
            public void onError(Throwable error, String message, int errorCode) {
                super.onError(error, message, errorCode);
                isGetError = true;
                onGetError();
            }
        }));
    }

    private void onGetError() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetVoucherListError();
        isGetError = false;
    }

    private void onGetSuccess(List<ModelVoucher> vouchers) {
        this.vouchers = vouchers;
        if (getView() == null) return;
        if (isViewStop()) return;

        this.vouchersNotExpired = VoucherHelper.getNotExpiredList(getView().getContext(), vouchers);
        // A null or empty list (convertModel returns null for null data) is reported as zero
        // exportable vouchers with no date.
        if (vouchers == null || vouchers.isEmpty()) {
            getView().onCheckExpiredDate(0, null);
        } else {
            checkExpiredVoucher(vouchers);
        }
        getView().onGetVoucherListSuccess(vouchers);

        isGetSuccess = false;
    }

    /**
     * Counts in-progress vouchers. Among vouchers that pass isHasLeftThan30Days, unexpired ones
     * count as exportable only if they share the date of the first such voucher, and expired ones
     * are counted separately. For example, unexpired dates D1, D1, D2 give canExport 2 and D1 as
     * the date. In-progress vouchers outrank everything else, then exportable ones, then expired
     * ones.
     */
    private void checkExpiredVoucher(List<ModelVoucher> vouchers) {
        if (getView() == null) return;
        if (isViewStop()) return;

        int inProgress = 0;
        int canExport = 0;
        int expired = 0;
        String date = null;
        for (ModelVoucher voucher : vouchers) {
            if (voucher.isInProgress()) {
                ++inProgress;
            }
            if (voucher.isHasLeftThan30Days(getView().getContext())) {
                if (!voucher.isExpired(getView().getContext())) {
                    if (date == null) {
                        date = voucher.date;
                    } else if (!date.equals(voucher.date))
                        continue;
                    ++canExport;
                } else {
                    ++expired;
                }
            }
        }

        if (inProgress > 0) {
            getView().onVouchersInProgress(inProgress);
        } else {
            if (canExport > 0) {
                getView().onCheckExpiredDate(canExport, DateUtils.formatDate(getView().getContext(), date));
            } else if (expired > 0) {
                // All vouchers count as expired only if every voucher in the list was counted. Any
                // voucher that fails isHasLeftThan30Days, or is skipped for its date, turns this
                // into the "some" case.
                if (expired == vouchers.size()) {
                    getView().onAllVoucherExpired();
                } else {
                    getView().onSomeVoucherExpired(expired);
                }
            } else {
                getView().onCheckExpiredDate(0, null);
            }

        }
    }

    /**
     * Returns null, not an empty list, when data is null.
     */
    private List<ModelVoucher> convertModel(List<GetVoucherResponse> data) {
        List<ModelVoucher> tmp = null;
        if (data != null) {
            tmp = new ArrayList<>();

            for (GetVoucherResponse item : data) {
                tmp.add(new ModelVoucher(
                        AddVoucherContainerFragment.types,
                        item.expireDate,
                        item.voucherCode,
                        item.voucherType,
                        item.status,
                        item.categoryCode,
                        item.current_date
                ));
            }
        }
        return tmp;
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
        if (isGetPointSuccess) {
            onGetPointSuccess(point);
        }
    }

    @Override
    public List<ModelVoucher> getCheckedVouchers() {
        List<ModelVoucher> tmp = new ArrayList<>();
        for (ModelVoucher model : vouchersNotExpired)
            if (model.isChecked) tmp.add(model);
        return tmp;
    }

    @Override
    public void setCheckedVouchers(long checkedValue) {
        // Marks entries at positions below checkedValue and clears the rest, without skipping
        // in-progress vouchers. With checkedValue 2 and four vouchers, positions 0 and 1 are
        // checked.
        for(int idx = 0; idx < vouchersNotExpired.size(); ++idx) {
            vouchersNotExpired.get(idx).isChecked = (idx < checkedValue);
        }
    }

    @Override
    public long getVouchersCount() {
        // Returns 0 until a voucher list has been delivered to the view.
        if (this.vouchersNotExpired == null) return 0;
        return this.vouchersNotExpired.size();
    }

    // remove all voucher
    @Override
    public void clearVoucher() {
        // clear cache
        getUseCase().clearCache();
    }
}
