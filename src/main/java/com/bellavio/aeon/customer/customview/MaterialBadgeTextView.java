package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Small badge with a count or a character on a rounded background of the colour given by
 * setBackgroundColor (red by default). Counts above 99 show "99+".
 */
public class MaterialBadgeTextView extends AppCompatTextView {

    static final int MAX_COUNT = 99;

    private int badgeColor = Color.RED;

    public MaterialBadgeTextView(Context context) {
        super(context);
        init();
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setMinWidth(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics())));
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics()));
        setPadding(padding, 0, padding, 0);
        applyBackground();
    }

    /**
     * Colours the badge shape instead of filling the whole view.
     */
    @Override
    public void setBackgroundColor(int color) {
        badgeColor = color;
        applyBackground();
    }

    private void applyBackground() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(badgeColor);
        shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                getResources().getDisplayMetrics()));
        setBackground(shape);
    }

    /**
     * Shows the count; 0 or less shows "0".
     */
    public void setBadgeCount(int count) {
        setBadgeCount(count, false);
    }

    /**
     * Shows the count; with goneWhenZero the badge hides for 0 or less.
     */
    public void setBadgeCount(int count, boolean goneWhenZero) {
        if (count <= 0) {
            setText("0");
            setVisibility(goneWhenZero ? GONE : VISIBLE);
            return;
        }
        setText(count > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(count));
        setVisibility(VISIBLE);
    }

    /**
     * Shows a single mark such as "!"; an empty one hides the badge.
     */
    public void setBadgeCharacter(String character) {
        if (TextUtils.isEmpty(character)) {
            setText("");
            setVisibility(GONE);
            return;
        }
        setText(character);
        setVisibility(VISIBLE);
    }
}
