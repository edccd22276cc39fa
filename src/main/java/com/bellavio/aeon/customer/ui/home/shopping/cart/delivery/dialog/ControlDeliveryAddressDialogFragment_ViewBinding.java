/*
 * Connects the address actions sheet to its layout. The constructor finds the four required text
 * views, stores them on the sheet, and attaches click listeners that call the matching handler.
 * Each clickable view is also kept in its own field so unbind can detach its listener, and unbind
 * then drops every reference so the sheet's views can be released.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ControlDeliveryAddressDialogFragment_ViewBinding implements Unbinder {
  private ControlDeliveryAddressDialogFragment target;

  private View view7f0a01f7;

  private View view7f0a0584;

  private View view7f0a01be;

  private View view7f0a0110;

  public ControlDeliveryAddressDialogFragment_ViewBinding(
      final ControlDeliveryAddressDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, and
    // castView fails the same way if the view is not an AeonTextView.
    view = Utils.findRequiredView(source, R.id.editDeliveryAddress, "field 'editDeliveryAddress' and method 'onEditDeliveryAddress'");
    target.editDeliveryAddress = Utils.castView(view, R.id.editDeliveryAddress, "field 'editDeliveryAddress'", AeonTextView.class);
    view7f0a01f7 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not report an
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditDeliveryAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.setDefaultDeliveryAddress, "field 'setDefaultDeliveryAddress' and method 'onSetDefaultDeliveryAddress'");
    target.setDefaultDeliveryAddress = Utils.castView(view, R.id.setDefaultDeliveryAddress, "field 'setDefaultDeliveryAddress'", AeonTextView.class);
    view7f0a0584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetDefaultDeliveryAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteAddress, "field 'deleteAddress' and method 'onDeleteClick'");
    target.deleteAddress = Utils.castView(view, R.id.deleteAddress, "field 'deleteAddress'", AeonTextView.class);
    view7f0a01be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelControl, "field 'cancelControl' and method 'onCancelClick'");
    target.cancelControl = Utils.castView(view, R.id.cancelControl, "field 'cancelControl'", AeonTextView.class);
    view7f0a0110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ControlDeliveryAddressDialogFragment target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editDeliveryAddress = null;
    target.setDefaultDeliveryAddress = null;
    target.deleteAddress = null;
    target.cancelControl = null;

    // Listeners are removed before the view fields are set to null, so the views no longer hold
    // anonymous listeners that capture the sheet.
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
    view7f0a0584.setOnClickListener(null);
    view7f0a0584 = null;
    view7f0a01be.setOnClickListener(null);
    view7f0a01be = null;
    view7f0a0110.setOnClickListener(null);
    view7f0a0110 = null;
  }
}
