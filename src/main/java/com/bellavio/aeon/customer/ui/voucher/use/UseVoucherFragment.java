/*
 * Shows the vouchers passed in for use, counts how many are scanned in the list, and asks the
 * presenter to deactivate them. The Done button opens a warning dialog with the scanned and total
 * counts. Confirming with at least one scanned voucher sends the staff code and the scanned
 * vouchers to deactiveVoucher. onDeactiveSuccess then posts three sticky events and leaves the
 * screen. For group use, a header shows the shared barcode prefix and the range from the first to
 * the last barcode. Staff code, group flag and vouchers are saved into and restored from a Bundle.
 */
package com.bellavio.aeon.customer.ui.voucher.use;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.ui.voucher.model.ModelListVoucher;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.voucher.use.adapter.UseVoucherAdapter;
import com.bellavio.aeon.customer.ui.voucher.use.warn.UseVoucherWarnFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.List;

public class UseVoucherFragment extends BaseFragment<UseVoucherContract.Presenter> implements UseVoucherContract.View {
    @BindView(R.id.recyclerBarcode)
    LoadMoreRecyclerView recyclerBarcode;
    UseVoucherAdapter adapter;
    @BindView(R.id.buttonDone)
    Button buttonDone;
    /**
     * staffCode is forwarded unchanged to deactiveVoucher. isGroup chooses between the barcode
     * range header and hiding it.
     */
    private int staffCode;
    private boolean isBack, isGroup;
    /**
     * The list is wrapped so it can be stored in the Bundle as one Serializable.
     */
    private ModelListVoucher modelListVoucher = new ModelListVoucher();
    @BindView(R.id.layoutGroup)
    LinearLayout layoutGroup;
    @BindView(R.id.textFirstCode)
    TextView textFirstCode;
    @BindView(R.id.textRangeStart)
    TextView textRangeStart;
    @BindView(R.id.textCount)
    TextView textCount;
    @BindView(R.id.textRangeEnd)
    TextView textRangeEnd;

    /**
     * The arguments are kept in instance fields, and setSaveData carries them across recreation.
     */
    public static UseVoucherFragment newInstance(int staffCode,
                                          List<ModelVoucher> vouchers, boolean isGroup) {
        return new UseVoucherFragment().setVouchers(vouchers).setStaffCode(staffCode).setIsGroup(isGroup);
    }

    private UseVoucherFragment setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
        return this;
    }

    private UseVoucherFragment setStaffCode(int staffCode) {
        this.staffCode = staffCode;
        return this;
    }

    public UseVoucherFragment setVouchers(List<ModelVoucher> vouchers) {
        this.modelListVoucher.vouchers = vouchers;
        return this;
    }

    @Override
    protected Class<UseVoucherContract.Presenter> providePresenter() {
        return UseVoucherContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        AnalyticsHelper.trackScreen(myActivity(),"USE_SINGLE_VOUCHER");
        headerHelper.enableHeader(getString(R.string.scanvoucher_title_usevoucher));

        buttonDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // Clearing isBack means dismissing the dialog with any key other than 1 keeps the
                // user on this screen.
                isBack = false;
                List<ModelVoucher> scanItems = adapter.getScanItems();
                // The scanned count decides later whether confirming deactivates vouchers or just
                // leaves.
                showWarnDialog(scanItems.size(), adapter.getData().size());
            }
        });

        setupList();
        // modelListVoucher.vouchers must be non-null here, because its size is read before
        // beginFlow's null check.
        setCount(0, modelListVoucher.vouchers.size());
    }

    private void setupList() {
        adapter = new UseVoucherAdapter();
        adapter.setItemListener(new UseVoucherAdapter.ItemListener() {
            @Override
            public void onCheckChange(int checkCount, int total) {
                setCount(checkCount, total);
            }

            @Override
            public void onRetryClick() {

            }
        });
        recyclerBarcode.setAdapter(adapter);
    }

    private void setCount(int count, int total) {
        textCount.setText(String.format("%d/%d", count, total));
    }

    @Override
    protected void beginFlow(View view) {
        if (isGroup) {
            setDataHeadGroup(2);
        } else {
            layoutGroup.setVisibility(View.GONE);
        }
        if (modelListVoucher != null) {
            adapter.addData(modelListVoucher.vouchers);
            adapter.clearScanItem();
        }
    }

    /**
     * stringLength is widened one digit at a time until the last barcode's numeric suffix exceeds
     * the first's, or only one leading character is left. For example, with ABC1299 and ABC1300:
     * at length 2 the suffixes are 99 and 00, so 0 ≤ 99 and it widens. At length 3 they are 299
     * and 300, so it shows prefix ABC1 with range 299 to 300. The suffixes must be digits or
     * Long.parseLong throws, and at least one voucher is required.
     */
    private void setDataHeadGroup(int stringLength) {
        layoutGroup.setVisibility(View.VISIBLE);
        String firstCode = modelListVoucher.vouchers.get(0).barcode;
        String lastCode = modelListVoucher.vouchers.get(modelListVoucher.vouchers.size() - 1).barcode;
        String codeSplit1 = firstCode.substring(firstCode.length() - stringLength);
        String codeSplit2 = lastCode.substring(lastCode.length() - stringLength);
        if (Long.parseLong(codeSplit2) <= Long.parseLong(codeSplit1)) {
            if (stringLength < firstCode.length() - 1) {
                setDataHeadGroup(stringLength + 1);
                return;
            }
        }
        // The prefix is taken only from the first barcode.
        textFirstCode.setText(firstCode.substring(0, firstCode.length() - stringLength));
        textRangeStart.setText(codeSplit1);
        textRangeEnd.setText(codeSplit2);
    }

    @Override
    public void onDeactiveSuccess() {
        // One sticky event is posted for each of the three kinds before the screen is forced back.
        postStickyEvent(new UseVoucherEvent.List());
        postStickyEvent(new UseVoucherEvent.Point());
        postStickyEvent(new UseVoucherEvent.My());
        forceMoveBack();
    }

    @Override
    protected Bundle setSaveData() {
        // These keys must match the ones read back in onLoadSaveData.
        Bundle bundle = new Bundle();
        bundle.putInt("STAFF_CODE", staffCode);
        bundle.putBoolean("IS_GROUP", isGroup);
        bundle.putSerializable("VOUCHERS", modelListVoucher);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        staffCode = bundle.getInt("STAFF_CODE");
        isGroup = bundle.getBoolean("IS_GROUP");
        modelListVoucher = (ModelListVoucher) bundle.getSerializable("VOUCHERS");
    }

    private void showWarnDialog(int count, int total) {
        showDialog(UseVoucherWarnFragment.newInstance(count, total, new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss(int key, Object data) {
                // Key 1 confirms. With zero scanned vouchers, confirming only leaves the screen,
                // and nothing is deactivated.
                if (key == 1) {
                    if (count != 0) {
                        // The scanned items are read again at confirm time, not taken from the
                        // count shown in the dialog.
                        getPresenter().deactiveVoucher(staffCode, adapter.getScanItems());
                    } else {
                        goBack();
                    }
                } else {
                    if (isBack) {
                        goBack();
                    }
                }
            }
        }));
    }

    private void goBack() {
        forceMoveBack();
    }

    @Override
    protected boolean onBackPressed() {
        return false;
    }


    @Override
    protected int provideLayout() {
        return R.layout.fragment_voucher_use;
    }

    @Override
    protected void setupNavigationTitle() {

    }
}
