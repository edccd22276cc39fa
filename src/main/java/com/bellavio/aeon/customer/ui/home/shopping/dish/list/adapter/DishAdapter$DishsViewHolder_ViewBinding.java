/*
 * Binds the image and name views of a dish row holder from its item view, and clears them again on
 * unbind. The constructor looks up each view by id and casts it to the field's type, and unbind
 * nulls the fields.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.list.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class DishAdapter$DishsViewHolder_ViewBinding implements Unbinder {
  private DishAdapter.DishsViewHolder target;

  @UiThread
  public DishAdapter$DishsViewHolder_ViewBinding(DishAdapter.DishsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source, so a row layout without
    // either view fails here at construction rather than later during binding.
    target.imgDishItem = Utils.findRequiredViewAsType(source, R.id.imgDishItem, "field 'imgDishItem'", ImageView.class);
    target.nameDishItem = Utils.findRequiredViewAsType(source, R.id.nameDishItem, "field 'nameDishItem'", AeonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishAdapter.DishsViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again on a
    // holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDishItem = null;
    target.nameDishItem = null;
  }
}
