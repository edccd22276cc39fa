/*
 * Finds the title, the description, the container and the two connecting lines of a route row in
 * its root view, assigns them to BusRouteAdapter.ItemViewHolder, and nulls them in unbind, which
 * may be called only once.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class BusRouteAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind then throws.
   */
  private BusRouteAdapter.ItemViewHolder target;

  @UiThread
  public BusRouteAdapter$ItemViewHolder_ViewBinding(BusRouteAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field name
    // in the message.
    target.busLocationTitle = Utils.findRequiredViewAsType(source, R.id.busLocationTitle, "field 'busLocationTitle'", AeonTextView.class);
    target.busLocationDescription = Utils.findRequiredViewAsType(source, R.id.busLocationDescription, "field 'busLocationDescription'", AeonTextView.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'containerView'", RelativeLayout.class);
    // Both lines are bound as plain Views, without a type check.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusRouteAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind stops at the check above.
    this.target = null;

    target.busLocationTitle = null;
    target.busLocationDescription = null;
    target.containerView = null;
    target.lineTop = null;
    target.lineBottom = null;
  }
}
