/*
 * Stand-in for GlideSlider (com.glide.slider.library), an image slider that the registry does not
 * serve.
 * A row of dots under the slides, the current one darker.
 */
package com.glide.slider.library.Indicators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class PagerIndicator extends LinearLayout {
    public enum IndicatorVisibility {
        Visible,
        Invisible
    }

    private int count;
    private int current;

    public PagerIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void show(int count, int current) {
        this.count = count;
        this.current = current;
        redraw();
    }

    /** Rebuilds the dots from the last count and position. */
    public void redraw() {
        removeAllViews();
        int size = (int) (getResources().getDisplayMetrics().density * 7);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? Color.rgb(0x55, 0x55, 0x55) : Color.rgb(0xDD, 0xDD, 0xDD));
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(dot, lp);
        }
    }
}
