/*
 * Connects each view field of the rating header holder to its view in the header layout when
 * constructed, and sets every one back to null on unbind. The holder later reads these fields to
 * fill in star counts, progress bars, the average and the total. Unbind may run only once, because
 * it clears the stored target before touching the fields.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class BusReviewAllAdapter$HeaderRatingViewHolder_ViewBinding implements Unbinder {
  private BusReviewAllAdapter.HeaderRatingViewHolder target;

  public BusReviewAllAdapter$HeaderRatingViewHolder_ViewBinding(
      BusReviewAllAdapter.HeaderRatingViewHolder target, View source) {
    this.target = target;

    target.reviewTotal = Utils.findRequiredViewAsType(source, R.id.reviewTotal, "field 'reviewTotal'", AeonTextView.class);
    target.averageNumber = Utils.findRequiredViewAsType(source, R.id.averageNumber, "field 'averageNumber'", AeonTextView.class);
    // The five progress lines are bound as plain Views with no type cast, which is enough because
    // the header only changes their background drawable level.
    target.star1Progress = Utils.findRequiredView(source, R.id.review_star1_progress_line, "field 'star1Progress'");
    target.star2Progress = Utils.findRequiredView(source, R.id.review_star2_progress_line, "field 'star2Progress'");
    target.star3Progress = Utils.findRequiredView(source, R.id.review_star3_progress_line, "field 'star3Progress'");
    target.star4Progress = Utils.findRequiredView(source, R.id.review_star4_progress_line, "field 'star4Progress'");
    target.star5Progress = Utils.findRequiredView(source, R.id.review_star5_progress_line, "field 'star5Progress'");
    target.star5Count = Utils.findRequiredViewAsType(source, R.id.star5Count, "field 'star5Count'", AeonTextView.class);
    target.star4Count = Utils.findRequiredViewAsType(source, R.id.star4Count, "field 'star4Count'", AeonTextView.class);
    target.star3Count = Utils.findRequiredViewAsType(source, R.id.star3Count, "field 'star3Count'", AeonTextView.class);
    target.star2Count = Utils.findRequiredViewAsType(source, R.id.star2Count, "field 'star2Count'", AeonTextView.class);
    target.star1Count = Utils.findRequiredViewAsType(source, R.id.star1Count, "field 'star1Count'", AeonTextView.class);
    // The button is looked up as the app's custom button type so the holder can attach its delayed
    // click listener to it.
    target.writeReviewButton = Utils.findRequiredViewAsType(source, R.id.writeReviewButton, "field 'writeReviewButton'", AeonButton.class);
  }

  @Override
  public void unbind() {
    BusReviewAllAdapter.HeaderRatingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of nulling the fields
    // a second time.
    this.target = null;

    target.reviewTotal = null;
    target.averageNumber = null;
    target.star1Progress = null;
    target.star2Progress = null;
    target.star3Progress = null;
    target.star4Progress = null;
    target.star5Progress = null;
    target.star5Count = null;
    target.star4Count = null;
    target.star3Count = null;
    target.star2Count = null;
    target.star1Count = null;
    target.writeReviewButton = null;
  }
}
