/*
 * Binds the success screen's two buttons and description text to the fragment's fields and routes
 * the button clicks to its handler methods. unbind must run once, after the view is no longer
 * used. It clears the fields and detaches the listeners so the views stop calling into the
 * fragment.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.createsuccess;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class CreateNewOrderSuccessFragment_ViewBinding implements Unbinder {
  private CreateNewOrderSuccessFragment target;

  /**
   * Each button view is kept here so that unbind can remove its click listener later.
   */
  private View continueToShoppingView;

  private View seeOrderInformationView;

  public CreateNewOrderSuccessFragment_ViewBinding(final CreateNewOrderSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception that is thrown if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.buttonContinueToShopping, "field 'buttonContinueToShopping' and method 'onButtonContinueToShoppingClicked'");
    target.buttonContinueToShopping = Utils.castView(view, R.id.buttonContinueToShopping, "field 'buttonContinueToShopping'", AeonButton.class);
    continueToShoppingView = view;
    // Butterknife's debouncing listener drops further clicks until the current one has been
    // posted, so a double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonContinueToShoppingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSeeOrderInformation, "field 'buttonSeeOrderInformation' and method 'onButtonSeeOrderInformationClicked'");
    target.buttonSeeOrderInformation = Utils.castView(view, R.id.buttonSeeOrderInformation, "field 'buttonSeeOrderInformation'", AeonButton.class);
    seeOrderInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSeeOrderInformationClicked();
      }
    });
    // This view has no click handler, so no reference is kept for unbind.
    target.createOrderSuccessDes = Utils.findRequiredViewAsType(source, R.id.createOrderSuccessDes, "field 'createOrderSuccessDes'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    CreateNewOrderSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonContinueToShopping = null;
    target.buttonSeeOrderInformation = null;
    target.createOrderSuccessDes = null;

    continueToShoppingView.setOnClickListener(null);
    continueToShoppingView = null;
    seeOrderInformationView.setOnClickListener(null);
    seeOrderInformationView = null;
  }
}
