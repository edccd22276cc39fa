/*
 * Attaches the rating fragment's four view fields to views found by id in the inflated layout and
 * releases them on unbind(), following ButterKnife's Unbinder contract.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.rating;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class BusRatingFragment_ViewBinding implements Unbinder {
  private BusRatingFragment target;

  public BusRatingFragment_ViewBinding(BusRatingFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or holds a different view type, so the fragment's layout
    // must contain all four ids.
    target.reviewTotal = Utils.findRequiredViewAsType(source, R.id.review_total, "field 'reviewTotal'", AeonTextView.class);
    target.seeAll = Utils.findRequiredViewAsType(source, R.id.see_all, "field 'seeAll'", AeonTextView.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recyclerComment, "field 'recyclerComment'", LoadMoreRecyclerView.class);
    target.writeReviewButton = Utils.findRequiredViewAsType(source, R.id.writeReviewButton, "field 'writeReviewButton'", AeonButton.class);
  }

  @Override
  public void unbind() {
    BusRatingFragment target = this.target;
    // unbind() works once; a repeat call throws because target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.reviewTotal = null;
    target.seeAll = null;
    target.recyclerComment = null;
    target.writeReviewButton = null;
  }
}
