/*
 * Finds the image and title views of one food row inside the row's view, assigns them to the
 * holder's fields, and clears those fields again on unbind. Unbind works once: it nulls the stored
 * target first, so a second call throws instead of clearing anything.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.listthemes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class ListFoodHoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ListFoodHoAdapter.ItemViewHolder target;

  public ListFoodHoAdapter$ItemViewHolder_ViewBinding(ListFoodHoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContentFood, "field 'imageContent'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitleFood, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ListFoodHoAdapter.ItemViewHolder target = this.target;
    // The target is cleared before the fields, so this check is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContent = null;
    target.textTitle = null;
  }
}
