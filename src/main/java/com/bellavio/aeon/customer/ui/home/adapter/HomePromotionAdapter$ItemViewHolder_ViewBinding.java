/*
 * Binds the promotion item holder's image, date and title fields to the views with those ids in
 * the row's view, and clears them again on unbind. The constructor throws at once if any view is
 * missing or has another type. Unbind works only once, because a second call finds the target
 * already null and throws.
 */
package com.bellavio.aeon.customer.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class HomePromotionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomePromotionAdapter.ItemViewHolder target;

  public HomePromotionAdapter$ItemViewHolder_ViewBinding(HomePromotionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContent, "field 'imageContent'", ImageView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePromotionAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContent = null;
    target.textDate = null;
    target.textTitle = null;
  }
}
