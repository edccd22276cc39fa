/*
 * Shows a confirmation dialog with a title and message supplied by the caller. Cancel only closes
 * the dialog, while confirm calls the caller's callback and then closes it. newInstance keeps the
 * dialog open on outside touches and stores the texts and callback before the dialog is shown.
 * setupViews copies the texts into the views. Only the two texts survive state saving; the
 * callback does not.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.clearcart;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;

import java.util.Objects;

public class DialogClearCartFragment extends BaseDialogFragment<DialogClearCartContract.Presenter>
        implements DialogClearCartContract.View {
    /**
     * Supplied by the caller to perform the action being confirmed.
     */
    public interface ButtonClickCallback {
        /**
         * Handle when user click on confirm button
         * */
        void onConfirmClicked();
    }

    @BindView(R.id.dialogHeadTitle)
    AeonTextView textHead;

    @BindView(R.id.dialogMiniHeadTitle)
    AeonTextView textGuide;

    private String messageTitle;

    private String messageContent;

    /**
     * May be null, including after the dialog is recreated, in which case confirm only dismisses.
     */
    private ButtonClickCallback callback;

    @Override
    protected void setupViews(View view) {
        textHead.setText(messageTitle);

        textGuide.setText(messageContent);

        try {
            // Makes the window background transparent so that only the layout's own background
            // shows. If getDialog or getWindow returns null, requireNonNull throws and the catch
            // skips the change.
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void beginFlow(View view) {

    }

    @Override
    protected Bundle setSaveData() {
        Bundle data = new Bundle();
        data.putString("BUNDLE_SHOPPING_DIALOG_TITLE", messageTitle);
        data.putString("BUNDLE_SHOPPING_DIALOG_CONTENT", messageContent);
        return data;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // Each text is taken from the bundle only when setData did not already supply it.
        if (messageTitle == null) {
            messageTitle = data.getString("BUNDLE_SHOPPING_DIALOG_TITLE");
        }
        if (messageContent == null) {
            messageContent = data.getString("BUNDLE_SHOPPING_DIALOG_CONTENT");
        }
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @OnClick(R.id.dialogButtonCancel)
    void onButtonCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.dialogButtonConfirm)
    void onButtonConfirmClicked() {
        // Unlike the cart button in the success sheet, confirm runs the callback first and
        // dismisses afterwards.
        if (callback != null) {
            callback.onConfirmClicked();
        }
        dismiss();
    }

    @Override
    protected Class<DialogClearCartContract.Presenter> providePresenter() {
        return DialogClearCartContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.dialog_clear_cart;
    }

    public static DialogClearCartFragment newInstance(String messageTitle, String messageContent, ButtonClickCallback callback) {
        DialogClearCartFragment dialogClearCartFragment = new DialogClearCartFragment();
        // Keeps the dialog open when the user touches outside it.
        dialogClearCartFragment.setCancelOnTouchOutside(false);
        dialogClearCartFragment.setData(messageTitle, messageContent, callback);
        return dialogClearCartFragment;
    }

    /**
     * Private, so within this class newInstance is the only place the texts and callback are
     * supplied.
     */
    private void setData(String messageTitle, String messageContent, ButtonClickCallback callback) {
        this.messageTitle = messageTitle;
        this.messageContent = messageContent;
        this.callback = callback;
    }
}
