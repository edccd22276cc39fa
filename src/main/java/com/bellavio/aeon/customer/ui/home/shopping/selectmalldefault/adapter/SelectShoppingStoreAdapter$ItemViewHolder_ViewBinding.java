/*
 * Binds the store name text view and the selection icon of a store list row to the view holder's
 * fields, looking each up by id in the row view and failing if either is missing or has the wrong
 * type; unbind clears both fields.
 */
package com.bellavio.aeon.customer.ui.home.shopping.selectmalldefault.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class SelectShoppingStoreAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectShoppingStoreAdapter.ItemViewHolder target;

  public SelectShoppingStoreAdapter$ItemViewHolder_ViewBinding(
      SelectShoppingStoreAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", AeonTextView.class);
    target.selectedIcon = Utils.findRequiredViewAsType(source, R.id.selectedIcon, "field 'selectedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectShoppingStoreAdapter.ItemViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.selectedIcon = null;
  }
}
