/*
 * Shows a modal dialog with a title, a message and one close button. It is built through
 * newInstance, which stores the texts and an optional callback in fields. setupViews later copies
 * those fields into the bound text views and makes the window background transparent. Tapping the
 * close area runs the callback, if any, then dismisses. The back key is swallowed, and the
 * fragment is created with setCancelOnTouchOutside(false).
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog1button;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;

import java.util.Objects;

public class DialogOneButtonFragment extends BaseDialogFragment<DialogOneButtonContract.Presenter>
        implements DialogOneButtonContract.View {
    @BindView(R.id.buttonClose)
    AeonTextView buttonClose;
    @BindView(R.id.textHead)
    AeonTextView textHead;
    @BindView(R.id.textGuide)
    AeonTextView textGuide;

    /**
     * Optional; when null, closing only dismisses the dialog.
     */
    private OneButtonCallback mCallback;

    /**
     * Filled by setData before the fragment is shown and read in setupViews; a null value shows as
     * empty text.
     */
    private String messageTitle, messageContent, titleClose;

    /**
     * Bound to the buttonCloseContent view, not to buttonClose, which only carries the label. The
     * callback runs first, then dismiss.
     */
    @OnClick(R.id.buttonCloseContent)
    void onButtonCloseClicked() {
        if (mCallback != null) {
            mCallback.onCloseDialog();
        }
        dismiss();
    }

    /**
     * Overrides onBackPressed with an empty body so the back key does nothing and the dialog
     * closes only through its button.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {}
        };
    }

    //region newInstance
    public static DialogOneButtonFragment newInstance(String messageTitle,
                                                      String messageContent,
                                                      String titleClose,
                                                      OneButtonCallback mCallback) {
        // This factory fills the texts and callback; a fragment made with the plain constructor
        // would show empty labels and have no callback.
        DialogOneButtonFragment fragment = new DialogOneButtonFragment();
        fragment.setCancelOnTouchOutside(false);
        fragment.setData(messageTitle, messageContent, titleClose, mCallback);
        return fragment;
    }
    //endregion

    private void setData(String messageTitle, String messageContent, String titleClose, OneButtonCallback callback){
        this.messageTitle = messageTitle;
        this.messageContent = messageContent;
        this.titleClose = titleClose;
        this.mCallback = callback;
    }

    @Override
    protected Class<DialogOneButtonContract.Presenter> providePresenter() {
        return DialogOneButtonContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        textHead.setText(messageTitle);
        textGuide.setText(messageContent);
        buttonClose.setText(titleClose);

        // requireNonNull turns a missing dialog or window into a NullPointerException, which the
        // catch swallows, leaving the default background in that case.
        try {
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception ignored) { }
    }

    @Override
    protected void beginFlow(View view) {}

    @Override
    protected int provideLayout() {
        return R.layout.dialog_one_button;
    }

    @Override
    protected void setupNavigationTitle() {}

    //region Interface
    public interface OneButtonCallback {
        void onCloseDialog();
    }
    //endregion
}
