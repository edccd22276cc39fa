/*
 * Connects ProductEventCategoryAdapter.ErrorViewHolder's retry button to the view with id
 * buttonRetry and throws if that view is missing or is not a Button. unbind clears the field, and
 * because it nulls its target first, a second call throws IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class ProductEventCategoryAdapter$ErrorViewHolder_ViewBinding implements Unbinder {
  private ProductEventCategoryAdapter.ErrorViewHolder target;

  public ProductEventCategoryAdapter$ErrorViewHolder_ViewBinding(
      ProductEventCategoryAdapter.ErrorViewHolder target, View source) {
    this.target = target;

    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
  }

  @Override
  public void unbind() {
    ProductEventCategoryAdapter.ErrorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonRetry = null;
  }
}
