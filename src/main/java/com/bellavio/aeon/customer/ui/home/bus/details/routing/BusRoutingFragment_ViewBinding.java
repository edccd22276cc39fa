/*
 * Sets the route fragment's list and icon container from the inflated view, and clears them on
 * unbind. A second unbind throws, because the first one nulls the target reference.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.routing;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class BusRoutingFragment_ViewBinding implements Unbinder {
  private BusRoutingFragment target;

  public BusRoutingFragment_ViewBinding(BusRoutingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another type, so both views must
    // exist in the layout.
    target.recyclerBusRouter = Utils.findRequiredViewAsType(source, R.id.recyclerBusRouter, "field 'recyclerBusRouter'", LoadMoreRecyclerView.class);
    target.busIconContent = Utils.findRequiredViewAsType(source, R.id.busIconContent, "field 'busIconContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BusRoutingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBusRouter = null;
    target.busIconContent = null;
  }
}
