/*
 * Connects BusPointFragment's view fields to the views of its inflated layout, and later
 * disconnects them. The constructor looks up each of the 25 ids under the given root and stores
 * the cast view in the matching fragment field. unbind nulls the same 25 fields, so the fragment
 * no longer holds views after teardown. The binding keeps its own reference to the fragment, which
 * also records whether unbinding has already happened.
 */
package com.bellavio.aeon.customer.ui.home.bus.waypoint;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.customview.LockScrollView;
import com.bellavio.aeon.customer.customview.bus.AeonBusInfoView;
import com.bellavio.aeon.customer.customview.bus.TimeBoxView;

public class BusPointFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null afterwards.
   */
  private BusPointFragment target;

  /**
   * source must be a root that contains every listed id; the fragment's fields are overwritten in
   * the order listed.
   */
  public BusPointFragment_ViewBinding(BusPointFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type, and the quoted description names the field in that message. A layout change that drops
    // any of these ids therefore breaks the screen at bind time rather than later.
    target.busPointView = Utils.findRequiredViewAsType(source, R.id.busPointView, "field 'busPointView'", AeonBusInfoView.class);
    target.timeForwardView = Utils.findRequiredViewAsType(source, R.id.timeForwardView, "field 'timeForwardView'", AeonBusInfoView.class);
    target.timeBackwardView = Utils.findRequiredViewAsType(source, R.id.timeBackwardView, "field 'timeBackwardView'", AeonBusInfoView.class);
    target.busPointDes = Utils.findRequiredViewAsType(source, R.id.busPointDes, "field 'busPointDes'", AeonTextView.class);
    target.recyclerForwardPoint = Utils.findRequiredViewAsType(source, R.id.recyclerForwardPoint, "field 'recyclerForwardPoint'", LoadMoreGirdRecyclerView.class);
    target.recyclerBackwardPoint = Utils.findRequiredViewAsType(source, R.id.recyclerBackwardPoint, "field 'recyclerBackwardPoint'", LoadMoreGirdRecyclerView.class);
    // The two TimeBoxView fields are the ones the fragment fills with forward and backward
    // departure times.
    target.collectionForwardPoint = Utils.findRequiredViewAsType(source, R.id.collectionForwardPoint, "field 'collectionForwardPoint'", TimeBoxView.class);
    target.collectionBackwardPoint = Utils.findRequiredViewAsType(source, R.id.collectionBackwardPoint, "field 'collectionBackwardPoint'", TimeBoxView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LockScrollView.class);
    target.contentError = Utils.findRequiredViewAsType(source, R.id.contentError, "field 'contentError'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    // Snake-case resource ids here map to camelCase fields; only the id has to match the layout.
    target.specialGoForwardView = Utils.findRequiredViewAsType(source, R.id.special_goforward_view, "field 'specialGoForwardView'", LinearLayout.class);
    target.specialGoBackView = Utils.findRequiredViewAsType(source, R.id.special_goback_view, "field 'specialGoBackView'", LinearLayout.class);
    target.noBusGoForward = Utils.findRequiredViewAsType(source, R.id.no_bus_goforward, "field 'noBusGoForward'", AeonTextView.class);
    target.noBusGoBack = Utils.findRequiredViewAsType(source, R.id.no_bus_goback, "field 'noBusGoBack'", AeonTextView.class);
    target.textOnlyWeekendForward = Utils.findRequiredViewAsType(source, R.id.textOnlyWeekendForward, "field 'textOnlyWeekendForward'", AeonTextView.class);
    target.textOnlyWeekendBackward = Utils.findRequiredViewAsType(source, R.id.textOnlyWeekendBackward, "field 'textOnlyWeekendBackward'", AeonTextView.class);
    target.iconBackward = Utils.findRequiredViewAsType(source, R.id.iconBackward, "field 'iconBackward'", ImageView.class);
    target.iconForward = Utils.findRequiredViewAsType(source, R.id.iconForward, "field 'iconForward'", ImageView.class);
    target.specialGoForwardView2 = Utils.findRequiredViewAsType(source, R.id.special_goforward_view2, "field 'specialGoForwardView2'", LinearLayout.class);
    target.specialGoBackView2 = Utils.findRequiredViewAsType(source, R.id.special_goback_view2, "field 'specialGoBackView2'", LinearLayout.class);
    target.textOnlyWeekendForward2 = Utils.findRequiredViewAsType(source, R.id.textOnlyWeekendForward2, "field 'textOnlyWeekendForward2'", AeonTextView.class);
    target.textOnlyWeekendBackward2 = Utils.findRequiredViewAsType(source, R.id.textOnlyWeekendBackward2, "field 'textOnlyWeekendBackward2'", AeonTextView.class);
    target.iconBackward2 = Utils.findRequiredViewAsType(source, R.id.iconBackward2, "field 'iconBackward2'", ImageView.class);
    target.iconForward2 = Utils.findRequiredViewAsType(source, R.id.iconForward2, "field 'iconForward2'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and cleared before the views are nulled, so a second call
    // sees null and throws instead of running twice.
    BusPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field of the fragment is null, so fragment code that
    // dereferences one after unbind throws a NullPointerException.
    target.busPointView = null;
    target.timeForwardView = null;
    target.timeBackwardView = null;
    target.busPointDes = null;
    target.recyclerForwardPoint = null;
    target.recyclerBackwardPoint = null;
    target.collectionForwardPoint = null;
    target.collectionBackwardPoint = null;
    target.scrollView = null;
    target.contentError = null;
    target.contentLayout = null;
    target.specialGoForwardView = null;
    target.specialGoBackView = null;
    target.noBusGoForward = null;
    target.noBusGoBack = null;
    target.textOnlyWeekendForward = null;
    target.textOnlyWeekendBackward = null;
    target.iconBackward = null;
    target.iconForward = null;
    target.specialGoForwardView2 = null;
    target.specialGoBackView2 = null;
    target.textOnlyWeekendForward2 = null;
    target.textOnlyWeekendBackward2 = null;
    target.iconBackward2 = null;
    target.iconForward2 = null;
  }
}
