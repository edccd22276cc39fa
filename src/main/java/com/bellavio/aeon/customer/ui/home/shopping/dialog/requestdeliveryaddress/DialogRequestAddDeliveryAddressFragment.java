/*
 * Shows a modal two-button dialog with a title and a message that does not close on outside
 * touches. Cancel only dismisses the dialog. Confirm first calls the caller's ButtonClickCallback
 * and then dismisses. setSaveData and onLoadSaveData keep the title and message across recreation,
 * and setupViews writes them into the two text views.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.requestdeliveryaddress;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;

import java.util.Objects;

public class DialogRequestAddDeliveryAddressFragment extends BaseDialogFragment<DialogRequestAddDeliveryAddressContract.Presenter>
        implements DialogRequestAddDeliveryAddressContract.View {

    @BindView(R.id.textHead)
    AeonTextView textHead;
    @BindView(R.id.textGuide)
    AeonTextView textGuide;

    private String messageTitle;
    private String messageContent;
    /**
     * Optional; when it is null, the confirm button acts like cancel.
     */
    private ButtonClickCallback callback;

    @OnClick(R.id.buttonCancelContent)
    void onButtonCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.buttonConfirmContent)
    void onButtonAddClicked() {
        if (callback != null) callback.onAddButtonClicked();
        dismiss();
    }

    /**
     * Builds the dialog with outside touches disabled and sets its title, message and callback
     * before it is shown.
     */
    public static DialogRequestAddDeliveryAddressFragment newInstance(String title, String content, ButtonClickCallback callback) {
        DialogRequestAddDeliveryAddressFragment dialog = new DialogRequestAddDeliveryAddressFragment();
        dialog.setCancelOnTouchOutside(false);
        dialog.setData(title, content, callback);
        return dialog;
    }

    private void setData(String title, String content, ButtonClickCallback callback) {
        messageTitle = title;
        messageContent = content;
        this.callback = callback;
    }

    @Override
    protected Class<DialogRequestAddDeliveryAddressContract.Presenter> providePresenter() {
        return DialogRequestAddDeliveryAddressContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void setupViews(View layout) {

        textHead.setText(messageTitle);
        textGuide.setText(messageContent);

        // The window background is made transparent. If the dialog or its window is null,
        // requireNonNull throws, and the empty catch leaves the background as it is.
        try {
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void beginFlow(View layout) {

    }

    @Override
    protected int provideLayout() {
        return R.layout.dialog_empty_delivery_address;
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_SHOPPING_DIALOG_TITLE", messageTitle);
        bundle.putString("BUNDLE_SHOPPING_DIALOG_CONTENT", messageContent);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);

        // Each string is restored only when it is still null, so values given to newInstance win
        // over saved ones.
        if (messageTitle == null) {
            messageTitle = savedInstanceState.getString("BUNDLE_SHOPPING_DIALOG_TITLE");
        }

        if (messageContent == null) {
            messageContent = savedInstanceState.getString("BUNDLE_SHOPPING_DIALOG_CONTENT");
        }
    }

    /**
     * The caller implements this to react to the confirm button.
     */
    public interface ButtonClickCallback {
        void onAddButtonClicked();
    }
}
