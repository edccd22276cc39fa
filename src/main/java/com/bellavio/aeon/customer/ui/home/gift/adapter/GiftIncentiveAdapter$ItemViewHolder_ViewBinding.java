/*
 * Connects an incentive tile holder to its icon and title views. unbind clears the two fields and
 * the holder reference, and a second call throws. The field names differ from the view ids, for
 * example imageIcon is found under imageIconIncentive.
 */
package com.bellavio.aeon.customer.ui.home.gift.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class GiftIncentiveAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GiftIncentiveAdapter.ItemViewHolder target;

  public GiftIncentiveAdapter$ItemViewHolder_ViewBinding(GiftIncentiveAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIconIncentive, "field 'imageIcon'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitleIncentive, "field 'textTitle'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    GiftIncentiveAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.textTitle = null;
  }
}
