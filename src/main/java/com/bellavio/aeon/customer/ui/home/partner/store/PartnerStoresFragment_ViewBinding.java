/*
 * Connects the partner stores screen's list, spinner and spinner container from the inflated
 * layout to the fragment's fields. Binding fails if an id is missing or a view has the wrong type.
 * unbind sets each field back to null, so the fragment must not use these views afterwards.
 */
package com.bellavio.aeon.customer.ui.home.partner.store;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.HintSpinner;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class PartnerStoresFragment_ViewBinding implements Unbinder {
  private PartnerStoresFragment target;

  public PartnerStoresFragment_ViewBinding(PartnerStoresFragment target, View source) {
    this.target = target;

    target.recyclerBranchPromotionList = Utils.findRequiredViewAsType(source, R.id.recyclerBranchPromotionList, "field 'recyclerBranchPromotionList'", LoadMoreRecyclerView.class);
    target.spinnerTypeStore = Utils.findRequiredViewAsType(source, R.id.spinnerTypeStore, "field 'spinnerTypeStore'", HintSpinner.class);
    target.layoutSpinner = Utils.findRequiredViewAsType(source, R.id.layoutSpinner, "field 'layoutSpinner'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PartnerStoresFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBranchPromotionList = null;
    target.spinnerTypeStore = null;
    target.layoutSpinner = null;
  }
}
