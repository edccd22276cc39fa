/*
 * Binds the popup's recyclerFilter field to the view with that id in the source view and clears it
 * on unbind; the lookup throws when the id is missing, and a second unbind throws
 * IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.home.gift.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class PopupFilterGiftCartFragment_ViewBinding implements Unbinder {
  private PopupFilterGiftCartFragment target;

  public PopupFilterGiftCartFragment_ViewBinding(PopupFilterGiftCartFragment target, View source) {
    this.target = target;

    target.recyclerFilter = Utils.findRequiredViewAsType(source, R.id.recyclerFilter, "field 'recyclerFilter'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    PopupFilterGiftCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerFilter = null;
  }
}
