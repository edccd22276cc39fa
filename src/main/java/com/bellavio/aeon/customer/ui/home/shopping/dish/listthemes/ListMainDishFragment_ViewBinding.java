/*
 * Connects the fragment's recyclerDish field to the LoadMoreRecyclerView with id recyclerDish in
 * the given root view, and clears that field again on unbind.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.listthemes;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class ListMainDishFragment_ViewBinding implements Unbinder {
  private ListMainDishFragment target;

  public ListMainDishFragment_ViewBinding(ListMainDishFragment target, View source) {
    this.target = target;

    target.recyclerDish = Utils.findRequiredViewAsType(source, R.id.recyclerDish, "field 'recyclerDish'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    ListMainDishFragment target = this.target;
    // Because target is set to null below, a second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDish = null;
  }
}
