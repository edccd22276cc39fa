/*
 * Combines six single-character input fields into one six-character code. The subclass's layout is
 * inflated from every constructor, and onFinishInflate then looks up the six fields by id and
 * attaches one shared focus listener, one text watcher and one key listener to all of them. The
 * focus listener records the field that last changed focus. The watcher and key listener use that
 * field to move focus right after typing, move it left when delete is pressed in an empty field,
 * and report the full code once all six fields hold text. All public methods need the fields from
 * onFinishInflate to be bound first.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bellavio.aeon.customer.R;

/**
 * Subclasses choose the layout, which must contain AeonOTPEditText views with the six
 * otp_*_edit_text ids, because onFinishInflate casts each lookup to that type.
 */
public abstract class OtpView extends LinearLayout {

    private AeonOTPEditText mOtpOneField;
    private AeonOTPEditText mOtpTwoField;
    private AeonOTPEditText mOtpThreeField;
    private AeonOTPEditText mOtpFourField;
    private AeonOTPEditText mOtpFiveField;
    private AeonOTPEditText mOtpSixField;
    /**
     * Updated on every focus change, whether gained or lost, so it holds whichever field last
     * reported one; it stays null until then, and the watcher and key listener skip most of their
     * work while it is null.
     */
    private AeonOTPEditText mCurrentlyFocusedEditText;
    /**
     * Optional; when null, no callbacks fire and typing into a field still moves focus right, even
     * after all six are filled.
     */
    private IOtpEnterCallback mEnterCallback;


    /**
     * Called from the constructor through init, before any subclass field initializers have run,
     * so implementations should return a fixed layout id.
     */
    protected abstract int provideLayout();

    public OtpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    public OtpView(Context context) {
        super(context);
        init(null, context);
    }

    /**
     * Inflates the subclass layout as children of this LinearLayout; the fields are bound later,
     * in onFinishInflate.
     */
    private void init(final AttributeSet attrs, final Context context) {
        inflate(context, provideLayout(), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mOtpOneField = (AeonOTPEditText) findViewById(R.id.otp_one_edit_text);
        mOtpTwoField = (AeonOTPEditText) findViewById(R.id.otp_two_edit_text);
        mOtpThreeField = (AeonOTPEditText) findViewById(R.id.otp_three_edit_text);
        mOtpFourField = (AeonOTPEditText) findViewById(R.id.otp_four_edit_text);
        mOtpFiveField = (AeonOTPEditText) findViewById(R.id.otp_five_edit_text);
        mOtpSixField = (AeonOTPEditText) findViewById(R.id.otp_six_edit_text);

        // Runs after all six lookups, since each of these setters attaches its listener to every
        // field.
        setFocusListener();
        setOnTextChangeListener();
        setOnKeyListener();
    }

    /**
     * Concatenates the trimmed text of fields one to six in order; empty fields add nothing, so
     * "1","","3","4","5","6" gives "13456".
     */
    private String makeOTP() {
        StringBuilder otp = new StringBuilder();

        otp.append(mOtpOneField.getText().toString().trim())
                .append(mOtpTwoField.getText().toString().trim())
                .append(mOtpThreeField.getText().toString().trim())
                .append(mOtpFourField.getText().toString().trim())
                .append(mOtpFiveField.getText().toString().trim())
                .append(mOtpSixField.getText().toString().trim());

        return otp.toString();
    }

    public boolean hasValidOTP() {
        String otp = makeOTP();

        // Checks only the combined length: the example above has 5 characters and returns false.
        return (null != otp) && (otp.length() == 6);
    }

    public String getOTP() {
        return makeOTP();
    }

    /**
     * Each setText runs the shared watcher, so onOtpTyping fires once per field.
     */
    public void clearOTP() {
        mOtpOneField.setText("");
        mOtpTwoField.setText("");
        mOtpThreeField.setText("");
        mOtpFourField.setText("");
        mOtpFiveField.setText("");
        mOtpSixField.setText("");
    }

    /**
     * A null value clears all fields, a value whose length is not 6 is logged and leaves the
     * fields unchanged, and otherwise each character goes into its own field, so "123456" puts "1"
     * in field one through "6" in field six.
     */
    public void setOTP(String otp) {
        if (null == otp) {
            mOtpOneField.setText("");
            mOtpTwoField.setText("");
            mOtpThreeField.setText("");
            mOtpFourField.setText("");
            mOtpFiveField.setText("");
            mOtpSixField.setText("");
            return;
        }

        if (otp.length() != 6) {
            Log.e("OTPView", "Invalid otp param");
            return;
        }

        // Check equalities of input types to avoid crash in edittext
        if (mOtpOneField.getInputType() == InputType.TYPE_CLASS_NUMBER && otp.matches("[0-9]+") == false) { // both should be numbers
            Log.e("OTPView", "OTP doesn't match INPUT TYPE");
            return;
        }

        // Clearing first means isAllFieldsEntered becomes true only when the sixth field is set.
        // Without it, old text left in later fields could fire onOtpEntered partway through with a
        // mix of old and new digits.
        clearOTP();
        mOtpOneField.setText(String.valueOf(otp.charAt(0)));
        mOtpTwoField.setText(String.valueOf(otp.charAt(1)));
        mOtpThreeField.setText(String.valueOf(otp.charAt(2)));
        mOtpFourField.setText(String.valueOf(otp.charAt(3)));
        mOtpFiveField.setText(String.valueOf(otp.charAt(4)));
        mOtpSixField.setText(String.valueOf(otp.charAt(5)));
    }

    private void setFocusListener() {
        OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The cast assumes only the six AeonOTPEditText fields carry this listener.
                mCurrentlyFocusedEditText = (AeonOTPEditText) view;
                // Puts the caret after any existing text in the field.
                mCurrentlyFocusedEditText.setSelection(mCurrentlyFocusedEditText.getText().length());
            }
        };

        mOtpOneField.setOnFocusChangeListener(focusChangeListener);
        mOtpTwoField.setOnFocusChangeListener(focusChangeListener);
        mOtpThreeField.setOnFocusChangeListener(focusChangeListener);
        mOtpFourField.setOnFocusChangeListener(focusChangeListener);
        mOtpFiveField.setOnFocusChangeListener(focusChangeListener);
        mOtpSixField.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * A delete press that empties a field must not also jump left. On key down in a non-empty
     * field, isInputed is set and false is returned so the EditText deletes normally. On key up,
     * focus moves left only if the field was already empty at key down. For example, with "5" in a
     * field: the first delete removes it and stays; the second moves to the previous field.
     */
    private void setOnKeyListener() {
        View.OnKeyListener keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_DEL){
                    if(event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (null != mCurrentlyFocusedEditText && mCurrentlyFocusedEditText.getText().length() > 0) {
                            isInputed=true;
                            return false;
                        }
                    }else if(event.getAction() == KeyEvent.ACTION_UP){
                        if (!isInputed && null != mCurrentlyFocusedEditText && mCurrentlyFocusedEditText.getText().length() <= 0) {
                            View leftView = mCurrentlyFocusedEditText.focusSearch(View.FOCUS_LEFT);
                            if (null != leftView) {
                                leftView.requestFocus();
                            }
                        }
                        isInputed=false;
                    }
                    // Delete events not handled above are consumed, including key down in an empty
                    // field.
                    return true;
                }else if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
                    if(null == mCurrentlyFocusedEditText){
                        return false;
                    }
                    if(mCurrentlyFocusedEditText == mOtpSixField){
                        return false;
                    }
                    mCurrentlyFocusedEditText.focusSearch(View.FOCUS_RIGHT).requestFocus();
                    return true;
                }
                return false;
            }
        };

        mOtpOneField.setOnKeyListener(keyListener);
        mOtpTwoField.setOnKeyListener(keyListener);
        mOtpThreeField.setOnKeyListener(keyListener);
        mOtpFourField.setOnKeyListener(keyListener);
        mOtpFiveField.setOnKeyListener(keyListener);
        mOtpSixField.setOnKeyListener(keyListener);
    }

    /**
     * Set on a delete key down in a non-empty field and reset on every delete key up; the one key
     * listener shares it across all six fields.
     */
    boolean isInputed=false;
    /**
     * Replaces each field's touch listener. The event is passed to the view's own onTouchEvent, so
     * focus and caret still follow the touch, and then the soft keyboard is hidden. Returning true
     * stops any further touch handling.
     */
    public void disableKeypad() {
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.onTouchEvent(motionEvent);
                InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != im) {
                    im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            }
        };

        mOtpOneField.setOnTouchListener(touchListener);
        mOtpTwoField.setOnTouchListener(touchListener);
        mOtpThreeField.setOnTouchListener(touchListener);
        mOtpFourField.setOnTouchListener(touchListener);
        mOtpFiveField.setOnTouchListener(touchListener);
        mOtpSixField.setOnTouchListener(touchListener);
    }

    /**
     * Replaces the hiding listener with one that returns false, so touches get the EditText's
     * normal handling again.
     */
    public void enableKeypad() {
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        };

        mOtpOneField.setOnTouchListener(touchListener);
        mOtpTwoField.setOnTouchListener(touchListener);
        mOtpThreeField.setOnTouchListener(touchListener);
        mOtpFourField.setOnTouchListener(touchListener);
        mOtpFiveField.setOnTouchListener(touchListener);
        mOtpSixField.setOnTouchListener(touchListener);
    }

    public EditText getCurrentFoucusedEditText() {
        return mCurrentlyFocusedEditText;
    }

    /**
     * The Editable argument is not used; each change, typed or set in code, is judged by the
     * last-focused field rather than by the field that changed.
     */
    private void setOnTextChangeListener() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable texts) {

                //typing callback
                if (null != mEnterCallback) {
                    // Fires on every change, including the empty texts set by clearOTP and setOTP.
                    mEnterCallback.onOtpTyping();
                }

                if (null == mCurrentlyFocusedEditText) {
                    return;
                }

                //not the last edittext
                if (mCurrentlyFocusedEditText.getText().length() >= 1 && mCurrentlyFocusedEditText != mOtpSixField) {
                    //if all field has text
                    if (null != mEnterCallback && isAllFieldsEntered()) {
                        // The keyboard is hidden before the caller receives the code.
                        hideKeyboard();
                        mEnterCallback.onOtpEntered(getOTP());
                    } else {
                        mCurrentlyFocusedEditText.focusSearch(View.FOCUS_RIGHT).requestFocus();
                    }
                } else if (mCurrentlyFocusedEditText.getText().length() >= 1) {
                    if (null != mEnterCallback && isAllFieldsEntered()) {
                        hideKeyboard();
                        mEnterCallback.onOtpEntered(getOTP());
                    }
                } else {
                    if (null != mEnterCallback && isAllFieldsEntered()) {
                        hideKeyboard();
                        mEnterCallback.onOtpEntered(getOTP());
                    }
                }
            }
        };

        mOtpOneField.addTextChangedListener(watcher);
        mOtpTwoField.addTextChangedListener(watcher);
        mOtpThreeField.addTextChangedListener(watcher);
        mOtpFourField.addTextChangedListener(watcher);
        mOtpFiveField.addTextChangedListener(watcher);
        mOtpSixField.addTextChangedListener(watcher);
    }

    /**
     * Uses this view's window token, so the keyboard is hidden whichever field has focus.
     */
    private void hideKeyboard() {
        InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != im) {
            im.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * Unlike makeOTP, this does not trim, so a field holding only a space counts as entered.
     */
    private boolean isAllFieldsEntered() {
        return (!mOtpOneField.getText().toString().isEmpty() && !mOtpTwoField.getText().toString().isEmpty()
                && !mOtpThreeField.getText().toString().isEmpty() && !mOtpFourField.getText().toString().isEmpty()
                && !mOtpFiveField.getText().toString().isEmpty() && !mOtpSixField.getText().toString().isEmpty());
    }

    /**
     * Clears only the last-focused field without moving focus; a field must already have reported
     * focus.
     */
    public void simulateDeletePress() {
        mCurrentlyFocusedEditText.setText("");
    }

    public void setOnEnterCallback(IOtpEnterCallback pEnterCallback) {
        mEnterCallback = pEnterCallback;
    }

    /**
     * Fixed at 6 to match the six fields and the length checks in hasValidOTP and setOTP.
     */
    public int getOTPLength() {
        return 6;
    }

    /**
     * onOtpTyping runs after every text change; onOtpEntered receives the six-field code once each
     * field has text.
     */
    public interface IOtpEnterCallback {
        public void onOtpEntered(String pEnteredOtp);

        public void onOtpTyping();
    }
}
