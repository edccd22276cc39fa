/*
 * A confirmation dialog whose wording depends on how count compares with total. newInstance stores
 * both numbers, and setupViews picks one of three text sets: nothing scanned, some scanned, or all
 * scanned. Confirm hides with code 1 and Cancel with code 2; the caller learns the answer through
 * the dismiss listener. count and total are saved to and restored from a Bundle. The fragment
 * listens on the event bus while started, and a sticky EventRestartApp closes it like Cancel.
 */
package com.bellavio.aeon.customer.ui.voucher.use.warn;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UseVoucherWarnFragment extends BaseDialogFragment<UseVoucherWarnContract.Presenter> implements UseVoucherWarnContract.View {

    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;

    @BindView(R.id.textInfo)
    TextView textInfo;
    @BindView(R.id.textCountVoucher)
    TextView textCountVoucher;
    @BindView(R.id.textGuide)
    TextView textGuide;

    /**
     * count is compared with total to choose the texts; both are ints and default to 0.
     */
    private int count;
    private int total;

    /**
     * The listener is raw-typed because this dialog sends no value back, only the dismiss code.
     */
    public static UseVoucherWarnFragment newInstance(int count, int total, DismissListener dismissListener) {
        UseVoucherWarnFragment fragment = new UseVoucherWarnFragment().setData(count, total);
        fragment.setCancelOnTouchOutside(false);
        fragment.setDismissListener(dismissListener);
        return fragment;
    }

    private UseVoucherWarnFragment setData(int count, int total) {
        this.count = count;
        this.total = total;
        return this;
    }

    @Override
    protected Class<UseVoucherWarnContract.Presenter> providePresenter() {
        return UseVoucherWarnContract.Presenter.class;
    }

    @Override
    protected void setupViews(android.view.View view) {
        // With nothing counted, the count line is cleared and hidden, and both buttons get the
        // not-scanned labels.
        if (count == 0) {
            textInfo.setText(getString(R.string.popup_scanvoucher_headertitle_notscan));
            textGuide.setText(getString(R.string.popup_scanvoucher_subtitle_notscan));
            textCountVoucher.setText("");
            textCountVoucher.setVisibility(android.view.View.GONE);
            buttonCancel.setText(getString(R.string.popup_scanvoucher_notscan_button_back));
            buttonConfirm.setText(getString(R.string.popup_scanvoucher_notscan_button_idontuse));
        } else if (count < total) {
            textInfo.setText(getString(R.string.popup_scanvoucher_title, String.valueOf(count), String.valueOf(total)));
            textGuide.setText(getString(R.string.voucher_use_warn_guide_use));
            textCountVoucher.setText(getString(R.string.voucher_use_count, String.valueOf(count)));
            buttonCancel.setText(getString(R.string.popup_scanvoucher_title_scan_button_no));
            buttonConfirm.setText(getString(R.string.popup_scanvoucher_title_scan_button_confirm));
            textCountVoucher.setVisibility(android.view.View.VISIBLE);
        } else if (count == total) {
            textInfo.setText(getString(R.string.voucher_use_warn_info_all));
            textGuide.setText(getString(R.string.voucher_use_warn_guide_use));
            textCountVoucher.setText(getString(R.string.voucher_use_count, String.valueOf(count)));
            buttonCancel.setText(getString(R.string.popup_scanvoucher_title_scan_button_no));
            buttonConfirm.setText(getString(R.string.popup_scanvoucher_title_scan_button_confirm));
            // The count line is made visible again in both counted cases, so it shows whatever
            // visibility the layout gave it.
            textCountVoucher.setVisibility(android.view.View.VISIBLE);
        }

        buttonConfirm.setOnClickListener(new com.bellavio.aeon.customer.customview.OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                // Code 1 means confirm; the caller tells the two answers apart by this code.
                hide(1);
            }
        });

        buttonCancel.setOnClickListener(new com.bellavio.aeon.customer.customview.OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                // Code 2 is also what the restart handler uses, so a restart looks to the caller
                // like Cancel.
                hide(2);
            }
        });
    }

    @Override
    protected void beginFlow(android.view.View view) {
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_voucher_use_warn;
    }

    @Override
    protected Bundle setSaveData() {
        Bundle saveData = new Bundle();
        // The keys COUNT and TOTAL must match the ones read in onLoadSaveData, or the restored
        // dialog falls back to 0 and shows the nothing-scanned texts.
        saveData.putInt("COUNT", count);
        saveData.putInt("TOTAL", total);
        return saveData;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        count = bundle.getInt("COUNT");
        total = bundle.getInt("TOTAL");
    }


    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Registration is paired with unregistration in onViewStop, so only a started fragment
        // gets events.
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    /**
     * A sticky subscription delivers a restart event posted before registration; MAIN delivery
     * runs hide on the UI thread. Every event reaches this method, but only EventRestartApp closes
     * the dialog, and any exception is logged and not thrown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        try {
            if (event instanceof EventRestartApp) {
                hide(2);
            }
        } catch (Exception e) {
            logError(e);
        }
    }
}
