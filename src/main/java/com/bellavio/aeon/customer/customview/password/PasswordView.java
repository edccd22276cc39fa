/*
 * Wraps an AeonPasswordEditText and an eye icon from a layout supplied by a subclass, forwarding
 * text access and listeners to the edit field. onFinishInflate finds both views by id and makes a
 * click on the icon toggle the field between masked and plain text. The icon image comes from
 * provideEyeOpen or provideEyeClose.
 */
package com.bellavio.aeon.customer.customview.password;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.TextChangedListener;

public abstract class PasswordView extends RelativeLayout {
    AeonPasswordEditText passwordEdit;
    ImageView imageShowPass;

    public PasswordView(Context context) {
        super(context);
        inflateView(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    private void inflateView(Context context) {
        inflate(context, provideLayout(), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        passwordEdit = findViewById(R.id.editPasswordLocal);
        imageShowPass = findViewById(R.id.imageShowPassLocal);
        imageShowPass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen from the field's own isShowPassword, so the icon follows
                // the field's actual state; the image changes only on a click.
                if (passwordEdit.isShowPassword) {
                    passwordEdit.performHidePassword();
                    imageShowPass.setImageResource(provideEyeClose());
                } else {
                    passwordEdit.performShowPassword();
                    imageShowPass.setImageResource(provideEyeOpen());
                }
            }
        });
    }

    /**
     * These delegates need passwordEdit, which is assigned only in onFinishInflate.
     */
    public Editable getText() {
        return passwordEdit.getText();
    }

    public void addTextChangedListener(TextChangedListener changedListener) {
        // This is passed to EditText.addTextChangedListener, so TextChangedListener must be a
        // TextWatcher.
        passwordEdit.addTextChangedListener(changedListener);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener actionListener) {
        passwordEdit.setOnEditorActionListener(actionListener);
    }

    public EditText getEditText() {
        return passwordEdit;
    }

    /**
     * This is called from the constructors before subclass fields are set, so it should return a
     * constant layout id.
     */
    protected abstract int provideLayout();

    protected abstract int provideEyeOpen();

    protected abstract int provideEyeClose();
}
