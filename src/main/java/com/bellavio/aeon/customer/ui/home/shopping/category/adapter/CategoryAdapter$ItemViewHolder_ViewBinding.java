/*
 * Looks up the item holder's icon and title views by id when constructed and clears both fields on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class CategoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ItemViewHolder target;

  @UiThread
  public CategoryAdapter$ItemViewHolder_ViewBinding(CategoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that failure.
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIconCategory, "field 'imageIcon'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitleCategory, "field 'textTitle'", AeonTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.imageIcon = null;
    target.textTitle = null;
  }
}
