/*
 * Shows a confirmation dialog with a message and agree and cancel buttons, reports the choice
 * through setDataBack as true or false, then hides itself. newInstance stores the message and
 * dialog options. setupViews sizes the window, fills the text and wires both buttons. The event
 * bus is registered only between start and stop, so a restart event hides the dialog while it is
 * visible.
 */
package com.bellavio.aeon.customer.ui.home.popup.bus;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;
import com.bellavio.aeon.customer.utils.views.ScreenUtils;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopupCallFragment extends BaseDialogFragment<PopupCallContract.Presenter>
        implements PopupCallContract.View {

    @BindView(R.id.agreeButton)
    AeonTextView agreeButton;
    @BindView(R.id.cancelButton)
    AeonTextView cancelButton;
    @BindView(R.id.content)
    AeonTextView content;
    /**
     * Set by newInstance and shown as given; a null value shows no text.
     */
    private String messageContent;

    public static PopupCallFragment newInstance(boolean cancelOnTouchOutside,
                                                String content,
                                                DismissListener dismissListener) {
        PopupCallFragment fragment = new PopupCallFragment();
        fragment.setCancelOnTouchOutside(cancelOnTouchOutside);
        fragment.setData(content);
        fragment.setDismissListener(dismissListener);
        fragment.setDialogSize();
        return fragment;
    }

    private void setData(String content) {
        this.messageContent = content;
    }

    @Override
    protected Class<PopupCallContract.Presenter> providePresenter() {
        return PopupCallContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        // The width is the screen width minus the space_52 margin on each side, so a 1080 px
        // screen with that dimension at 52 px gives 976 px; the height wraps the content.
        int widthDialog = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelSize(R.dimen.space_52) * 2;
        getDialog().getWindow().setLayout(widthDialog, ViewGroup.LayoutParams.WRAP_CONTENT);
        try {
            // A transparent window background leaves only the layout's own drawing visible, and a
            // failure here is ignored, which keeps the default background.
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow())
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception ignored) {

        }

        content.setText(messageContent);

        agreeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // The choice is set before hide(2) runs, for both buttons.
                setDataBack(true);
                hide(2);
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                setDataBack(false);
                hide(2);
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The empty onBackPressed means the back key does not close the dialog.
        return new Dialog(getActivity(), getTheme()) {

            @Override
            public void onBackPressed() {
            }
        };
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_popup_bus_call;
    }

    @Override
    protected void beginFlow(View view) {

    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // The subscriber is registered on start and dropped on stop, and because the handler is
        // sticky, a restart event posted as sticky while the dialog was stopped is delivered at
        // the next start.
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        try {
            if (object instanceof EventRestartApp) {
                hide(2);
            }

        } catch (Exception e) {
            logError(e);
        }
    }

}
