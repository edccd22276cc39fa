/*
 * A text view that reads its styled attributes while it is built, can load a font from the app's
 * assets, and can toggle a line drawn through its text.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bellavio.aeon.customer.R;

public class AeonTextView extends AppCompatTextView {
    public AeonTextView(Context context) {
        super(context);
        createAppTextView(context, null, 0, 0);


    }

    public AeonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        createAppTextView(context, attrs, 0, 0);
    }

    public AeonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createAppTextView(context, attrs, defStyleAttr, 0);
    }

    private void createAppTextView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IShopTextView, defStyleAttr, defStyleRes);
        typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    public void setFont(String font, int typeFace) {
        if (font != null) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), font);
            setTypeface(typeface, typeFace);
        }

    }


    /**
     * Despite the method name, the flag toggled here is STRIKE_THRU_TEXT_FLAG, so the line is
     * drawn through the middle of the text rather than under it.
     */
    public void setUnderLine(boolean isUnderLine) {
        if (isUnderLine) {
            // OR-ing the flag keeps every other paint flag already set.
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // AND-ing with the complement clears only the strike-through bit.
            setPaintFlags(getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }
}
