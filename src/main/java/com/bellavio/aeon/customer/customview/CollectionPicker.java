/*
 * Lays out text chips left to right in rows, wrapping when the next chip would pass the right
 * padding. setItems only stores a copy of the list; drawItemView turns the stored items into
 * TextView children, and onMeasure and onLayout then place them with the same wrapping rule and an
 * 8 dp gap between chips and rows.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellavio.aeon.customer.data.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Chips of text items that wrap onto as many lines as they need. setItems keeps the items,
 * drawItemView shows them; a tap on a chip tells the listener the chip, its item and its position.
 */
public class CollectionPicker extends ViewGroup {

    public interface OnItemClickListener {
        void onClick(View view, Item item, int position);
    }

    private final List<Item> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Gap in pixels, between chips and between rows, fixed at construction from the display
     * density.
     */
    private final int spacing;

    public CollectionPicker(Context context) {
        this(context, null);
    }

    public CollectionPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(8);
    }

    /**
     * Only the stored list changes; chips on screen stay until drawItemView runs. A null list
     * leaves it empty.
     */
    public void setItems(List<Item> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
        removeAllViews();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the chips shown by one chip per item.
     */
    public void drawItemView() {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final Item item = items.get(i);
            TextView chip = new TextView(getContext());
            chip.setText(item.text);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            chip.setTextColor(Color.DKGRAY);
            chip.setPadding(dp(12), dp(6), dp(12), dp(6));
            chip.setBackground(chipBackground());
            // The listener is read when the chip is tapped, so one set after drawItemView still
            // gets taps.
            chip.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onClick(v, item, position);
            });
            addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private StateListDrawable chipBackground() {
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first matching state, so the selected shape must come before
        // the empty state set, which matches every chip.
        background.addState(new int[]{android.R.attr.state_selected}, shape(Color.parseColor("#FFD6E8")));
        background.addState(new int[]{}, shape(Color.parseColor("#EEEEEE")));
        return background;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(dp(16));
        return shape;
    }

    /**
     * Converts dp to whole pixels, e.g. 8 dp at a density of 2.0 gives 16 px.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit the chips never wrap and stay on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A chip wraps only when it is not first on its row, so a chip wider than the row
            // keeps a row to itself; e.g. with maxWidth 300, 120 px chips and a 16 px gap, the
            // second chip ends at 256, the third would end at 392 and moves down.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + spacing;
            // x includes a trailing gap, which is taken off before recording the widest row.
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // A bounded width is taken whole from the spec; an unbounded one is the widest row plus
        // padding.
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The same wrap test as onMeasure, shifted by the left padding, so rows break at the
            // same chips.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
