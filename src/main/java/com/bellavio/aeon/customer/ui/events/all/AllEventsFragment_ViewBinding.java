/*
 * Binds the fragment's recyclerPromotion field to its layout view when constructed, and throws if
 * that view is missing or of another type.
 */
package com.bellavio.aeon.customer.ui.events.all;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class AllEventsFragment_ViewBinding implements Unbinder {
  private AllEventsFragment target;

  public AllEventsFragment_ViewBinding(AllEventsFragment target, View source) {
    this.target = target;

    target.recyclerPromotion = Utils.findRequiredViewAsType(source, R.id.recyclerPromotion, "field 'recyclerPromotion'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllEventsFragment target = this.target;
    // unbind nulls the target, so a second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPromotion = null;
  }
}
