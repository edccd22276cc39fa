/*
 * Binds the review fragment's view fields to views in the inflated layout and clears them again.
 * The constructor looks up each id under source and casts it to the field's type; ButterKnife's
 * findRequiredViewAsType throws IllegalStateException when an id is missing or the view has
 * another type, so the layout must contain all twelve views. unbind may run only once per binding:
 * it clears target first, so a second call throws, and then nulls every field so the fragment
 * keeps no references to its views.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.review.add;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.LockScrollView;

public class BusWriteReviewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null and so marks the binding as
   * cleared.
   */
  private BusWriteReviewFragment target;

  public BusWriteReviewFragment_ViewBinding(BusWriteReviewFragment target, View source) {
    this.target = target;

    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", AeonTextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", AeonEditText.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", AeonTextView.class);
    target.buttonSendReview = Utils.findRequiredViewAsType(source, R.id.buttonSendReview, "field 'buttonSendReview'", AeonButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LockScrollView.class);
    target.recyclerTemplate = Utils.findRequiredViewAsType(source, R.id.recyclerTemplate, "field 'recyclerTemplate'", LoadMoreRecyclerView.class);
    target.opinionView = Utils.findRequiredViewAsType(source, R.id.opinionView, "field 'opinionView'", AeonEditText.class);
  }

  @Override
  public void unbind() {
    BusWriteReviewFragment target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counter = null;
    target.input = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.status = null;
    target.buttonSendReview = null;
    target.scrollView = null;
    target.recyclerTemplate = null;
    target.opinionView = null;
  }
}
