/*
 * An edit text that keeps the caret pinned after the last character and sizes itself as a square
 * based on the width it is given. It reads its styled attributes and can load a font from assets
 * the same way the other custom text fields do.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bellavio.aeon.customer.R;

public class AeonOTPEditText extends AppCompatEditText {
    public AeonOTPEditText(Context context) {
        super (context);
        createAppEditText(context, null, 0, 0);
    }

    public AeonOTPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        createAppEditText(context, attrs, 0, 0);
    }

    public AeonOTPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createAppEditText(context, attrs, defStyleAttr, 0);
    }

    private void createAppEditText(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        // It reuses the IShopEditText attribute set rather than a styleable of its own.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IShopEditText, defStyleAttr, defStyleRes);
        typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    public void setFont(String font, int typeFace) {
        if (font != null) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), font);
            setTypeface(typeface, typeFace);
        }

    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart,selEnd);
        // If the text is "12" and the user taps between the digits, the selection becomes (1,1)
        // and is moved to (2,2). Empty text is left alone, and any exception from setSelection is
        // swallowed.
        try {
            if (getText().length() > 0) {
                setSelection(getText().length());
            }
        }catch (Exception ex4){
        }
    }
    // Width spec used for both dimensions to keep the box square
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // If the width spec is exactly 48px, the height is also measured as exactly 48px. The
        // incoming heightMeasureSpec, and so the layout height, has no effect.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec );
    }

}
