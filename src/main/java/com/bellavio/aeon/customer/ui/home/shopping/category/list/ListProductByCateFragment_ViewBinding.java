/*
 * Binds the fragment's recyclerProByCate view by id and clears it again on unbind.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class ListProductByCateFragment_ViewBinding implements Unbinder {
  private ListProductByCateFragment target;

  public ListProductByCateFragment_ViewBinding(ListProductByCateFragment target, View source) {
    this.target = target;

    // Finds the view by id under the given root and casts it to LoadMoreRecyclerView, failing with
    // the named field when it is missing.
    target.recyclerProByCate = Utils.findRequiredViewAsType(source, R.id.recyclerProByCate, "field 'recyclerProByCate'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    ListProductByCateFragment target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProByCate = null;
  }
}
