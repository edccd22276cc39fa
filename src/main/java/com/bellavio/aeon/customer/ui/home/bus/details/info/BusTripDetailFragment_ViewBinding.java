/*
 * Binds the bus trip detail fragment's fields to the views of an inflated layout and clears them
 * again, following ButterKnife's Unbinder contract. The constructor looks up each view in source
 * by resource id and stores it straight into a field of target, so target must expose those fields
 * and source must contain every id. unbind() reverses this once, dropping the target reference and
 * each view field so the fragment no longer holds views after its layout is gone.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.bus.AeonBusInfoView;
import com.bellavio.aeon.customer.customview.bus.TimeBoxView;

public class BusTripDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value here means unbinding has already
   * happened.
   */
  private BusTripDetailFragment target;

  public BusTripDetailFragment_ViewBinding(BusTripDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type, and the quoted text names the field in that error, so every id below must exist in the
    // inflated layout.
    target.fromView = Utils.findRequiredViewAsType(source, R.id.fromView, "field 'fromView'", AeonTextView.class);
    target.toView = Utils.findRequiredViewAsType(source, R.id.toView, "field 'toView'", AeonTextView.class);
    target.exchangeView = Utils.findRequiredViewAsType(source, R.id.exchangeView, "field 'exchangeView'", FloatingActionButton.class);
    // Field and id names differ here: activeTime is filled from R.id.activeTimeView, so renaming
    // either side needs care.
    target.activeTime = Utils.findRequiredViewAsType(source, R.id.activeTimeView, "field 'activeTime'", AeonBusInfoView.class);
    target.completeTimeView = Utils.findRequiredViewAsType(source, R.id.completeTimeView, "field 'completeTimeView'", AeonBusInfoView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'countView'", AeonBusInfoView.class);
    target.collectionTimeBox = Utils.findRequiredViewAsType(source, R.id.collectionTimeBox, "field 'collectionTimeBox'", TimeBoxView.class);
    target.routeView = Utils.findRequiredViewAsType(source, R.id.routeView, "field 'routeView'", AeonBusInfoView.class);
    // Snake-case ids map to camelCase fields here and in several lines below, e.g. call_layout to
    // callLayout and swipe_refresh to swipeRefresh.
    target.callLayout = Utils.findRequiredViewAsType(source, R.id.call_layout, "field 'callLayout'", CardView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", AeonTextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.contentError = Utils.findRequiredViewAsType(source, R.id.contentError, "field 'contentError'", LinearLayout.class);
    target.specialTimeView = Utils.findRequiredViewAsType(source, R.id.special_time_view, "field 'specialTimeView'", LinearLayout.class);
    target.textSpecial = Utils.findRequiredViewAsType(source, R.id.textSpecial, "field 'textSpecial'", AeonTextView.class);
    target.iconSpecial = Utils.findRequiredViewAsType(source, R.id.iconSpecial, "field 'iconSpecial'", ImageView.class);
    target.specialTimeView2 = Utils.findRequiredViewAsType(source, R.id.special_time_view2, "field 'specialTimeView2'", LinearLayout.class);
    target.textSpecial2 = Utils.findRequiredViewAsType(source, R.id.textSpecial2, "field 'textSpecial2'", AeonTextView.class);
    target.iconSpecial2 = Utils.findRequiredViewAsType(source, R.id.iconSpecial2, "field 'iconSpecial2'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusTripDetailFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so the binding keeps no reference to the fragment; the fields
    // below are reset through the local copy.
    this.target = null;

    // Each field set in the constructor is reset here; a field added there must also be nulled
    // here or the fragment keeps a stale view.
    target.fromView = null;
    target.toView = null;
    target.exchangeView = null;
    target.activeTime = null;
    target.completeTimeView = null;
    target.countView = null;
    target.collectionTimeBox = null;
    target.routeView = null;
    target.callLayout = null;
    target.number = null;
    target.swipeRefresh = null;
    target.contentError = null;
    target.specialTimeView = null;
    target.textSpecial = null;
    target.iconSpecial = null;
    target.specialTimeView2 = null;
    target.textSpecial2 = null;
    target.iconSpecial2 = null;
  }
}
