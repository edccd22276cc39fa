/*
 * A password field that masks every character with a filled dot and, while the password is shown,
 * paints an optional prefix string in front of the text. Construction sets the input type, reads
 * the styled attributes, applies the mask and measures the prefix width. From then on,
 * isShowPassword drives both the left padding set in onMeasure and the prefix drawn in onDraw.
 * performShowPassword and performHidePassword are the two switches, called from the touch listener
 * here or from PasswordView.
 */
package com.bellavio.aeon.customer.customview.password;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonEditText;

public class AeonPasswordEditText extends AeonEditText {
    private static final int SHOW_TYPE_ON_CLICK = 0;
    private static final int SHOW_TYPE_LONG_PRESS = 1;
    private boolean visible;
    private boolean clicable;
    public boolean isShowPassword = false;
    float prefixTextWidth = 0f;
    private int prefix_password_resource = 0;
    private String prefix_password = "";

    public AeonPasswordEditText(Context context) {
        // With null attributes, loadAttributes reads nothing, so clicable stays false and the
        // prefix stays empty.
        this(context, null);
    }

    public AeonPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponent(attrs);
    }

    public AeonPasswordEditText(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initComponent(attrs);
    }

    private void initComponent(AttributeSet attrs) {
        initView();
        loadAttributes(attrs);
        setListeners();
        // The mask is applied after setInputType has set the plain input type, and initPrefixText
        // comes after loadAttributes, which supplies the prefix string.
        performHidePassword();
        initPrefixText();
    }

    private void initPrefixText() {
        int size_prefix = this.prefix_password.length();

        float[] floatArray = new float[size_prefix];
        // getTextWidths writes one width per character into the array sized to the string, and the
        // loop adds them up, so an empty prefix gives 0. Because the loop uses +=, this must run
        // only once per instance.
        getPaint().getTextWidths(prefix_password, floatArray);
        for (float widths : floatArray) {
            prefixTextWidth += widths;
        }
    }

    private void initView() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    public void setImageResourceForLock(int resIdUnlocked, int resIdLocked) {
        performHidePassword();
    }

    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.AeonPasswordEditText);
            // Attribute index 1 defaults to 1. Only a value of 0, which matches
            // SHOW_TYPE_ON_CLICK, selects tap-to-toggle; any other value selects press-and-hold.
            // Index 0 is an optional string resource for the prefix, where 0 means none.
            clicable = a.getInt(1, 1) == 0;
            this.prefix_password_resource = a.getResourceId(0, 0);
            if (this.prefix_password_resource != 0) {
                this.prefix_password = getContext().getString(this.prefix_password_resource);
            }
            a.recycle();
        }
    }

    private void setListeners() {
    }


    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (clicable) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The hit zone is the width of the right compound drawable, measured from the
                    // view's right edge. With a view width of 400 and a 48-pixel drawable, touches
                    // at x 352 or more count. A right drawable must be set, because its bounds are
                    // read unconditionally.
                    if (event.getX() >= (getWidth() - getCompoundDrawables()[2]
                            .getBounds().width())) {
                        if (visible) {
                            performHidePassword();
                        } else {
                            performShowPassword();
                        }
                        // Rewriting the action to CANCEL and then returning false hands the
                        // EditText a cancelled gesture, so a tap on the icon is not handled as an
                        // ordinary tap.
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        visible = !visible;
                    }
                }
            } else {
                // In press-and-hold mode, DOWN in the zone shows the password and UP or MOVE in
                // the zone hides it; each is consumed by returning true.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getX() >= (getWidth() - getCompoundDrawables()[2]
                            .getBounds().width())) {
                        performShowPassword();
                        return true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (event.getX() >= (getWidth() - getCompoundDrawables()[2]
                            .getBounds().width())) {
                        performHidePassword();
                        return true;
                    }
                }
            }
            return false;
        }
    };
    public void performHidePassword() {
        isShowPassword = false;
        setTransformationMethod(new CustomPasswordTransformationMethod());
        setSelection(getText().length());
    }

    public void performShowPassword() {
        isShowPassword = true;
        setTransformationMethod(null);
        setSelection(getText().length());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        calculatePrefix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowPassword) {
            // getLineBounds returns the baseline of the first line, so the prefix sits on the same
            // baseline as the text, drawn at x 0 within the left padding.
            canvas.drawText(prefix_password, 0, getLineBounds(0, null), getPaint());
        } else {
            canvas.drawText("", 0, 0, getPaint());
        }
    }

    private void calculatePrefix() {
        if (isShowPassword) {
            // The left padding is the prefix width truncated to an int, so 24.7 becomes 24, and
            // the text then starts after the prefix drawn in onDraw. The right padding is set to 0
            // in both states.
            setPadding((int) prefixTextWidth, getPaddingTop(), 0, getPaddingBottom());
        } else {
            setPadding(0, getPaddingTop(), 0, getPaddingBottom());
        }
    }

    class CustomPasswordTransformationMethod extends PasswordTransformationMethod {

        /**
         * charAt returns this for every index while length matches the source. Offsets therefore
         * line up with the real text, and no character is ever shown, including the last one
         * typed.
         */
        private static final char DOT = '⬤';

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }

            public char charAt(int index) {
                return DOT;
            }

            public int length() {
                return mSource.length(); // Return default
            }

            public CharSequence subSequence(int start, int end) {
                return new PasswordCharSequence(mSource.subSequence(start, end)); // Masked subsequence
            }
        }
    }

}
