/*
 * Shows a one-button confirmation from layout fragment_popup_receive_gift_success. It uses the
 * same sizing, transparent background and event-bus restart handling as the two-button popups. The
 * close view only hides the dialog and sends nothing through setDataBack. It names the
 * receive-gift alert contract's Presenter and View types, and back-key handling comes from the
 * inherited dialog creation.
 */
package com.bellavio.aeon.customer.ui.home.popup.giftdetail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

public class PopupReceiveGiftSuccessFragment extends BaseDialogFragment<PopupReceiveGiftAlertContract.Presenter> implements PopupReceiveGiftAlertContract.View {

    @BindView(R.id.closeView)
    AeonTextView closeView;

    public static PopupReceiveGiftSuccessFragment newInstance(boolean cancelOnTouchOutside, DismissListener dismissListener) {
        PopupReceiveGiftSuccessFragment fragment = new PopupReceiveGiftSuccessFragment();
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
        // As in the other popups, a 1080 px screen with a 150 px dimension gives a 780 px wide
        // dialog whose height follows its content.
        int dialogWidth = ScreenUtils.getScreenWidth(getContext()) - (2 * getResources().getDimensionPixelSize(R.dimen.space_52));
        getDialog().getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The requireNonNull chain throws on a missing dialog or window, and the empty catch keeps
        // that from stopping setup.
        try {
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception ignored) {
        }

        closeView.setOnClickListener(new com.bellavio.aeon.customer.customview.OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // No setDataBack call comes before this hide, unlike in the two-button popups.
                hide(2);
            }
        });


    }

    @Override
    protected void setupNavigationTitle() {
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

    @Override
    protected int provideLayout() {
        return R.layout.fragment_popup_receive_gift_success;
    }

    /**
     * Events are delivered on the main thread. A sticky EventRestartApp already posted when the
     * fragment registers in onViewStart closes it at once.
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
