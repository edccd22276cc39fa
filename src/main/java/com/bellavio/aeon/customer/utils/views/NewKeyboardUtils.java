package com.bellavio.aeon.customer.utils.views;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Lifts a screen's root view above the soft keyboard by giving it bottom padding as tall as the
 * keyboard while it is shown. It works as long as the view is attached; the view's own bottom
 * padding comes back when the keyboard closes.
 */
public class NewKeyboardUtils {

    private final View decorView;
    private final View contentView;
    private final int initialBottomPadding;

    public NewKeyboardUtils(Activity activity, View contentView) {
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        this.initialBottomPadding = contentView == null ? 0 : contentView.getPaddingBottom();
        if (contentView != null) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
        }
    }

    private void onLayout() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = decorView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        int bottom = keyboardHeight > screenHeight / 4 ? initialBottomPadding + keyboardHeight : initialBottomPadding;
        if (contentView.getPaddingBottom() != bottom) {
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                    contentView.getPaddingRight(), bottom);
        }
    }
}
