package com.bellavio.aeon.customer.lib.swiperefresh;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh on a SwipeRefreshLayout of the screen. setup finds the layout by its id under
 * the parent view; pulling calls the begin-refresh action, and endRefresh hides the spinner again.
 * Until setup has found a layout, and after release, every call does nothing.
 */
public class AppRefresher implements Refresher {

    private SwipeRefreshLayout refreshLayout;
    private Runnable beginRefreshListener;

    /**
     * @param parent the screen's view
     * @param tranDis id of the SwipeRefreshLayout under it
     * @param onTop   whether the spinner starts at the very top of the layout instead of its
     *                default offset
     */
    @Override
    public void setup(View parent, int tranDis, boolean onTop) {
        if (parent == null) return;
        View view = parent.getId() == tranDis ? parent : parent.findViewById(tranDis);
        if (!(view instanceof SwipeRefreshLayout)) return;
        refreshLayout = (SwipeRefreshLayout) view;
        if (onTop) refreshLayout.setProgressViewOffset(false, 0, refreshLayout.getProgressViewEndOffset());
        refreshLayout.setOnRefreshListener(() -> {
            if (beginRefreshListener != null) beginRefreshListener.run();
        });
    }

    @Override
    public void onBeginRefresh(Runnable beginRefreshListener) {
        this.beginRefreshListener = beginRefreshListener;
    }

    @Override
    public void endRefresh() {
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    /**
     * Same as endRefresh.
     */
    public void finishRefresh() {
        endRefresh();
    }

    /**
     * Allows or blocks pulling, e.g. only while a list is scrolled to its top.
     */
    public void enableRefreshLayout(boolean enable) {
        if (refreshLayout != null) refreshLayout.setEnabled(enable);
    }

    @Override
    public ViewGroup getView() {
        return refreshLayout;
    }

    /**
     * Stops the spinner and lets go of the layout and the action.
     */
    @Override
    public void release() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setOnRefreshListener(null);
        }
        refreshLayout = null;
        beginRefreshListener = null;
    }

    @Override
    public void showRefresh() {
        if (refreshLayout != null) refreshLayout.setRefreshing(true);
    }

    @Override
    public boolean isRefreshing() {
        return refreshLayout != null && refreshLayout.isRefreshing();
    }
}
