/*
 * Connects the two text views of a support list row to the holder's fields by their ids, and
 * unbind clears them again. findRequiredViewAsType looks up each view in source and casts it to
 * AeonTextView. The quoted string names the field in its failure message.
 */
package com.bellavio.aeon.customer.ui.other.support.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class SupportAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SupportAdapter.ItemViewHolder target;

  public SupportAdapter$ItemViewHolder_ViewBinding(SupportAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvMallNameItem = Utils.findRequiredViewAsType(source, R.id.tvMallName_item, "field 'tvMallNameItem'", AeonTextView.class);
    target.tvMallContactsItem = Utils.findRequiredViewAsType(source, R.id.tvMallContacts_item, "field 'tvMallContactsItem'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    SupportAdapter.ItemViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMallNameItem = null;
    target.tvMallContactsItem = null;
  }
}
