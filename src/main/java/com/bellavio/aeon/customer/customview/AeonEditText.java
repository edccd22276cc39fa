/*
 * An edit text that reads its styled attributes and lets callers load a font from the app's
 * assets. When its input type is plain text password, it also replaces the usual masking with one
 * that shows every character as a large round dot. The inner transformation wraps the live text
 * rather than copying it, so the masked length follows the field as the user types.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.bellavio.aeon.customer.R;

public class AeonEditText extends AppCompatEditText {
    public AeonEditText(Context context) {
        super(context);
        createAppEditText(context, null, 0, 0);
    }

    public AeonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        createAppEditText(context, attrs, 0, 0);
    }

    public AeonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createAppEditText(context, attrs, defStyleAttr, 0);
    }

    private void createAppEditText(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IShopEditText, defStyleAttr, defStyleRes);
        typedArray.getInt(0, 0);
        typedArray.recycle();
        // The input type is compared with equality, so it must be exactly class text plus password
        // variation. A password type that also carries a flag such as no-suggestions will not
        // match and keeps the default masking. The check runs only at construction, so a later
        // setInputType call does not install the dot mask.
        if (getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            setTransformationMethod(new CustomPasswordTransformationMethod());
        }

    }

    public void setFont(String font, int typeFace) {
        if (font != null) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), font);
            setTypeface(typeface, typeFace);
        }

    }

    /**
     * This is a non-static inner class, so each instance is bound to the AeonEditText that created
     * it.
     */
    class CustomPasswordTransformationMethod extends PasswordTransformationMethod {
        private static final char DOT = '\u2B24';

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // A new wrapper is returned on each call. It reads the source lazily, so its length
            // tracks later edits.
            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }

            public char charAt(int index) {
                return DOT; // Every character is masked with the dot
            }

            public int length() {
                return mSource.length(); // Return default
            }

            public CharSequence subSequence(int start, int end) {
                // Range checks are left to the source's subSequence, and the result is masked
                // again.
                return new PasswordCharSequence(mSource.subSequence(start, end)); // Masked subsequence
            }
        }
    }
}
