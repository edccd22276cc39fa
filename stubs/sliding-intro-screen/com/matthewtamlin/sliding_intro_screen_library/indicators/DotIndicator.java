/*
 * Stand-in for DotIndicator of the Sliding Intro Screen library
 * (com.matthewtamlin.sliding_intro_screen_library), which the registry does not serve. A row of
 * dots, one per item; the selected one is larger and darker.
 */
package com.matthewtamlin.sliding_intro_screen_library.indicators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Rebuilds the whole row on every change: setNumberOfItems clamps the selection, setSelectedItem
 * checks it unless there are no dots, and drawDots then recreates every dot, animating only the
 * selected one.
 */
public class DotIndicator extends LinearLayout {
    private int numberOfItems;
    private int selectedItem;

    public DotIndicator(Context context) {
        this(context, null);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }


    /** Sets how many dots there are; the selection is kept inside the new range. */
    public void setNumberOfItems(int numberOfItems) {
        if (numberOfItems < 0) {
            throw new IllegalArgumentException("numberOfItems cannot be negative");
        }
        this.numberOfItems = numberOfItems;
        selectedItem = Math.max(0, Math.min(selectedItem, numberOfItems - 1));
        drawDots(false);
    }


    public void setSelectedItem(int index, boolean animate) {
        if (numberOfItems > 0 && (index < 0 || index >= numberOfItems)) {
            throw new IndexOutOfBoundsException("index " + index + " out of range 0.." + (numberOfItems - 1));
        }
        selectedItem = index;
        drawDots(animate);
    }

    private void drawDots(boolean animate) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < numberOfItems; i++) {
            boolean selected = i == selectedItem;
            int size = (int) (density * (selected ? 9 : 6));
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(selected ? Color.rgb(0x44, 0x44, 0x44) : Color.rgb(0xBB, 0xBB, 0xBB));
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins((int) (density * 4), 0, (int) (density * 4), 0);
            addView(dot, lp);
            if (selected && animate) {
                dot.setScaleX(0.6f);
                dot.setScaleY(0.6f);
                dot.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
            }
        }
    }
}
