/*
 * Shows a modal dialog with an optional title, a message, and cancel and confirm buttons. The
 * newInstance overloads store the texts and a callback in fields, and one overload also stores a
 * message colour. setupViews later copies these values into the bound views. Cancel only
 * dismisses, while confirm runs the callback before dismissing. setSaveData writes the four
 * strings into a Bundle under fixed keys, and onLoadSaveData reads them back only for fields that
 * are still null, so values given to newInstance win over saved ones.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;

import java.util.Objects;

public class DialogTwoButtonFragment extends BaseDialogFragment<DialogTwoButtonContract.Presenter>
        implements DialogTwoButtonContract.View {
    @BindView(R.id.textHead)
    AeonTextView textHead;
    @BindView(R.id.textGuide)
    AeonTextView textGuide;
    @BindView(R.id.buttonCancel)
    AeonTextView buttonCancel;
    @BindView(R.id.buttonConfirm)
    AeonTextView buttonConfirm;

    /**
     * -1 means keep the layout's colour; any other value is applied as an ARGB colour int. Since
     * -1 is also opaque white (0xFFFFFFFF), white is treated as no override.
     */
    private int textColorDescription = -1;

    private String messageTitle, messageContent, titleCancel, titleConfirm;

    /**
     * Null is allowed; confirm then only dismisses.
     */
    private ButtonClickCallback callback;

    /**
     * Never calls the callback; ButtonClickCallback has no cancel method.
     */
    @OnClick(R.id.buttonCancelContent)
    void onButtonCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.buttonConfirmContent)
    void onButtonAddClicked() {
        if (callback != null) {
            callback.onAddButtonClicked();
        }
        dismiss();
    }

    //region newInstance
    public static DialogTwoButtonFragment newInstance(String messageTitle,
                                                      String messageContent,
                                                      String titleCancel,
                                                      String titleConfirm,
                                                      ButtonClickCallback callback) {
        // Leaves textColorDescription at -1, so the message keeps the layout colour.
        DialogTwoButtonFragment fragment = new DialogTwoButtonFragment();
        fragment.setCancelOnTouchOutside(false);
        fragment.setData(messageTitle, messageContent, titleCancel, titleConfirm, callback);
        return fragment;
    }

    public static DialogTwoButtonFragment newInstance(String messageTitle,
                                                      String messageContent,
                                                      String titleCancel,
                                                      String titleConfirm,
                                                      ButtonClickCallback callback, int textColor) {
        // Same as the other overload but also takes a colour int for the message text, e.g.
        // 0xFFFF0000 for opaque red.
        DialogTwoButtonFragment fragment = new DialogTwoButtonFragment();
        fragment.setCancelOnTouchOutside(false);
        fragment.setData(messageTitle, messageContent, titleCancel, titleConfirm, callback, textColor);
        return fragment;
    }
    //endregion

    private void setData(String messageTitle, String messageContent, String titleCancel, String titleConfirm, ButtonClickCallback callback) {
        this.messageTitle = messageTitle;
        this.messageContent = messageContent;
        this.titleCancel = titleCancel;
        this.titleConfirm = titleConfirm;
        this.callback = callback;
    }

    private void setData(String messageTitle, String messageContent, String titleCancel, String titleConfirm, ButtonClickCallback callback, int textColorDescription) {
        this.messageTitle = messageTitle;
        this.messageContent = messageContent;
        this.titleCancel = titleCancel;
        this.titleConfirm = titleConfirm;
        this.callback = callback;
        this.textColorDescription = textColorDescription;
    }

    @Override
    protected Class<DialogTwoButtonContract.Presenter> providePresenter() {
        return DialogTwoButtonContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        // messageTitle must be non-null here; an empty title hides the header view, which is still
        // given the empty text.
        if (messageTitle.isEmpty()) {
            textHead.setVisibility(View.GONE);
        }
        textHead.setText(messageTitle);
        textGuide.setText(messageContent);
        if (textColorDescription != -1) {
            textGuide.setTextColor(textColorDescription);
        }
        buttonCancel.setText(titleCancel);
        buttonConfirm.setText(titleConfirm);

        // A null dialog or window makes requireNonNull throw, which is swallowed and keeps the
        // default background.
        try {
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception ignored) {
        }
    }

    /**
     * The keys here must match the ones read in onLoadSaveData. Only the four strings are saved;
     * the colour and the callback live only in this instance's fields.
     */
    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_SHOPPING_DIALOG_TITLE", messageTitle);
        bundle.putString("BUNDLE_SHOPPING_DIALOG_CONTENT", messageContent);
        bundle.putString("BUNDLE_SHOPPING_DIALOG_BUTTON_CANCEL", titleCancel);
        bundle.putString("BUNDLE_SHOPPING_DIALOG_BUTTON_FIRST", titleConfirm);
        return bundle;
    }

    /**
     * Restores a field only if it is still null, so non-null values set through newInstance are
     * kept. A key missing from data yields null and leaves the field null.
     */
    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        if (messageTitle == null) {
            messageTitle = data.getString("BUNDLE_SHOPPING_DIALOG_TITLE");
        }
        if (messageContent == null) {
            messageContent = data.getString("BUNDLE_SHOPPING_DIALOG_CONTENT");
        }
        if (titleCancel == null) {
            titleCancel = data.getString("BUNDLE_SHOPPING_DIALOG_BUTTON_CANCEL");
        }
        if (titleConfirm == null) {
            titleConfirm = data.getString("BUNDLE_SHOPPING_DIALOG_BUTTON_FIRST");
        }
    }

    @Override
    protected void beginFlow(View view) {
    }

    @Override
    protected int provideLayout() {
        return R.layout.dialog_two_button;
    }

    @Override
    protected void setupNavigationTitle() {
    }

    //region Interface
    public interface ButtonClickCallback {
        void onAddButtonClicked();
    }
    //endregion
}
