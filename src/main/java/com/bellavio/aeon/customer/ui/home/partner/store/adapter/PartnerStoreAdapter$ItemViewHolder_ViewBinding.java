/*
 * Binds the item holder's view fields to the views found by id in an inflated row, and clears them
 * again. The constructor assigns each field once from the source view, and unbind sets all of them
 * back to null. After unbind, the holder must not be used through these fields.
 */
package com.bellavio.aeon.customer.ui.home.partner.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class PartnerStoreAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PartnerStoreAdapter.ItemViewHolder target;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the lookup throw
   * instead of leaving a null field.
   */
  public PartnerStoreAdapter$ItemViewHolder_ViewBinding(PartnerStoreAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txtStoreName, "field 'txtStoreName'", TextView.class);
    target.txtStoreType = Utils.findRequiredViewAsType(source, R.id.txtStoreType, "field 'txtStoreType'", TextView.class);
    target.txtStorePromotion = Utils.findRequiredViewAsType(source, R.id.txtStorePromotion, "field 'txtStorePromotion'", TextView.class);
    target.txtDatePromotion = Utils.findRequiredViewAsType(source, R.id.txtDatePromotion, "field 'txtDatePromotion'", TextView.class);
    target.imageStore = Utils.findRequiredViewAsType(source, R.id.imageStore, "field 'imageStore'", ImageView.class);
    target.txtStoreLocation = Utils.findRequiredViewAsType(source, R.id.txtStoreLocation, "field 'txtStoreLocation'", TextView.class);
    // The divider is kept as a plain View, so no class check is made for it.
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layoutLocation, "field 'layoutLocation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartnerStoreAdapter.ItemViewHolder target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStoreName = null;
    target.txtStoreType = null;
    target.txtStorePromotion = null;
    target.txtDatePromotion = null;
    target.imageStore = null;
    target.txtStoreLocation = null;
    target.viewLineDivide = null;
    target.layoutLocation = null;
  }
}
