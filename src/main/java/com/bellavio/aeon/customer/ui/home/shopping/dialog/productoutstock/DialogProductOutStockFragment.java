/*
 * Shows a modal dialog with a title and a message, closed by its close button because newInstance
 * turns off closing on outside touches. setData stores the two strings. setSaveData saves them to
 * a Bundle, and onLoadSaveData restores them while they are still null. setupViews then writes
 * them into the two text views.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.productoutstock;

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

public class DialogProductOutStockFragment extends BaseDialogFragment<DialogProductOutStockContract.Presenter>
        implements DialogProductOutStockContract.View {

    @BindView(R.id.textHead)
    TextView textHead;
    @BindView(R.id.textGuide)
    TextView textGuide;

    /**
     * Title and message stay null until setData runs or the saved state is loaded.
     */
    private String messageTitle;
    private String messageContent;

    @OnClick(R.id.buttonClose)
    void onButtonCloseClicked() {
        dismiss();
    }

    public static DialogProductOutStockFragment newInstance(String title, String content) {
        DialogProductOutStockFragment dialog = new DialogProductOutStockFragment();
        dialog.setCancelOnTouchOutside(false);
        dialog.setData(title, content);
        return dialog;
    }

    private void setData(String title, String content) {
        messageTitle = title;
        messageContent = content;
    }

    @Override
    protected Class<DialogProductOutStockContract.Presenter> providePresenter() {
        return DialogProductOutStockContract.Presenter.class;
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
        return R.layout.dialog_product_out_stock;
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

        // Each field is restored only if it is still null, so values set through newInstance take
        // precedence over saved ones.
        if (messageTitle == null) {
            messageTitle = savedInstanceState.getString("BUNDLE_SHOPPING_DIALOG_TITLE");
        }

        if (messageContent == null) {
            messageContent = savedInstanceState.getString("BUNDLE_SHOPPING_DIALOG_CONTENT");
        }
    }
}
