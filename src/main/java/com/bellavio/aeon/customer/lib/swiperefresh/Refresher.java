/*
 * Contract for a pull-to-refresh indicator: attached to a parent view, signals refresh start, then
 * ended or released.
 */
package com.bellavio.aeon.customer.lib.swiperefresh;

import android.view.View;
import android.view.ViewGroup;

public interface Refresher {
    void setup(View parent, int tranDis, boolean onTop);

    void onBeginRefresh(Runnable beginRefreshListener);

    void endRefresh();

    ViewGroup getView();

    void release();

    void showRefresh();

    boolean isRefreshing();
}
