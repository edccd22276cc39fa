/*
 * Binds the country row's name text and check-mark image to an ItemViewHolder, and fails at bind
 * time if either view is missing from the row layout. unbind clears both references and throws if
 * it is called a second time on the same binding.
 */
package com.bellavio.aeon.customer.ui.address.country.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class CountriesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CountriesAdapter.ItemViewHolder target;

  public CountriesAdapter$ItemViewHolder_ViewBinding(CountriesAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", AeonTextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    CountriesAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountry = null;
    target.imgCheck = null;
  }
}
