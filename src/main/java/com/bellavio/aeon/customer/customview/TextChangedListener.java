package com.bellavio.aeon.customer.customview;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that hands over the whole new text after each change; the other callbacks do
 * nothing unless overridden.
 */
public interface TextChangedListener extends TextWatcher {

    void onTextChanged(String text);

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChanged(s == null ? "" : s.toString());
    }

    @Override
    default void afterTextChanged(Editable s) {
    }
}
