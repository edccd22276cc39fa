/*
 * Binds the step-2 fragment's views and its continue button by resource id, and clears them again
 * on unbind. Each required lookup fails when its view is missing or has the wrong type. Clicks on
 * the button are routed to continueToOrder through a debouncing listener.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.delivery.CustomBillStepView;

public class CreateBillStep2Fragment_ViewBinding implements Unbinder {
  private CreateBillStep2Fragment target;

  private View buttonContinueToOrderView;

  public CreateBillStep2Fragment_ViewBinding(final CreateBillStep2Fragment target, View source) {
    this.target = target;

    View view;
    target.customStepByStep = Utils.findRequiredViewAsType(source, R.id.customStepByStep, "field 'customStepByStep'", CustomBillStepView.class);
    target.recyclerPayment = Utils.findRequiredViewAsType(source, R.id.recyclerPayment, "field 'recyclerPayment'", LoadMoreRecyclerView.class);
    // The button is first found as a plain View, so the same object can carry the click listener
    // and be detached from it in unbind.
    view = Utils.findRequiredView(source, R.id.buttonContinueToOrder, "field 'buttonContinueToOrder' and method 'continueToOrder'");
    target.buttonContinueToOrder = Utils.castView(view, R.id.buttonContinueToOrder, "field 'buttonContinueToOrder'", AeonButton.class);
    buttonContinueToOrderView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls continueToOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.continueToOrder();
      }
    });
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.textTotalPrice, "field 'textTotalPrice'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    CreateBillStep2Fragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customStepByStep = null;
    target.recyclerPayment = null;
    target.buttonContinueToOrder = null;
    target.textTotalPrice = null;

    // Removing the listener means the button no longer refers to the fragment after unbinding.
    buttonContinueToOrderView.setOnClickListener(null);
    buttonContinueToOrderView = null;
  }
}
