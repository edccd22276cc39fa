/*
 * Shows a dialog with a title, a message, two action buttons and a cancel row that can be hidden,
 * and reports which action button was tapped. A static factory turns off cancel-on-touch-outside
 * and stores the texts, the cancel visibility and the callback in fields. setupViews then copies
 * those fields into the bound views. setSaveData and onLoadSaveData carry the texts and the
 * visibility through a saved bundle, and restore a text only where the field is still null. Every
 * button tap dismisses the dialog, and the two action buttons first call the callback when one is
 * set.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog3button;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;

import java.util.Objects;

public class DialogThreeButtonFragment extends BaseDialogFragment<DialogThreeButtonContract.Presenter>
        implements DialogThreeButtonContract.View {
    private String titleCancel;
    private String titleFirstButton;
    private String titleSecondButton;
    private String messageTitle;
    private String messageContent;
    /**
     * Starts as true, so the six-argument factory shows the cancel row unless a restored bundle
     * holds false.
     */
    private boolean isShowButtonCancel = true;
    /**
     * May be null; the click handlers then only dismiss.
     */
    private ButtonClickCallback callback;

    @BindView(R.id.textHead)
    AeonTextView textHead;

    @BindView(R.id.textGuide)
    AeonTextView textGuide;

    @BindView(R.id.buttonFirst)
    AeonTextView buttonFirst;

    @BindView(R.id.buttonSecond)
    AeonTextView buttonSecond;

    @BindView(R.id.buttonCancel)
    AeonTextView buttonCancel;

    @BindView(R.id.buttonCancelContent)
    RelativeLayout buttonCancelContent;

    /**
     * The whole cancel row takes the tap. It closes the dialog without touching the callback, so
     * the caller gets no event for a cancel.
     */
    @OnClick({R.id.buttonCancelContent})
    void onButtonCancelClicked() {
        dismiss();
    }

    /**
     * Calls the callback first, then dismisses; with a null callback the tap only closes the
     * dialog.
     */
    @OnClick({R.id.buttonFirstContent})
    void onButtonFirstClicked() {
        if (callback != null) {
            callback.onFirstButtonClicked();
        }
        dismiss();
    }

    /**
     * Same order as the first button: callback, then dismiss.
     */
    @OnClick({R.id.buttonSecondContent})
    void onButtonSecondClicked() {
        if (callback != null) {
            callback.onSecondButtonClicked();
        }
        dismiss();
    }

    /**
     * Only the two action buttons report here; the interface has no method for cancel.
     */
    public interface ButtonClickCallback {
        void onFirstButtonClicked();
        void onSecondButtonClicked();
    }

    /**
     * Leaves isShowButtonCancel at its default of true; outside touches are set not to cancel the
     * dialog.
     */
    public static DialogThreeButtonFragment newInstance(String title, String content, String firstButton, String secondButton, String cancelButton, ButtonClickCallback callback) {
        DialogThreeButtonFragment fragmentDialog = new DialogThreeButtonFragment();
        fragmentDialog.setCancelOnTouchOutside(false);
        fragmentDialog.setData(title, content, firstButton, secondButton, cancelButton, callback);
        return fragmentDialog;
    }

    /**
     * Same as the other factory but also sets cancel visibility; false hides the whole cancel row
     * in setupViews.
     */
    public static DialogThreeButtonFragment newInstance(String title, String content, String firstButton, String secondButton, String cancelButton, boolean isShowButtonCancel, ButtonClickCallback callback) {
        DialogThreeButtonFragment fragmentDialog = new DialogThreeButtonFragment();
        fragmentDialog.setCancelOnTouchOutside(false);
        fragmentDialog.setData(title, content, firstButton, secondButton, cancelButton, isShowButtonCancel, callback);
        return fragmentDialog;
    }

    /**
     * Writes plain fields only, so these values live in this instance until setSaveData copies the
     * texts into a bundle.
     */
    private void setData(String messageTitle, String messageContent, String firstButton, String secondButton, String cancelButton, ButtonClickCallback callback) {
        this.messageTitle = messageTitle;
        this.messageContent = messageContent;
        this.titleFirstButton = firstButton;
        this.titleSecondButton = secondButton;
        this.titleCancel = cancelButton;
        this.callback = callback;
    }

    private void setData(String messageTitle, String messageContent, String firstButton, String secondButton, String cancelButton, boolean isShowButtonCancel, ButtonClickCallback callback) {
        this.messageTitle = messageTitle;
        this.messageContent = messageContent;
        this.titleFirstButton = firstButton;
        this.titleSecondButton = secondButton;
        this.titleCancel = cancelButton;
        this.isShowButtonCancel = isShowButtonCancel;
        this.callback = callback;
    }

    @Override
    protected Class<DialogThreeButtonContract.Presenter> providePresenter() {
        return DialogThreeButtonContract.Presenter.class;
    }

    @Override
    protected void beginFlow(View inflatedView) {
    }

    @Override
    protected void setupViews(View inflatedView) {
        // GONE rather than INVISIBLE, so a hidden cancel row also gives up its layout space.
        buttonCancelContent.setVisibility(isShowButtonCancel ? View.VISIBLE : View.GONE);
        textHead.setText(messageTitle);
        textGuide.setText(messageContent);
        buttonFirst.setText(titleFirstButton);
        buttonSecond.setText(titleSecondButton);
        buttonCancel.setText(titleCancel);

        // requireNonNull turns a missing dialog or window into a NullPointerException, which the
        // empty catch swallows and leaves the window background unchanged; otherwise the
        // background becomes transparent.
        try {
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception ignored) {
        }
    }

    @Override
    protected Bundle setSaveData() {
        // The five texts and the cancel visibility are saved. The callback is not put into
        // the bundle.
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onLoadSaveData; the title and content keys are
        // the same strings the product-change dialog uses.
        bundle.putBoolean("BUNDLE_SHOPPING_DIALOG_SHOW_BUTTON_CANCEL", isShowButtonCancel);
        bundle.putString("BUNDLE_SHOPPING_DIALOG_TITLE", messageTitle);
        bundle.putString("BUNDLE_SHOPPING_DIALOG_CONTENT", messageContent);
        bundle.putString("BUNDLE_SHOPPING_DIALOG_BUTTON_CANCEL", titleCancel);
        bundle.putString("BUNDLE_SHOPPING_DIALOG_BUTTON_FIRST", titleFirstButton);
        bundle.putString("BUNDLE_SHOPPING_DIALOG_BUTTON_SECOND", titleSecondButton);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        // A field that is already set, for example by a factory on this same instance, wins over
        // the bundle. Example: if messageTitle is "A" and the bundle holds "B", the title stays
        // "A".
        if (messageTitle == null) {
            messageTitle = bundle.getString("BUNDLE_SHOPPING_DIALOG_TITLE");
        }
        if (messageContent == null) {
            messageContent = bundle.getString("BUNDLE_SHOPPING_DIALOG_CONTENT");
        }
        if (titleCancel == null) {
            titleCancel = bundle.getString("BUNDLE_SHOPPING_DIALOG_BUTTON_CANCEL");
        }
        if (titleFirstButton == null) {
            titleFirstButton = bundle.getString("BUNDLE_SHOPPING_DIALOG_BUTTON_FIRST");
        }
        if (titleSecondButton == null) {
            titleSecondButton = bundle.getString("BUNDLE_SHOPPING_DIALOG_BUTTON_SECOND");
        }
        // The cancel visibility keeps its current value when the bundle does not hold it.
        isShowButtonCancel = bundle.getBoolean("BUNDLE_SHOPPING_DIALOG_SHOW_BUTTON_CANCEL", isShowButtonCancel);
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected int provideLayout() {
        // The layout must hold every id bound in the view binding, including the three clickable
        // rows.
        return R.layout.dialog_three_button;
    }
}
