/*
 * Hides the soft keyboard through the input method service, using a view's window token. Both
 * public hide methods go through one private step, and hideSoftKeyboard falls back to the
 * activity's focused view when no view is given. The touch handler also hides the keyboard when a
 * view other than an input field is touched while a field has the focus.
 */
package com.bellavio.aeon.customer.utils.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void hideKeyboard(Activity activity, View view) {
        hide(activity, view);
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        View target = view;
        if (target == null && activity != null) target = activity.getCurrentFocus();
        hide(activity, target);
    }

    /**
     * A touch on the view outside an input field hides the keyboard and takes the focus from the
     * field; the touch itself still reaches the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void handleKeyboardTouchView(final View view) {
        if (view == null) return;
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && !(v instanceof EditText)) {
                View focused = v.getRootView().findFocus();
                if (focused instanceof EditText) {
                    hide(v.getContext(), focused);
                    focused.clearFocus();
                }
            }
            // Returning false leaves the touch unconsumed, so the view's own handling still runs.
            return false;
        });
    }

    private static void hide(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard however it was shown.
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
