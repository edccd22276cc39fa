/*
 * Binds the brand grid, the data container and the empty-state view to the fragment's fields, and
 * clears them in unbind, which throws if it is called a second time.
 */
package com.bellavio.aeon.customer.ui.brand;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;

public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  public BrandFragment_ViewBinding(BrandFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here when the view is
    // bound rather than later.
    target.recyclerViewAllBrand = Utils.findRequiredViewAsType(source, R.id.rcv_all_brand, "field 'recyclerViewAllBrand'", LoadMoreGirdRecyclerView.class);
    target.viewData = Utils.findRequiredView(source, R.id.llData, "field 'viewData'");
    target.viewEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'viewEmpty'");
  }

  @Override
  public void unbind() {
    BrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAllBrand = null;
    target.viewData = null;
    target.viewEmpty = null;
  }
}
