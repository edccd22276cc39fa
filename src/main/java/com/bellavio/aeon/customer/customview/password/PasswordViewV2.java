/*
 * Compound view holding a password field and a confirmation field, each with its own eye icon that
 * toggles whether the text is shown. Each constructor inflates the layout chosen by the subclass
 * into this view, then onFinishInflate binds the four child views by id and attaches the toggle
 * listeners. Subclasses supply the layout and both icon drawables, and the layout must contain all
 * four ids, otherwise findViewById returns null and setting the click listener throws. Callers
 * read and watch only the first field through the delegating methods and compare the two fields
 * with isPasswordMatch.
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

import java.util.Objects;

/**
 * Password view with confirm.
 */
public abstract class PasswordViewV2 extends RelativeLayout {

    /**
     * Bound in onFinishInflate and null before it, so the delegating methods below must not be
     * called earlier.
     */
    AeonPasswordEditText passwordEdit;
    ImageView imageShowPass;
    AeonPasswordEditText passwordConfirm;
    ImageView imageShowConfirmPass;

    public PasswordViewV2(Context context) {
        super(context);
        inflateView(context);
    }

    public PasswordViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public PasswordViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    private void inflateView(Context context) {
        // provideLayout is called from the superclass constructor before subclass field
        // initializers run, so implementations must return a resource id that does not depend on
        // subclass instance state.
        inflate(context, provideLayout(), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // password
        passwordEdit = findViewById(R.id.editPasswordLocal);
        imageShowPass = findViewById(R.id.imageShowPassLocal);
        imageShowPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon shows the state after the click: hiding the text sets the closed eye,
                // showing it sets the open eye.
                if (passwordEdit.isShowPassword) {
                    passwordEdit.performHidePassword();
                    imageShowPass.setImageResource(provideEyeClose());
                } else {
                    passwordEdit.performShowPassword();
                    imageShowPass.setImageResource(provideEyeOpen());
                }
            }
        });
        // confirm password
        passwordConfirm = findViewById(R.id.editConfirmPasswordLocal);
        imageShowConfirmPass = findViewById(R.id.imageShowConfirmPassLocal);
        imageShowConfirmPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as above but on the confirmation field and its own icon, so the two
                // fields are shown or hidden independently.
                if (passwordConfirm.isShowPassword) {
                    passwordConfirm.performHidePassword();
                    imageShowConfirmPass.setImageResource(provideEyeClose());
                } else {
                    passwordConfirm.performShowPassword();
                    imageShowConfirmPass.setImageResource(provideEyeOpen());
                }
            }
        });
    }

    //region passwordEdit
    public Editable getText() {
        // Only the first field is exposed here; the confirmation field is read only by
        // isPasswordMatch.
        return passwordEdit.getText();
    }

    public void addTextChangedListener(TextChangedListener watcher) {
        // The watcher sees edits to the first field only, not to the confirmation.
        passwordEdit.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        passwordEdit.setOnEditorActionListener(listener);
    }

    public EditText getEditText() {
        return passwordEdit;
    }
    //endregion

    //region passwordConfirm

    /**
     * @return is password match?
     */
    public boolean isPasswordMatch() {
        Editable confirmText = passwordConfirm.getText();
        // requireNonNull throws NullPointerException if the first field has no text, while a null
        // confirmation becomes null and String.equals(null) returns false; e.g. "abc" against
        // "abc" gives true, "abc" against "abd" gives false, and two empty fields give true.
        return Objects.requireNonNull(passwordEdit.getText()).toString()
                .equals(confirmText == null ? null : confirmText.toString());
    }
    //endregion


    protected abstract int provideEyeClose();

    /**
     * Drawable shown once the text becomes visible, while provideEyeClose is shown once it is
     * hidden again.
     */
    protected abstract int provideEyeOpen();

    protected abstract int provideLayout();
}
