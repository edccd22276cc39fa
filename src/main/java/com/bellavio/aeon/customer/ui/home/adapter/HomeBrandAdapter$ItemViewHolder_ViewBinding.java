/*
 * Binds the brand item holder's views: the constructor looks up the icon and title by id in the
 * item view and assigns them to the holder, and unbind clears them.
 */
package com.bellavio.aeon.customer.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class HomeBrandAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeBrandAdapter.ItemViewHolder target;

  public HomeBrandAdapter$ItemViewHolder_ViewBinding(HomeBrandAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeBrandAdapter.ItemViewHolder target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.textTitle = null;
  }
}
