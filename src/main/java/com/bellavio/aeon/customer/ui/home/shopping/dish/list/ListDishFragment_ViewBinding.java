/*
 * Binds the fragment's grid field to the recyclerDish view of its root layout, failing at once if
 * that view is missing or of another type. It clears the field on unbind, which may be called only
 * once.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;

public class ListDishFragment_ViewBinding implements Unbinder {
  private ListDishFragment target;

  @UiThread
  public ListDishFragment_ViewBinding(ListDishFragment target, View source) {
    this.target = target;

    target.recyclerDish = Utils.findRequiredViewAsType(source, R.id.recyclerDish, "field 'recyclerDish'", LoadMoreGirdRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDish = null;
  }
}
