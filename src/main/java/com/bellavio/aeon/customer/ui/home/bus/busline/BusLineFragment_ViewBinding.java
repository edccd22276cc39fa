/*
 * Binds BusLineFragment's recyclerBusLine field to the view with that id in the given root, and
 * clears it again on unbind. findRequiredViewAsType fails if that view is missing or has another
 * type.
 */
package com.bellavio.aeon.customer.ui.home.bus.busline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class BusLineFragment_ViewBinding implements Unbinder {
  private BusLineFragment target;

  public BusLineFragment_ViewBinding(BusLineFragment target, View source) {
    this.target = target;

    target.recyclerBusLine = Utils.findRequiredViewAsType(source, R.id.recyclerBusLine, "field 'recyclerBusLine'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    BusLineFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBusLine = null;
  }
}
