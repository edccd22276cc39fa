/*
 * Assigns the detail fragment's three bound fields from the views found by id under the given
 * root, and unbind clears them again. Each lookup is given the field name and the expected type.
 * The first unbind sets target to null, so a second call throws IllegalStateException instead of
 * clearing twice.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.review.details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class BusReviewDetailsFragment_ViewBinding implements Unbinder {
    private BusReviewDetailsFragment target;

    public BusReviewDetailsFragment_ViewBinding(BusReviewDetailsFragment target, View source) {
        this.target = target;

        // Each id matches the fragment's @BindView annotation; a missing or wrongly typed view
        // makes this lookup throw, with the field name in the message.
        target.recyclerBusReview = Utils.findRequiredViewAsType(source, R.id.recyclerBusReview, "field 'recyclerBusReview'", LoadMoreRecyclerView.class);
        target.contentError = Utils.findRequiredViewAsType(source, R.id.contentError, "field 'contentError'", LinearLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BusReviewDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerBusReview = null;
        target.contentError = null;
        target.swipeRefresh = null;
    }
}
