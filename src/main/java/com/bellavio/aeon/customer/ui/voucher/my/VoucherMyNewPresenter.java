/*
 * Loads the user's vouchers and point balance through the voucher use case, hands them to the
 * view, and groups vouchers whose barcodes run in sequence. Each callback stores its result in a
 * field and raises a pending flag. Delivery is skipped while the view is missing or stopped, and
 * onViewStart replays it later. A non-empty voucher list also triggers a second point fetch that
 * posts a sticky HomeRefreshPointEvent. The checked-voucher helpers work on the not-expired
 * subset, which is computed only when the list reaches the view.
 */
package com.bellavio.aeon.customer.ui.voucher.my;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.GetVoucherResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseGetVoucher;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.home.events.HomeRefreshPointEvent;
import com.bellavio.aeon.customer.ui.voucher.VoucherHelper;
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherContainerFragment;
import com.bellavio.aeon.customer.ui.voucher.model.ModelGroupVoucher;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoucherMyNewPresenter extends BaseAppPresenter<VoucherMyNewContract.View, UseCaseGetVoucher>
        implements VoucherMyNewContract.Presenter<VoucherMyNewContract.View> {
    private List<ModelGroupVoucher> groups;

    private List<ModelVoucher> vouchers;

    private List<ModelVoucher> vouchersNotExpired;

    /**
     * Pending flags such as this one, isGetError and isGetPointSuccess are set in a callback and
     * cleared only after the view has actually received that result, so onViewStart can tell what
     * still needs replaying.
     */
    private boolean isGetSuccess = false;

    /**
     * Stays null until a point fetch succeeds, so getPointValue can return null.
     */
    private Integer point = null;
    private boolean isGetPointSuccess = false;

    private boolean isGetError = false;

    @Override
    public void refresh() {
        // Drops cached results and the error and point flags so that stale data is not replayed
        // while the reload runs.
        this.vouchers = null;
        this.groups = null;
        this.vouchersNotExpired = null;
        this.isGetError = false;
        this.point = null;
        this.isGetPointSuccess = false;

        // clear Voucher
        clearVoucher();
        // The use-case cache is cleared before the new request is made.
        getVoucherList();
    }

    private void refreshPoint() {
        // The profile returned here is not stored. A success only posts a sticky event, which
        // EventBus keeps and delivers even to a home-screen subscriber that registers afterwards.
        getUseCase().getPoint(handleCallBackSilence(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse data, String message) {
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
                onGetPointSuccess(data.point);
            }
        }));
    }

    /**
     * The point is stored before the view checks, so a replay from onViewStart can resend the same
     * value.
     */
    private void onGetPointSuccess(Integer point) {
        this.point = point;
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetPointSuccess(this.point);
        isGetPointSuccess = false;
    }

    @Override
    public Integer getPointValue() {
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
                // The flag is raised before delivery, so a list that arrives while the view is
                // stopped is replayed in onViewStart.
                isGetSuccess = true;
                onGetSuccess(convertModel(data));
                // Points are fetched again only when at least one voucher came back.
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

        // The not-expired subset needs the view's context, so it is only built here; until then
        // the checked-voucher methods see an empty list and a count of 0.
        this.vouchersNotExpired = VoucherHelper.getNotExpiredList(getView().getContext(), vouchers);
        getView().onGetVoucherListSuccess(vouchers);
        // The groups were filled by convertModel during the same callback, before onGetSuccess
        // ran.
        getView().onGetGroupListSuccess(groups);
        isGetSuccess = false;
    }

    /**
     * Null data yields an empty voucher list and a new empty group list. Otherwise the existing
     * groups list is cleared in place and rebuilt in the same pass that converts each item.
     */
    private List<ModelVoucher> convertModel(List<GetVoucherResponse> data) {
        List<ModelVoucher> tmp;
        if (data == null) {
            groups = new ArrayList<>();
            return new ArrayList<>();
        } else {
            tmp = new ArrayList<>();
        }
        if (groups == null) {
            groups = new ArrayList<>();
        }
        groups.clear();
        ModelGroupVoucher lastGroup = null;
        for (GetVoucherResponse item : data) {
            ModelVoucher modelVoucher = new ModelVoucher(
                    AddVoucherContainerFragment.types,
                    item.expireDate,
                    item.voucherCode,
                    item.voucherType,
                    item.status,
                    item.categoryCode,
                    item.current_date
            );
            tmp.add(modelVoucher);
            lastGroup = makeGroupList(lastGroup, modelVoucher);
        }
        return tmp;
    }

    /**
     * A voucher joins the last group only if canGroup matches it against that group's newest
     * voucher; an in-progress voucher always opens its own group. For example, same-type,
     * same-status barcodes 1001, 1002, 1003 form one group of three with summed totalPrice and
     * isGroup true, and 1005 then starts a new group.
     */
    private ModelGroupVoucher makeGroupList(ModelGroupVoucher lastGroup, ModelVoucher modelVoucher) {
        if (lastGroup == null) {
            return createNewGroupItem(modelVoucher);
        } else {
            // old group
            if (modelVoucher.isInProgress()) return createNewGroupItem(modelVoucher);
            ModelVoucher preModelVoucher = lastGroup.vouchers.get(lastGroup.vouchers.size() - 1);
            if (canGroup(modelVoucher, preModelVoucher)) {
                lastGroup.vouchers.add(modelVoucher);
                lastGroup.totalPrice += modelVoucher.getValue();
                lastGroup.isGroup = true;
                return lastGroup;
            } else {
                return createNewGroupItem(modelVoucher);
            }
        }
    }

    private boolean canGroup(ModelVoucher modelVoucher, ModelVoucher preModelVoucher) {
        try {
            boolean isSameStatus = preModelVoucher.isExpired(DataProvider.provideContext()) == modelVoucher.isExpired(DataProvider.provideContext());
            boolean isSameType = preModelVoucher.type.equals(modelVoucher.type);
            long preBarcode = preModelVoucher.barCodeNumber();
            long barcode = modelVoucher.barCodeNumber();
            // Adjacency works in either direction, and only the immediately previous voucher is
            // compared.
            boolean isOrder = (preBarcode + 1) == barcode || (preBarcode - 1) == barcode;

            return isSameStatus && isSameType && isOrder;
        } catch (Exception err) {
            return false;
        }
    }

    /**
     * The group is added to groups before it is filled. Its date, current_date and starting
     * totalPrice come from this first voucher.
     */
    private ModelGroupVoucher createNewGroupItem(ModelVoucher modelVoucher) {
        ModelGroupVoucher group = new ModelGroupVoucher();
        groups.add(group);
        group.vouchers.add(modelVoucher);
        group.date = modelVoucher.date;
        group.current_date = modelVoucher.current_date;
        group.totalPrice = modelVoucher.getValue();
        group.isGroup = false;
        return group;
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
        if (vouchersNotExpired != null)
            for (ModelVoucher model : vouchersNotExpired) {
                if (model.isChecked) tmp.add(model);
            }
        return tmp;
    }

    @Override
    public void setCheckedVouchers(long checkedValue) {
        if (vouchersNotExpired != null) {
            int idx = 0;
            for (ModelVoucher model : vouchersNotExpired) {
                model.isChecked = false;
                if (idx < checkedValue && !model.isInProgress()) {
                    idx++;
                    model.isChecked = true;
                }
            }
        }
    }

    @Override
    public long getVouchersCount() {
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
