/*
 * Connects the partner item row's views to an ItemViewHolder and disconnects them again. The
 * constructor looks up each view by id in the row's root view and stores it in a package-private
 * field of the holder. Utils fails if an id is absent or the view has the wrong type.
 */
package com.bellavio.aeon.customer.ui.home.partner.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class PartnerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PartnerAdapter.ItemViewHolder target;

  public PartnerAdapter$ItemViewHolder_ViewBinding(PartnerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imgBranchItem = Utils.findRequiredViewAsType(source, R.id.imgBranchItem, "field 'imgBranchItem'", ImageView.class);
    target.titleBranchItem = Utils.findRequiredViewAsType(source, R.id.titleBranchItem, "field 'titleBranchItem'", AeonTextView.class);
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
  }

  @Override
  public void unbind() {
    PartnerAdapter.ItemViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBranchItem = null;
    target.titleBranchItem = null;
    target.viewLineDivide = null;
  }
}
