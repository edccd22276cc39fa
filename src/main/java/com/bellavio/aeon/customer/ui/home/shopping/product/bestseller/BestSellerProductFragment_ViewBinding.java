/*
 * Binds the single list view of BestSellerProductFragment with ButterKnife, throwing if
 * recyclerProduct is missing or is not a LoadMoreRecyclerView, and unbind clears that field and
 * throws if called a second time.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.bestseller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class BestSellerProductFragment_ViewBinding implements Unbinder {
  private BestSellerProductFragment target;

  public BestSellerProductFragment_ViewBinding(BestSellerProductFragment target, View source) {
    this.target = target;

    target.recyclerProducts = Utils.findRequiredViewAsType(source, R.id.recyclerProduct, "field 'recyclerProducts'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    BestSellerProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProducts = null;
  }
}
