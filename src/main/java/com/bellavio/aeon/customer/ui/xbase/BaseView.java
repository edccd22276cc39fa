package com.bellavio.aeon.customer.ui.xbase;

import android.content.Context;
import android.widget.EditText;

/**
 * View side of a screen contract: loading, messages, keyboard and connectivity, which every screen
 * hands on to its host activity.
 */
public interface BaseView {

    Context getContext();

    void showLoading();

    void hideLoading();

    void showKeyboard(EditText editText);

    void hideKeyboard();

    boolean isNetworkConnected();

    void restart();

    <M> void showMessage(M message);

    <M> void showMessage(M message, int messageCode);

    <M> void showMessageMain(M message);

    <M> void showMessageMain(M message, int messageCode);
}
