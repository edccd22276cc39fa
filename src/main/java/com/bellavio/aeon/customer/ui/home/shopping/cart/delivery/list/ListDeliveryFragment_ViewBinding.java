/*
 * Connects a ListDeliveryFragment to the views of its layout. The constructor looks up each
 * required view in source by id, stores the typed view in the fragment's fields, and attaches
 * debounced click listeners that call the fragment's two click handlers. unbind undoes this by
 * clearing the fields and detaching both listeners. It is meant to run once after construction,
 * and a second call throws IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class ListDeliveryFragment_ViewBinding implements Unbinder {
  private ListDeliveryFragment target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View addNewDeliveryAddressView;

  private View buttonDeliveryToAddressView;

  public ListDeliveryFragment_ViewBinding(final ListDeliveryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.recyclerDeliveryAddress, "field 'recyclerDeliveryAddress'", LoadMoreRecyclerView.class);
    // A single lookup serves both the field and the click handler, and castView then checks that
    // the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.addNewDeliveryAddress, "field 'addNewDeliveryAddress' and method 'onAddNewDeliveryAddressClick'");
    target.addNewDeliveryAddress = Utils.castView(view, R.id.addNewDeliveryAddress, "field 'addNewDeliveryAddress'", RelativeLayout.class);
    addNewDeliveryAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewDeliveryAddressClick();
      }
    });
    target.contentErrorPage = Utils.findRequiredViewAsType(source, R.id.contentErrorPage, "field 'contentErrorPage'", LinearLayout.class);
    target.contentDataPage = Utils.findRequiredViewAsType(source, R.id.contentDataPage, "field 'contentDataPage'", LinearLayout.class);
    // This button gets a click listener only, and the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.buttonDeliveryToAddress, "method 'onButtonDeliveryToAddressClicked'");
    buttonDeliveryToAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonDeliveryToAddressClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListDeliveryFragment target = this.target;
    // A null target marks the bindings as cleared, so a repeated call fails at once instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDeliveryAddress = null;
    target.addNewDeliveryAddress = null;
    target.contentErrorPage = null;
    target.contentDataPage = null;

    // Detaching the listeners stops later clicks from calling into a fragment whose views are
    // gone.
    addNewDeliveryAddressView.setOnClickListener(null);
    addNewDeliveryAddressView = null;
    buttonDeliveryToAddressView.setOnClickListener(null);
    buttonDeliveryToAddressView = null;
  }
}
