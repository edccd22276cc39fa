/*
 * Assigns the LinearLayout with id layoutClickViewAll to a ViewAllViewHolder when it is created
 * and throws if the inflated layout lacks that view. unbind clears the field again. The target is
 * nulled before the field, so a second unbind throws instead of running twice.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class ProductEventCategoryAdapter$ViewAllViewHolder_ViewBinding implements Unbinder {
  private ProductEventCategoryAdapter.ViewAllViewHolder target;

  public ProductEventCategoryAdapter$ViewAllViewHolder_ViewBinding(
      ProductEventCategoryAdapter.ViewAllViewHolder target, View source) {
    this.target = target;

    target.layoutClickViewAll = Utils.findRequiredViewAsType(source, R.id.layoutClickViewAll, "field 'layoutClickViewAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductEventCategoryAdapter.ViewAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutClickViewAll = null;
  }
}
