/*
 * Binds the incentive item holder: finds the icon and the AeonTextView title by their
 * incentive-specific ids, and clears both on unbind.
 */
package com.bellavio.aeon.customer.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class HomeIncentiveAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeIncentiveAdapter.ItemViewHolder target;

  public HomeIncentiveAdapter$ItemViewHolder_ViewBinding(HomeIncentiveAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes findRequiredViewAsType throw while
    // the holder is built.
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIconIncentive, "field 'imageIcon'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitleIncentive, "field 'textTitle'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    HomeIncentiveAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.textTitle = null;
  }
}
