/*
 * Connects the recyclerPromotion field of MyEventsFragment to the R.id.recyclerPromotion view
 * inside the given source view, and clears it again on unbind.
 */
package com.bellavio.aeon.customer.ui.events.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class MyEventsFragment_ViewBinding implements Unbinder {
  private MyEventsFragment target;

  public MyEventsFragment_ViewBinding(MyEventsFragment target, View source) {
    this.target = target;

    target.recyclerPromotion = Utils.findRequiredViewAsType(source, R.id.recyclerPromotion, "field 'recyclerPromotion'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyEventsFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPromotion = null;
  }
}
