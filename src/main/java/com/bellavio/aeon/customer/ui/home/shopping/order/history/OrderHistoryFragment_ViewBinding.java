/*
 * Binds the fragment's list and total label to their views in the given root and clears them on
 * unbind. Each lookup fails if the id is missing or the view has another type, and unbinding twice
 * throws.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class OrderHistoryFragment_ViewBinding implements Unbinder {
  private OrderHistoryFragment target;

  public OrderHistoryFragment_ViewBinding(OrderHistoryFragment target, View source) {
    this.target = target;

    target.recyclerOrderHistory = Utils.findRequiredViewAsType(source, R.id.recyclerOrderHistory, "field 'recyclerOrderHistory'", LoadMoreRecyclerView.class);
    target.totalOrder = Utils.findRequiredViewAsType(source, R.id.totalOrder, "field 'totalOrder'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call hits the check above.
    this.target = null;

    target.recyclerOrderHistory = null;
    target.totalOrder = null;
  }
}
