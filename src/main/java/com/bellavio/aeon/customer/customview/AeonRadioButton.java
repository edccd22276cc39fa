/*
 * A radio button that reads its AeonRadioButton styled attributes while it is built and lets
 * callers swap in a font from the app's assets.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.bellavio.aeon.customer.R;

public class AeonRadioButton extends AppCompatRadioButton {
    public AeonRadioButton(Context context) {
        super(context);
        createAppRadioButton(context, null, 0, 0);
    }

    public AeonRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        createAppRadioButton(context, attrs, 0, 0);
    }

    public AeonRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createAppRadioButton(context, attrs, defStyleAttr, 0);
    }

    private void createAppRadioButton(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        // Unlike the other custom widgets, this uses its own AeonRadioButton styleable. The array
        // is recycled straight after being read so it goes back to the pool.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AeonRadioButton, defStyleAttr, defStyleRes);
        typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    /**
     * The font is an asset path and typeFace is a Typeface style constant such as Typeface.ITALIC.
     * A null path leaves the current typeface as it is.
     */
    public void setFont(String font, int typeFace) {
        if (font != null) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), font);
            setTypeface(typeface, typeFace);
        }

    }
}
