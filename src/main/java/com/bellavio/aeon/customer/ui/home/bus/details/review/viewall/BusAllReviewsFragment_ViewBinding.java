/*
 * Assigns the review list fragment's recycler, error container and swipe layout from the root view
 * by id, and clears them on unbind. unbind sets its own target to null first, so a second call
 * throws IllegalStateException instead of clearing fields again.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.review.viewall;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class BusAllReviewsFragment_ViewBinding implements Unbinder {
    private BusAllReviewsFragment target;

    public BusAllReviewsFragment_ViewBinding(BusAllReviewsFragment target, View source) {
        this.target = target;

        // Each view must exist under its id with the declared type; otherwise this lookup throws,
        // naming the field in the message.
        target.recyclerBusAllReview = Utils.findRequiredViewAsType(source, R.id.recyclerBusAllReview, "field 'recyclerBusAllReview'", LoadMoreRecyclerView.class);
        target.contentError = Utils.findRequiredViewAsType(source, R.id.contentError, "field 'contentError'", LinearLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BusAllReviewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerBusAllReview = null;
        target.contentError = null;
        target.swipeRefresh = null;
    }
}
