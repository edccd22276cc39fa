/*
 * Builds a plain AppCompat dialog that reuses the two-button layout and is configured through a
 * nested Builder. create() attaches the builder to a new dialog. onCreate later sets up an
 * untitled, transparent window, inflates the layout and binds the views. It then copies the
 * builder's texts, cancelable flag and click handlers into them. Button clicks only forward to the
 * OnNotifyCallback; the dialog does not dismiss itself.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class RequestPermissionDialog extends AppCompatDialog {
    @BindView(R.id.textHead)
    AeonTextView textHead;
    @BindView(R.id.textGuide)
    AeonTextView textGuide;
    @BindView(R.id.buttonCancel)
    AeonTextView buttonCancel;
    @BindView(R.id.buttonConfirm)
    AeonTextView buttonConfirm;
    /**
     * Must be set, normally by Builder.create, before onCreate runs, since initView reads every
     * value from it.
     */
    public Builder builder;

    public RequestPermissionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // Without a window the method stops here, so the layout is never set and initView never
        // runs.
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_two_button);
        // Binding must follow setContentView, because the binder searches the window's decor view
        // for the ids.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textHead.setText(builder.title);
        textGuide.setText(builder.message);

        buttonConfirm.setText(builder.positive);
        // isCancelable defaults to false, so unless the builder set it, neither back nor an
        // outside tap cancels the dialog.
        this.setCancelable(builder.isCancelable);
        // The listeners do not dismiss the dialog; the callback has to do that.
        // setOnButtonClickListener must have been called, since a null onNotifyCallback makes a
        // tap throw.
        buttonConfirm.setOnClickListener(view -> builder.onNotifyCallback.onPositiveClick());

        buttonCancel.setText(builder.negative);
        buttonCancel.setOnClickListener(view -> builder.onNotifyCallback.onNegativeClick());
    }

    /**
     * Collects texts, the cancelable flag and the callback; each setter returns the builder so
     * calls can be chained. create() hands this same builder to the dialog, so setter calls made
     * after create() still take effect until onCreate reads the values.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String negative;
        private String positive;
        private OnNotifyCallback onNotifyCallback;
        private boolean isCancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positive = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negative = negativeText;
            return this;
        }

        public Builder setDialogContent(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setOnButtonClickListener(OnNotifyCallback onNotifyCallback) {
            this.onNotifyCallback = onNotifyCallback;
            return this;
        }

        /**
         * Does not show the dialog; the caller must call show(), which leads to onCreate.
         */
        public RequestPermissionDialog create() {
            RequestPermissionDialog requestPermissionDialog = new RequestPermissionDialog(context);
            requestPermissionDialog.builder = this;
            return requestPermissionDialog;
        }
    }

    /**
     * Abstract, with empty default methods, so a caller overrides only the button it handles.
     */
    public static abstract class OnNotifyCallback {
        public void onNegativeClick() {
        }

        public void onPositiveClick() {
        }
    }
}
