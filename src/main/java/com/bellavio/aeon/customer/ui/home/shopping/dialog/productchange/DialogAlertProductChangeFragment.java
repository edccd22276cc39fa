/*
 * Shows a one-button alert with a title and a message; it can relabel the button and report the
 * tap to a callback. A factory turns off cancel-on-touch-outside and stores the texts, the button
 * label and the callback in fields. setupViews copies them into the bound views and makes the
 * window background transparent. Only the title and message go into the saved bundle, and
 * onLoadSaveData restores each only while its field is null. A tap on the button calls the
 * callback, if one is set, and then dismisses the dialog.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.productchange;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;

import java.util.Objects;

public class DialogAlertProductChangeFragment extends BaseDialogFragment<DialogAlertProductChangeContract.Presenter>
        implements DialogAlertProductChangeContract.View {
    @BindView(R.id.textHead)
    TextView textHead;

    @BindView(R.id.textGuide)
    TextView textGuide;

    @BindView(R.id.tvClose)
    TextView tvClose;

    private String messageTitle;
    private String messageContent;
    /**
     * An empty value leaves tvClose with the text the layout gives it.
     */
    private String buttonConfirm = "";
    private ButtonClickCallback callback;

    /**
     * The tap lands on buttonClose, a separate view from the tvClose label. It calls
     * onAddButtonClicked first and then dismisses.
     */
    @OnClick({R.id.buttonClose})
    void onButtonCloseClicked() {
        if(callback != null){
            callback.onAddButtonClicked();
        }
        dismiss();
    }

    public interface ButtonClickCallback {
        void onAddButtonClicked();
    }

    /**
     * Leaves buttonConfirm empty and callback null, so the button keeps its layout text and a tap
     * only closes the dialog.
     */
    public static DialogAlertProductChangeFragment newInstance(String title, String content) {
        DialogAlertProductChangeFragment fragmentDialog = new DialogAlertProductChangeFragment();
        fragmentDialog.setCancelOnTouchOutside(false);
        fragmentDialog.setData(title, content);
        return fragmentDialog;
    }

    public static DialogAlertProductChangeFragment newInstance(String title, String content, String buttonConfirm,
                                                               ButtonClickCallback callback) {
        DialogAlertProductChangeFragment fragmentDialog = new DialogAlertProductChangeFragment();
        fragmentDialog.setCancelOnTouchOutside(false);
        fragmentDialog.setData(title, content, buttonConfirm, callback);
        return fragmentDialog;
    }

    private void setData(String title, String content, String buttonConfirm,
                         ButtonClickCallback callback) {
        this.messageTitle = title;
        this.messageContent = content;
        this.buttonConfirm = buttonConfirm;
        this.callback = callback;
    }

    private void setData(String title, String content) {
        this.messageTitle = title;
        this.messageContent = content;
    }

    @Override
    protected Class<DialogAlertProductChangeContract.Presenter> providePresenter() {
        return DialogAlertProductChangeContract.Presenter.class;
    }

    @Override
    protected void beginFlow(View inflatedView) {
    }

    @Override
    protected void setupViews(View inflatedView) {
        textHead.setText(messageTitle);
        textGuide.setText(messageContent);
        // Only a non-empty label replaces the layout text on tvClose.
        if (!this.buttonConfirm.isEmpty()) {
            tvClose.setText(this.buttonConfirm);
        }

        try {
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception ignored) {
        }
    }

    @Override
    protected Bundle setSaveData() {
        // Only the title and message are saved; neither the button label nor the callback goes
        // into the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_SHOPPING_DIALOG_TITLE", messageTitle);
        bundle.putString("BUNDLE_SHOPPING_DIALOG_CONTENT", messageContent);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        // Values already set on this instance by a factory win; the bundle fills only fields that
        // are still null.
        if (messageTitle == null) {
            messageTitle = bundle.getString("BUNDLE_SHOPPING_DIALOG_TITLE");
        }
        if (messageContent == null) {
            messageContent = bundle.getString("BUNDLE_SHOPPING_DIALOG_CONTENT");
        }
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected int provideLayout() {
        return R.layout.dialog_product_change;
    }
}
