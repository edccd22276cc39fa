/*
 * Builds one bottom-bar tab in code: an icon frame with a count badge in its top-end corner, above
 * a title. The fluent setters only store resource ids and the title. build() then writes the title
 * and applies the unselected look. setTabSelected swaps the icon and the title colour between the
 * two stored states. The tab keeps no selected flag of its own, so the owner decides which tab is
 * selected.
 */
package com.bellavio.aeon.customer.customview.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * One tab of the bottom bar: an icon over a title, both in the selected or the unselected look,
 * with a count badge in the icon's corner. Built with icon(..).color(..).title(..).build().
 */
public class ItemTab extends LinearLayout {

    /**
     * Drawable resource ids; 0 means unset, and setTabSelected then leaves the current image
     * alone.
     */
    private int iconSelected;
    private int iconUnselected;
    /**
     * Colour resource ids, not colour values; they are resolved through ContextCompat.getColor
     * only when applied.
     */
    private int colorSelected;
    private int colorUnselected;
    private String title = "";
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView badgeView;

    public ItemTab(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The FrameLayout lets the badge overlap the icon: both are children of it, and the badge
        // is pinned to TOP|END.
        FrameLayout iconFrame = new FrameLayout(context);
        iconView = new ImageView(context);
        iconFrame.addView(iconView, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setGravity(Gravity.CENTER);
        GradientDrawable badgeShape = new GradientDrawable();
        badgeShape.setColor(Color.RED);
        badgeShape.setCornerRadius(dp(8));
        badgeView.setBackground(badgeShape);
        badgeView.setMinWidth(dp(16));
        badgeView.setVisibility(GONE);
        iconFrame.addView(badgeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                dp(16), Gravity.TOP | Gravity.END));
        // The 36x28 dp frame is larger than the 24 dp icon, so the badge sits in the spare corner
        // space rather than covering the whole icon.
        addView(iconFrame, new LayoutParams(dp(36), dp(28)));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ItemTab icon(int selectedIcon, int unselectedIcon) {
        iconSelected = selectedIcon;
        iconUnselected = unselectedIcon;
        return this;
    }

    public ItemTab color(int selectedColorRes, int unselectedColorRes) {
        colorSelected = selectedColorRes;
        colorUnselected = unselectedColorRes;
        return this;
    }

    public ItemTab title(String title) {
        // A null title becomes "", so build() never sets null text.
        this.title = title == null ? "" : title;
        return this;
    }

    /**
     * Shows the tab unselected.
     */
    public ItemTab build() {
        // Call this after icon, color and title; they only store values, and until build() nothing
        // is shown.
        titleView.setText(title);
        setTabSelected(false);
        return this;
    }

    public void setTabSelected(boolean selected) {
        int icon = selected ? iconSelected : iconUnselected;
        // A 0 id skips the call, so a tab without icons keeps whatever image it already has.
        if (icon != 0) iconView.setImageResource(icon);
        int color = selected ? colorSelected : colorUnselected;
        if (color != 0) titleView.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Shows the count on the badge; 0 or less hides it.
     */
    public void setBadge(int count) {
        if (count <= 0) {
            badgeView.setVisibility(GONE);
        } else {
            // For example, 150 shows "99+" and 7 shows "7"; the badge grows from its 16 dp minimum
            // width to fit.
            badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
            badgeView.setVisibility(VISIBLE);
        }
    }

    /**
     * Converts dp to whole pixels for the current display, for example 16 dp at density 2.0 gives
     * 32 px.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
