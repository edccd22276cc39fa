package com.bellavio.aeon.customer.ui.xbase;

import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;

/**
 * Presenter side of a screen contract. The screen attaches itself, reports start and stop, and
 * asks for a restart when the session must begin again.
 */
public interface BasePresenter<V extends BaseView> {

    void onAttachView(V view);

    void onDetachView();

    void restart();

    void onViewStart();

    void onViewStop();

    boolean isViewStop();

    String getLanguage();

    void saveCartBadge(int cartBadge, PrefsCallBack<Integer> callBack);
}
