/*
 * Binds the two views of a ProductCustomizeAdapter item holder and clears them again. The
 * constructor looks up each view by resource id with Utils.findRequiredViewAsType, which fails at
 * once if a view is missing or has another type. unbind may run only once per binding, because it
 * nulls target first.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.detail.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class ProductCustomizeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductCustomizeAdapter.ItemViewHolder target;

  @UiThread
  public ProductCustomizeAdapter$ItemViewHolder_ViewBinding(
      ProductCustomizeAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.nameCustomizeProduct = Utils.findRequiredViewAsType(source, R.id.nameCustomizeProduct, "field 'nameCustomizeProduct'", AeonTextView.class);
    target.recyclerCustomizeProduct = Utils.findRequiredViewAsType(source, R.id.recyclerCustomizeProduct, "field 'recyclerCustomizeProduct'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCustomizeAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameCustomizeProduct = null;
    target.recyclerCustomizeProduct = null;
  }
}
