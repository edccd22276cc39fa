/*
 * Binds the value text and the two spacer views of a ProductCustomizeValueAdapter item holder. The
 * text is looked up with a type check, the spacers as plain Views with Utils.findRequiredView;
 * each lookup fails at once if the id is absent. unbind clears all three fields and throws if
 * called again.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.detail.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ProductCustomizeValueAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductCustomizeValueAdapter.ItemViewHolder target;

  @UiThread
  public ProductCustomizeValueAdapter$ItemViewHolder_ViewBinding(
      ProductCustomizeValueAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.valueCustomizeProduct = Utils.findRequiredViewAsType(source, R.id.valueCustomizeProduct, "field 'valueCustomizeProduct'", AeonTextView.class);
    target.spaceLeft = Utils.findRequiredView(source, R.id.spaceLeft, "field 'spaceLeft'");
    target.spaceRight = Utils.findRequiredView(source, R.id.spaceRight, "field 'spaceRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCustomizeValueAdapter.ItemViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueCustomizeProduct = null;
    target.spaceLeft = null;
    target.spaceRight = null;
  }
}
