/*
 * Looks up the promotion row's image, date and title views by id in the inflated view and stores
 * them in the holder's fields. It clears them again on unbind, which may run only once.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class ShoppingPromotionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShoppingPromotionAdapter.ItemViewHolder target;

  public ShoppingPromotionAdapter$ItemViewHolder_ViewBinding(
      ShoppingPromotionAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws when the holder is built, naming the field.
    target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContentAeonFair, "field 'imageContent'", ImageView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDateAeonFair, "field 'textDate'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitleAeonFair, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingPromotionAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContent = null;
    target.textDate = null;
    target.textTitle = null;
  }
}
