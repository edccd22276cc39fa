/*
 * A confirmation dialog that shows a message supplied by the caller and returns only which button
 * closed it. newInstance stores the message, and setupViews writes it into textInfo and wires
 * Confirm to hide code 1 and Cancel to hide code 2. The message is saved in the Bundle and read
 * back on restore. While started, the fragment listens on the event bus and closes with code 2 on
 * a sticky EventRestartApp.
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

public class UseVoucherWarnNewFragment extends BaseDialogFragment<UseVoucherWarnNewContract.Presenter> implements UseVoucherWarnNewContract.View {

    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;

    @BindView(R.id.textInfo)
    TextView textInfo;

    /**
     * This is the only state; the button labels come from the layout.
     */
    private String message;

    public static UseVoucherWarnNewFragment newInstance(String message, DismissListener dismissListener) {
        UseVoucherWarnNewFragment fragment = new UseVoucherWarnNewFragment().setData(message);
        fragment.setCancelOnTouchOutside(false);
        fragment.setDismissListener(dismissListener);
        return fragment;
    }

    private UseVoucherWarnNewFragment setData(String message) {
        this.message = message;
        return this;
    }

    @Override
    protected Class<UseVoucherWarnNewContract.Presenter> providePresenter() {
        return UseVoucherWarnNewContract.Presenter.class;
    }

    @Override
    protected void setupViews(android.view.View view) {
        // A null message, whether passed in or missing after restore, leaves the text view empty.
        textInfo.setText(message);

        buttonConfirm.setOnClickListener(new com.bellavio.aeon.customer.customview.OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                // Code 1 marks confirm for the dismiss listener, as in the count warning dialog.
                hide(1);
            }
        });

        buttonCancel.setOnClickListener(new com.bellavio.aeon.customer.customview.OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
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
        return R.layout.fragment_voucher_use_warn_new;
    }

    @Override
    protected Bundle setSaveData() {
        Bundle saveData = new Bundle();
        // The key MESSAGE must match the one read in onLoadSaveData.
        saveData.putString("MESSAGE", message);
        return saveData;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        message = bundle.getString("MESSAGE");
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Paired with unregisterEventBus in onViewStop.
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    /**
     * Sticky and on the main thread: a restart event posted earlier is delivered on register, and
     * only EventRestartApp closes the dialog; any exception is logged.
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
