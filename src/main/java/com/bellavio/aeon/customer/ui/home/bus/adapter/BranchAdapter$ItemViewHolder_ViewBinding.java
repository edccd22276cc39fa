/*
 * Binds the branch holder's image and title fields to the views with those ids in the row. It
 * throws during construction if either view is missing or has the wrong type. Unbind nulls both
 * fields, and a second unbind throws because the target reference is already cleared.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class BranchAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BranchAdapter.ItemViewHolder target;

  public BranchAdapter$ItemViewHolder_ViewBinding(BranchAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imgBranchItem = Utils.findRequiredViewAsType(source, R.id.imgBranchItem, "field 'imgBranchItem'", ImageView.class);
    target.titleBranchItem = Utils.findRequiredViewAsType(source, R.id.titleBranchItem, "field 'titleBranchItem'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    BranchAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBranchItem = null;
    target.titleBranchItem = null;
  }
}
