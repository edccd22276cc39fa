/*
 * Binds the partner fragment's recycler field to its view in the given root layout and clears it
 * on unbind. A second unbind throws because the target is cleared on the first.
 */
package com.bellavio.aeon.customer.ui.home.partner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class PartnerFragment_ViewBinding implements Unbinder {
  private PartnerFragment target;

  public PartnerFragment_ViewBinding(PartnerFragment target, View source) {
    this.target = target;

    target.recyclerBranchPromotion = Utils.findRequiredViewAsType(source, R.id.recyclerEvent, "field 'recyclerBranchPromotion'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    PartnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBranchPromotion = null;
  }
}
