/*
 * Shows a two-button dialog that closes itself through hide with a code: 1 from the confirm
 * button, 2 from the cancel button. newInstance turns on cancel-on-touch-outside and stores the
 * given dismiss listener before returning the dialog. Between onViewStart and onViewStop the
 * dialog is registered on the event bus. During that window an EventRestartApp event closes it
 * with code 2, the same as cancel.
 */
package com.bellavio.aeon.customer.ui.account.register.detail.confirm;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterConfirmFragment extends BaseDialogFragment<RegisterConfirmContract.Presenter> implements RegisterConfirmContract.View {

    @BindView(2131362016)
    Button buttonCancel;
    @BindView(2131362021)
    Button buttonConfirm;

    public static RegisterConfirmFragment newInstance(DismissListener listener) {
        RegisterConfirmFragment dialog = new RegisterConfirmFragment();
        dialog.setCancelOnTouchOutside(true);
        dialog.setDismissListener(listener);
        return dialog;
    }

    @Override
    protected Class<RegisterConfirmContract.Presenter> providePresenter() {
        return RegisterConfirmContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        // Listeners are attached in setupViews, after the views have been bound, so both button
        // fields are non-null here.
        buttonConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(final View view) {
                hide(1);
            }
        });
        buttonCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(final View view) {
                hide(2);
            }
        });
    }

    @Override
    protected void beginFlow(View view) {
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_register_confirm;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        registerEventBus();
    }

    /**
     * Unregistering in onViewStop mirrors the registration in onViewStart, so a stopped dialog
     * receives no events.
     */
    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    /**
     * sticky = true also delivers the last matching event posted before registration. With
     * EventBus's default event inheritance, an Object parameter receives every posted event, so
     * the instanceof check filters them down.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        // An exception thrown while hiding is logged here instead of escaping into the event bus
        // dispatch.
        try {
            if (event instanceof EventRestartApp) {
                hide(2);
            }
        } catch (Exception e) {
            logError(e);
        }
    }
}
