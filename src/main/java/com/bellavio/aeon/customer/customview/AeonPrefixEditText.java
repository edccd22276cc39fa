/*
 * An edit text that draws a fixed prefix string, taken from the view's tag, in black before the
 * entered text. On the first measure it widens the left padding by the prefix's width so typed
 * text starts after it. It remembers the padding it had before widening, and draws the prefix at
 * that x. The tag must hold a non-null String before the first measure and draw.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class AeonPrefixEditText extends AeonEditText {

    /**
     * The list holds one colour, so any drawable state resolves to black.
     */
    private static final ColorStateList mPrefixTextColor = ColorStateList.valueOf(Color.BLACK);
    /**
     * A value of -1 means the padding has not been widened yet. After the first measure it holds
     * the compound left padding from before widening, which is the prefix's x position.
     */
    float mOriginalLeftPadding = -1;

    public AeonPrefixEditText(Context context) {
        super(context);
    }

    public AeonPrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AeonPrefixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        calculatePrefix();
    }

    // Widens the left padding once so the text starts after the prefix held in the tag
    private void calculatePrefix() {
        if (mOriginalLeftPadding == -1) {
            String prefix = (String) getTag();
            // The prefix width is the sum of the per-character widths. For example, "+95" with
            // widths 8, 7 and 7 gives 22.
            float[] widths = new float[prefix.length()];
            getPaint().getTextWidths(prefix, widths);
            float textWidth = 0;
            for (float w : widths) {
                textWidth += w;
            }
            mOriginalLeftPadding = getCompoundPaddingLeft();
            // setPadding requests a new layout and a fresh measure. The sentinel check above stops
            // the prefix width from being added a second time.
            setPadding((int) (textWidth + mOriginalLeftPadding), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String prefix = (String) getTag();
        Paint paint = getPaint();
        paint.setColor(mPrefixTextColor.getColorForState(getDrawableState(), 0));
        canvas.drawText(prefix, mOriginalLeftPadding, getLineBounds(0, null), paint);
    }
}
