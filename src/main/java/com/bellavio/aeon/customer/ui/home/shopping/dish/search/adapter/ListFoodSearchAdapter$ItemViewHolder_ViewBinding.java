/*
 * Connects a ListFoodSearchAdapter.ItemViewHolder to the dish image and dish name views of its
 * row, looking each id up under the source view and casting it to the field's type. unbind sets
 * the stored holder to null before clearing both fields, so a repeated call throws
 * IllegalStateException rather than clearing twice.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.search.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ListFoodSearchAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ListFoodSearchAdapter.ItemViewHolder target;

  @UiThread
  public ListFoodSearchAdapter$ItemViewHolder_ViewBinding(ListFoodSearchAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imgDishItem = Utils.findRequiredViewAsType(source, R.id.imgDishItem, "field 'imgDishItem'", ImageView.class);
    target.nameDishItem = Utils.findRequiredViewAsType(source, R.id.nameDishItem, "field 'nameDishItem'", AeonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFoodSearchAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDishItem = null;
    target.nameDishItem = null;
  }
}
