package com.bellavio.aeon.customer.customview.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom bar of equal tabs in the order they are added. A tap or selectTab selects one tab, shows
 * the others unselected and tells the listener the position.
 */
public class BottomTab extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private final List<ItemTab> tabs = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;

    public BottomTab(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void addTab(ItemTab tab) {
        tabs.add(tab);
    }

    /**
     * Lays the added tabs out side by side, each taking an equal share of the width.
     */
    public void build() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            ItemTab tab = tabs.get(i);
            tab.setOnClickListener(v -> selectTab(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public ItemTab get(int position) {
        return tabs.get(position);
    }

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) return;
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).setTabSelected(i == position);
        if (tabSelectedListener != null) tabSelectedListener.onTabSelected(position);
    }
}
