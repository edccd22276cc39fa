/*
 * Displays an alert from layout fragment_popup_receive_gift_alert with agree and cancel buttons.
 * Setup fixes the window width relative to the screen and makes the background transparent. Each
 * button then reports a boolean through setDataBack and hides the dialog. Back presses are
 * swallowed by the custom Dialog, and while the view is started an EventRestartApp from the event
 * bus closes it.
 */
package com.bellavio.aeon.customer.ui.home.popup.giftdetail;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;
import com.bellavio.aeon.customer.utils.views.ScreenUtils;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopupReceiveGiftAlertFragment extends BaseDialogFragment<PopupReceiveGiftAlertContract.Presenter> implements PopupReceiveGiftAlertContract.View {

    @BindView(R.id.agreeButton)
    AeonTextView agreeButton;
    @BindView(R.id.cancelButton)
    AeonTextView cancelButton;

    public static PopupReceiveGiftAlertFragment newInstance(boolean cancelOnTouchOutside, DismissListener dismissListener) {
        PopupReceiveGiftAlertFragment fragment = new PopupReceiveGiftAlertFragment();
        fragment.setCancelOnTouchOutside(cancelOnTouchOutside);
        fragment.setDismissListener(dismissListener);
        fragment.setDialogSize();
        return fragment;
    }

    @Override
    protected Class<PopupReceiveGiftAlertContract.Presenter> providePresenter() {
        return PopupReceiveGiftAlertContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        // Width is the screen width minus twice space_52. With a 720 px screen and a 100 px
        // dimension the dialog is 520 px wide, and its height wraps the content.
        int dialogWidth = ScreenUtils.getScreenWidth(getContext()) - (2 * getResources().getDimensionPixelSize(R.dimen.space_52));
        getDialog().getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any exception from the null checks is ignored, which leaves the window's default
        // background in place.
        try {
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception ignored) {
        }

        agreeButton.setOnClickListener(new com.bellavio.aeon.customer.customview.OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // True here and false on cancel are the only data this dialog hands back.
                setDataBack(true);
                hide(2);
            }
        });
        cancelButton.setOnClickListener(new com.bellavio.aeon.customer.customview.OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                setDataBack(false);
                hide(2);
            }
        });

    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The empty onBackPressed body means the back key never dismisses this dialog.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // to disable back press
            }
        };
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Registration is paired with unregisterEventBus in onViewStop, so events are handled only
        // while the view is started.
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_popup_receive_gift_alert;
    }

    /**
     * The Object parameter subscribes to every event type. Sticky delivery lets a restart event
     * posted earlier still close this dialog on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        try {
            if(event instanceof EventRestartApp) {
                hide(2);
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    @Override
    protected void beginFlow(View view) {

    }
}
