/*
 * Spacer view whose height always equals the platform's status bar height, while its width follows
 * the parent's measure spec.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewStatusBarHeight extends View {

    Context context;
    public ViewStatusBarHeight(Context context) {
        super(context);
    }

    public ViewStatusBarHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewStatusBarHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Looks up the platform "status_bar_height" dimension by name; if it is not found, the id
        // is 0 and the view measures to zero height.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = getResources().getDimensionPixelSize(resId);
        }
        // An EXACTLY spec makes the parent's height request irrelevant; the width spec is passed
        // on unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
