/*
 * Binds one delivery address row's views to a ListDeliveryAdapter.ItemViewHolder. The constructor
 * finds six required views by id and stores them in the holder's fields. It also sends clicks on
 * the controlDeliveryAddress view to the holder's onControlDeliveryAddressClicked through a
 * debounced listener. unbind clears those fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.list.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ListDeliveryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ListDeliveryAdapter.ItemViewHolder target;

  /**
   * Held only so unbind can detach its click listener, because the holder keeps no field for this
   * view.
   */
  private View controlDeliveryAddressView;

  public ListDeliveryAdapter$ItemViewHolder_ViewBinding(final ListDeliveryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.recipientName = Utils.findRequiredViewAsType(source, R.id.recipientName, "field 'recipientName'", AeonTextView.class);
    target.recipientPhone = Utils.findRequiredViewAsType(source, R.id.recipientPhone, "field 'recipientPhone'", AeonTextView.class);
    target.recipientFullAddress = Utils.findRequiredViewAsType(source, R.id.recipientFullAddress, "field 'recipientFullAddress'", AeonTextView.class);
    target.contentDefaultDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.contentDefaultDeliveryAddress, "field 'contentDefaultDeliveryAddress'", LinearLayout.class);
    target.chooseThisAddress = Utils.findRequiredViewAsType(source, R.id.chooseThisAddress, "field 'chooseThisAddress'", MaterialRadioButton.class);
    // The divider is stored as a plain View, so no type cast is needed.
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
    // The control view is looked up only to attach a click handler.
    View view = Utils.findRequiredView(source, R.id.controlDeliveryAddress, "method 'onControlDeliveryAddressClicked'");
    controlDeliveryAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onControlDeliveryAddressClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListDeliveryAdapter.ItemViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipientName = null;
    target.recipientPhone = null;
    target.recipientFullAddress = null;
    target.contentDefaultDeliveryAddress = null;
    target.chooseThisAddress = null;
    target.viewLineDivide = null;

    controlDeliveryAddressView.setOnClickListener(null);
    controlDeliveryAddressView = null;
  }
}
