/*
 * Loads the user's vouchers through the use case, turns each response item into a ModelVoucher and
 * builds a second list of ModelGroupVoucher rows in the same pass. A group merges vouchers that
 * follow each other and share type, expiry state and adjacent barcode numbers. Results reach the
 * view only while it is attached and not stopped. Otherwise the isGetSuccess or isGetError flag
 * stays set, and onViewStart delivers the pending result later. The groups field is filled by
 * convertModel and createNewGroupItem, then read by onGetSuccess.
 */
package com.bellavio.aeon.customer.ui.voucher.my.list;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.GetVoucherResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseGetVoucher;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherContainerFragment;
import com.bellavio.aeon.customer.ui.voucher.model.ModelGroupVoucher;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.ArrayList;
import java.util.List;

public class VoucherListPresenter extends BaseAppPresenter<VoucherListContract.View, UseCaseGetVoucher>
        implements VoucherListContract.Presenter<VoucherListContract.View> {

    private List<ModelGroupVoucher> groups;
    private List<ModelVoucher> vouchers;
    private boolean isGetSuccess = false;
    private boolean isGetError = false;

    @Override
    public void getVoucherList() {
        // Returns early while isLoadingData is set, so a second call during a load starts no new
        // request.
        if (isLoadingData) return;
        showLoading(false);
        getUseCase().getVoucherList(handleCallBack(false, new DataCallBack<List<GetVoucherResponse>>() {
            @Override
            public void onSuccess(List<GetVoucherResponse> response, String message) {
                // The flag is set before delivery; onGetSuccess clears it only once the view has
                // received the data, so a stopped view gets it again in onViewStart.
                isGetSuccess = true;
                onGetSuccess(convertModel(response));
            }

            @Override
            public void onError(Throwable e, String message, int errorCode) {
                // Runs the base callback's error handling before recording the pending error.
                super.onError(e, message, errorCode);
                isGetError = true;
                onGetError();
            }
        }));
    }

    /**
     * Shows the error only on an attached, started view; otherwise isGetError stays true for the
     * replay in onViewStart.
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

    private void onGetSuccess(List<ModelVoucher> vouchers) {
        // Stored before the view checks so the replay in onViewStart has the list even when
        // delivery is skipped now.
        this.vouchers = vouchers;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetVoucherListSuccess(vouchers);
        // groups was rebuilt by convertModel in the same callback, so it matches the voucher list
        // just sent.
        getView().onGetGroupListSuccess(groups);
        isGetSuccess = false;
    }

    /**
     * A null response resets both lists to empty. An empty response clears groups and returns an
     * empty list. Otherwise each item keeps its order, and the current group is passed from one
     * makeGroupList call to the next.
     */
    private List<ModelVoucher> convertModel(List<GetVoucherResponse> response) {
        if (response == null) {
            groups = new ArrayList<>();
            return new ArrayList<>();
        }
        List<ModelVoucher> vouchers = new ArrayList<>();
        ModelGroupVoucher preItem = null;
        if (groups == null) {
            groups = new ArrayList<>();
        }
        groups.clear();
        for (GetVoucherResponse item : response) {
            ModelVoucher v = new ModelVoucher(
                    AddVoucherContainerFragment.types,
                    item.expireDate, item.voucherCode,
                    item.voucherType, item.status,
                    item.categoryCode, item.current_date);
            vouchers.add(v);
            preItem = makeGroupList(preItem, v);
        }
        return vouchers;
    }

    /**
     * Returns the group that the next voucher will be compared with. Example with barcodes 100,
     * 101, 103 of the same type and expiry state: 100 opens a group, and 101 joins it, adding its
     * value and setting isGroup. 103 is neither 100 nor 102, so it opens a new group.
     */
    private ModelGroupVoucher makeGroupList(ModelGroupVoucher preItem, ModelVoucher v) {
        ModelGroupVoucher item = preItem;
        if (preItem == null) {
            item = createNewGroupItem(v);
        } else {
            // An in-progress voucher never joins the previous group and always opens its own.
            if (v.isInProgress()) {
                item = createNewGroupItem(v);
            } else if (canGroup(v, preItem.vouchers.get(preItem.vouchers.size() - 1))) {
                preItem.vouchers.add(v);
                preItem.totalPrice += v.getValue();
                preItem.isGroup = true;
            } else {
                item = createNewGroupItem(v);
            }
        }
        return item;
    }

    // Vouchers group together when they share type and expiry state and have adjacent barcode numbers
    private boolean canGroup(ModelVoucher v, ModelVoucher preVoucher) {
        // Any exception thrown by these checks counts as not groupable, so the voucher opens its
        // own group.
        try {
            boolean sameExpired = preVoucher.isExpired(DataProvider.provideContext()) == v.isExpired(DataProvider.provideContext());
            boolean sameType = preVoucher.type.equals(v.type);
            long barCodeNumber = preVoucher.barCodeNumber();
            // Adjacency works in both directions: after barcode 500, either 501 or 499 matches.
            boolean nextBarCodeNumber = barCodeNumber + 1 == v.barCodeNumber();
            boolean preBarCodeNumber = barCodeNumber - 1 == v.barCodeNumber();
            boolean sameBarCode = nextBarCodeNumber || preBarCodeNumber;
            return sameExpired && sameType && sameBarCode;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The group is added to groups at once, so groups keep the order of their first vouchers.
     * groups must be non-null, which convertModel ensures before the loop.
     */
    private ModelGroupVoucher createNewGroupItem(ModelVoucher v) {
        ModelGroupVoucher item = new ModelGroupVoucher();
        groups.add(item);
        item.vouchers.add(v);
        item.date = v.date;
        item.current_date = v.current_date;
        item.totalPrice = v.getValue();
        item.isGroup = false;
        return item;
    }

    /**
     * Replays whichever result arrived while the view was stopped; each delivery clears its own
     * flag.
     */
    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isGetSuccess) {
            onGetSuccess(vouchers);
        }
        if (isGetError) {
            onGetError();
        }
    }

    @Override
    public void clearVoucher() {
        // Only the use case cache is cleared; the lists held here are unchanged.
        getUseCase().clearCache();
    }
}
