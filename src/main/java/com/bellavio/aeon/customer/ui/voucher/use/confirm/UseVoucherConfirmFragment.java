/*
 * Dialog that asks for a staff id, looks it up through the presenter and returns the resulting int
 * id to its caller through the dismiss listener. The confirm button is enabled only while the
 * field has text, and pressing it sends the trimmed text to the presenter. On success the id is
 * stored as the result and the dialog closes with code 1; cancel or an EventRestartApp closes it
 * with code 2. The event bus is registered only between view start and view stop.
 */
package com.bellavio.aeon.customer.ui.voucher.use.confirm;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UseVoucherConfirmFragment extends BaseDialogFragment<UseVoucherConfirmContract.Presenter> implements UseVoucherConfirmContract.View {

    @BindView(R.id.editId)
    PasswordViewStaff editId;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;

    @Override
    protected int provideLayout() {
        return R.layout.fragment_voucher_use_confirm;
    }

    /**
     * Touching outside does not dismiss the dialog, so it ends only through its buttons or a
     * restart event.
     */
    public static UseVoucherConfirmFragment newInstance(BaseDialogFragment.DismissListener<Integer> dismissListener) {
        UseVoucherConfirmFragment fragment = new UseVoucherConfirmFragment();
        fragment.setCancelOnTouchOutside(false);
        fragment.setDismissListener(dismissListener);
        return fragment;
    }

    @Override
    protected Class<UseVoucherConfirmContract.Presenter> providePresenter() {
        return UseVoucherConfirmContract.Presenter.class;
    }

    @Override
    protected void setupViews(android.view.View view) {
        // The button stays disabled until the text listener sees input.
        buttonConfirm.setEnabled(false);
        buttonConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                // The text is trimmed, so an id made only of spaces reaches the presenter as empty
                // and gets the empty-id message.
                getPresenter().getStaffInfo(editId.getText().toString().trim());
            }
        });
        buttonCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                hide(2);
            }
        });
        editId.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String value) {
                if (value.length() == 0) {
                    buttonConfirm.setEnabled(false);
                } else {
                    buttonConfirm.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void beginFlow(android.view.View view) {
        // Posted with zero delay, so the keyboard is requested after the current main-thread work
        // has finished; any failure is ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    showKeyboard(editId.getEditText());
                } catch (Exception e) {
                }
            }
        }, 0);
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    public void onStaffIdEmpty() {
        showMessage(getString(R.string.message_usevoucher_employeeid_blank));
    }

    @Override
    public void onGetStaffInfoSuccess(int staffId) {
        // The id is set as the result before the dialog hides with code 1.
        setDataBack(staffId);
        hide(1);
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
     * Because the subscription is sticky, an EventRestartApp posted before registration is still
     * delivered when the view starts; exceptions are logged rather than thrown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object o) {
        try {
            if (o instanceof EventRestartApp) {
                hide(2);
            }
        } catch (Exception e) {
            logError(e);
        }
    }
}
