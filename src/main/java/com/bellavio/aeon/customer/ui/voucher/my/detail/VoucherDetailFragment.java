/*
 * Dialog that shows one voucher's expiry message, value and description, and lets the user choose
 * to use it. newInstance attaches the voucher and a dismiss listener, and setupViews fills the
 * three texts from that voucher. The use button closes the dialog with dismiss type 1 so the
 * caller can continue the use flow. The voucher is saved to a Bundle under "VOUCHER" and read back
 * from it, and the event bus subscription lasts only from onViewStart to onViewStop.
 */
package com.bellavio.aeon.customer.ui.voucher.my.detail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;
import com.bellavio.aeon.customer.utils.data.DateUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherDetailFragment extends BaseDialogFragment<VoucherDetailContract.Presenter> implements VoucherDetailContract.View {

    @BindView(R.id.textExpired)      TextView textExpired;
    @BindView(R.id.textPrice)        TextView textPrice;
    @BindView(R.id.textContent)      TextView textContent;
    @BindView(R.id.buttonUse)        AeonButton buttonUse;

    /**
     * The voucher on screen, set through newInstance or restored in onLoadSaveData, and read by
     * setupViews.
     */
    private ModelVoucher data;

    /**
     * setData returns the same instance, so the voucher is attached before the dismiss listener is
     * set on the dialog that is returned.
     */
    public static VoucherDetailFragment newInstance(ModelVoucher data, BaseDialogFragment.DismissListener dismissListener) {
        VoucherDetailFragment dialog = new VoucherDetailFragment().setData(data);
        dialog.setDismissListener(dismissListener);
        return dialog;
    }

    private VoucherDetailFragment setData(ModelVoucher data) {
        this.data = data;
        return this;
    }

    @Override
    protected Class<VoucherDetailContract.Presenter> providePresenter() {
        return VoucherDetailContract.Presenter.class;
    }

    @Override
    protected void setupViews(android.view.View view) {
        buttonUse.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                data = null;
                // dismiss type 1: the user chose to use the voucher
                hide(1);
            }
        });

        // isExpired only chooses the wording; both messages show data.date formatted by DateUtils.
        if (data.isExpired(getContext()))
            textExpired.setText(getString(R.string.voucher_message_voucherexpired, DateUtils.formatDate(getContext(), data.date)));
        else
            textExpired.setText(getString(R.string.voucher_message_expireddate, DateUtils.formatDate(getContext(), data.date)));

        textPrice.setText(data.title + getString(R.string.money_unit));

        textContent.setText(getString(R.string.yourvoucher_voucher_detail_content, String.valueOf(data.price), data.title));
    }

    @Override
    protected void beginFlow(android.view.View view) {

    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_voucher_detail;
    }


    @Override
    protected void setupNavigationTitle() {
    }



    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // The key "VOUCHER" must match the one onLoadSaveData reads, or the restored dialog gets a
        // null voucher.
        bundle.putSerializable("VOUCHER", data);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        this.data = (ModelVoucher) data.getSerializable("VOUCHER");
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    /**
     * Sticky, so an EventRestartApp posted while the dialog was stopped still arrives when
     * onViewStart registers again. It closes the dialog with dismiss type 2, which the list
     * screen's listener ignores because it acts only on type 1. Any exception is logged, not
     * thrown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        try {
            if (event instanceof EventRestartApp)
                hide(2);
        } catch (Exception e) { logError(e); }
    }

}
