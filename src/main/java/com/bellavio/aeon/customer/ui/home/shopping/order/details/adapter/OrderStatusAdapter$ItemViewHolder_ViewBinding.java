/*
 * Connects an order-status row's name, time, line and circle fields to the views in its layout,
 * and unbind clears them again. Each lookup throws if its id is missing from source, and a second
 * unbind throws rather than clearing twice.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.details.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class OrderStatusAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrderStatusAdapter.ItemViewHolder target;

  public OrderStatusAdapter$ItemViewHolder_ViewBinding(OrderStatusAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemOrderStatusName = Utils.findRequiredViewAsType(source, R.id.itemOrderStatusName, "field 'itemOrderStatusName'", AeonTextView.class);
    target.itemOrderStatusTime = Utils.findRequiredViewAsType(source, R.id.itemOrderStatusTime, "field 'itemOrderStatusTime'", AeonTextView.class);
    // The two lines and the circle are bound as plain View, so any view type in the layout is
    // accepted for them.
    target.icLineTop = Utils.findRequiredView(source, R.id.icLineTop, "field 'icLineTop'");
    target.icLineBottom = Utils.findRequiredView(source, R.id.icLineBottom, "field 'icLineBottom'");
    target.icCircle = Utils.findRequiredView(source, R.id.icCircle, "field 'icCircle'");
  }

  @Override
  public void unbind() {
    OrderStatusAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderStatusName = null;
    target.itemOrderStatusTime = null;
    target.icLineTop = null;
    target.icLineBottom = null;
    target.icCircle = null;
  }
}
