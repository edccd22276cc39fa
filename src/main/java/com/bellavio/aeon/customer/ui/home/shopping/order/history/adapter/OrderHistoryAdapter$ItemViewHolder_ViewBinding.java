/*
 * Connects an order row's holder to its views. The constructor looks up each of the nine views by
 * id in the row and stores them in the holder's fields, and unbind later sets all of them to null.
 * A lookup fails when a view is missing from the layout or has another type, and the failure
 * message names the field.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.history.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class OrderHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrderHistoryAdapter.ItemViewHolder target;

  public OrderHistoryAdapter$ItemViewHolder_ViewBinding(OrderHistoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.orderCode = Utils.findRequiredViewAsType(source, R.id.orderCode, "field 'orderCode'", AeonTextView.class);
    target.nameAeonMall = Utils.findRequiredViewAsType(source, R.id.nameAeonMall, "field 'nameAeonMall'", AeonTextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", AeonTextView.class);
    target.pointOfOrder = Utils.findRequiredViewAsType(source, R.id.pointOfOrder, "field 'pointOfOrder'", AeonTextView.class);
    target.icCustomerFelling = Utils.findRequiredViewAsType(source, R.id.icCustomerFelling, "field 'icCustomerFelling'", ImageView.class);
    target.orderCreatedAt = Utils.findRequiredViewAsType(source, R.id.orderCreatedAt, "field 'orderCreatedAt'", AeonTextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.orderTotal, "field 'orderTotal'", AeonTextView.class);
    target.contentDataOrderHistory = Utils.findRequiredViewAsType(source, R.id.contentDataOrderHistory, "field 'contentDataOrderHistory'", CardView.class);
    // viewLineDivide is a plain View, so it is looked up without a type check.
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
  }

  @Override
  public void unbind() {
    OrderHistoryAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.orderCode = null;
    target.nameAeonMall = null;
    target.orderStatus = null;
    target.pointOfOrder = null;
    target.icCustomerFelling = null;
    target.orderCreatedAt = null;
    target.orderTotal = null;
    target.contentDataOrderHistory = null;
    target.viewLineDivide = null;
  }
}
