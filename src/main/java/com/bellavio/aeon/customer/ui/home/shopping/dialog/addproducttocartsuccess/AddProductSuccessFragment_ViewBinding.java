/*
 * Connects the success sheet's fragment fields to views in its inflated layout and routes clicks
 * on the cart button to onButtonGoToMyCartClick. The constructor looks up every view by id and
 * assigns it to the fragment. unbind reverses this by nulling those fields and detaching the
 * listener, and it may run only once.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class AddProductSuccessFragment_ViewBinding implements Unbinder {
  private AddProductSuccessFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View goToMyCartView;

  public AddProductSuccessFragment_ViewBinding(final AddProductSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is absent from the layout. The message names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.goToMyCart, "field 'goToMyCart' and method 'onButtonGoToMyCartClick'");
    target.goToMyCart = Utils.castView(view, R.id.goToMyCart, "field 'goToMyCart'", AeonButton.class);
    goToMyCartView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonGoToMyCartClick();
      }
    });
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.nameProduct = Utils.findRequiredViewAsType(source, R.id.nameProduct, "field 'nameProduct'", AeonTextView.class);
    target.normalPrice = Utils.findRequiredViewAsType(source, R.id.normalPrice, "field 'normalPrice'", AeonTextView.class);
    target.discountPercent = Utils.findRequiredViewAsType(source, R.id.discountPercent, "field 'discountPercent'", AeonTextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discountPrice, "field 'discountPrice'", AeonTextView.class);
    target.contentCustomizeProduct = Utils.findRequiredViewAsType(source, R.id.contentCustomizeProduct, "field 'contentCustomizeProduct'", LinearLayout.class);
    target.contentNormalPrice = Utils.findRequiredViewAsType(source, R.id.contentNormalPrice, "field 'contentNormalPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddProductSuccessFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goToMyCart = null;
    target.imgProduct = null;
    target.nameProduct = null;
    target.normalPrice = null;
    target.discountPercent = null;
    target.discountPrice = null;
    target.contentCustomizeProduct = null;
    target.contentNormalPrice = null;

    // Detaching the listener drops the button's reference to the fragment, which the anonymous
    // listener holds.
    goToMyCartView.setOnClickListener(null);
    goToMyCartView = null;
  }
}
