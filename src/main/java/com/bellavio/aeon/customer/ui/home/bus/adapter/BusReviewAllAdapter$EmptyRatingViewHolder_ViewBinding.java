/*
 * Wires the empty-state holder's single button field to its view in the inflated layout, and
 * clears it again on unbind. The lookup goes by id and expected type, and fails at once if the
 * layout lacks that view.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;

public class BusReviewAllAdapter$EmptyRatingViewHolder_ViewBinding implements Unbinder {
  private BusReviewAllAdapter.EmptyRatingViewHolder target;

  public BusReviewAllAdapter$EmptyRatingViewHolder_ViewBinding(
      BusReviewAllAdapter.EmptyRatingViewHolder target, View source) {
    this.target = target;

    target.writeFirstReviewButton = Utils.findRequiredViewAsType(source, R.id.writeFirstReviewButton, "field 'writeFirstReviewButton'", AeonButton.class);
  }

  @Override
  public void unbind() {
    BusReviewAllAdapter.EmptyRatingViewHolder target = this.target;
    // The first unbind nulls target, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.writeFirstReviewButton = null;
  }
}
