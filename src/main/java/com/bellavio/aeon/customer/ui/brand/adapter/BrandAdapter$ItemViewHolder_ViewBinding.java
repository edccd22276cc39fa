/*
 * Binds the three views of a brand grid item into BrandAdapter.ItemViewHolder and releases them
 * later. The constructor looks up each view by id under the item root and casts it to the field's
 * type. unbind clears those fields and the stored holder, so it may run only once.
 */
package com.bellavio.aeon.customer.ui.brand.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class BrandAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BrandAdapter.ItemViewHolder target;

  public BrandAdapter$ItemViewHolder_ViewBinding(BrandAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imvBrandRepresent = Utils.findRequiredViewAsType(source, R.id.imv_brand_represent, "field 'imvBrandRepresent'", AppCompatImageView.class);
    target.txtBrandName = Utils.findRequiredViewAsType(source, R.id.txt_brand_name, "field 'txtBrandName'", TextView.class);
    target.imvBrandSymbol = Utils.findRequiredViewAsType(source, R.id.imv_brand_symbol, "field 'imvBrandSymbol'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BrandAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBrandRepresent = null;
    target.txtBrandName = null;
    target.imvBrandSymbol = null;
  }
}
