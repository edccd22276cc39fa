/*
 * Finds the food image and title views of a dish row and stores them on the row holder. On unbind
 * it clears both, so the holder keeps no view references.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class ShoppingDeliciousAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShoppingDeliciousAdapter.ItemViewHolder target;

  public ShoppingDeliciousAdapter$ItemViewHolder_ViewBinding(ShoppingDeliciousAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or refers to another view type.
    target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContentFood, "field 'imageContent'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitleFood, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingDeliciousAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContent = null;
    target.textTitle = null;
  }
}
