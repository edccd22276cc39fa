/*
 * Connects BusScannerDetailFragment's eleven annotated view fields to views found by id in its
 * layout. unbind sets each one back to null.
 */
package com.bellavio.aeon.customer.ui.home.bus.scanner.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.ImageViewSquare;

public class BusScannerDetailFragment_ViewBinding implements Unbinder {
  private BusScannerDetailFragment target;

  /**
   * Every lookup is a required view of the stated type, so a layout missing any of these ids, or
   * holding one of another type, fails here during binding.
   */
  public BusScannerDetailFragment_ViewBinding(BusScannerDetailFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.contentError = Utils.findRequiredViewAsType(source, R.id.contentError, "field 'contentError'", LinearLayout.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", AeonTextView.class);
    target.driverInfo = Utils.findRequiredViewAsType(source, R.id.driver_info, "field 'driverInfo'", AeonTextView.class);
    target.busNumber = Utils.findRequiredViewAsType(source, R.id.bus_number, "field 'busNumber'", AeonTextView.class);
    target.busTimeStart = Utils.findRequiredViewAsType(source, R.id.bus_time_start, "field 'busTimeStart'", AeonTextView.class);
    target.busTimeComplete = Utils.findRequiredViewAsType(source, R.id.bus_time_complete, "field 'busTimeComplete'", AeonTextView.class);
    target.busInfoLayout = Utils.findRequiredViewAsType(source, R.id.bus_info_layout, "field 'busInfoLayout'", CardView.class);
    target.busHotlineLayout = Utils.findRequiredViewAsType(source, R.id.bus_hotline_layout, "field 'busHotlineLayout'", CardView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", AeonTextView.class);
    target.driverImage = Utils.findRequiredViewAsType(source, R.id.driverImage, "field 'driverImage'", ImageViewSquare.class);
  }

  @Override
  public void unbind() {
    BusScannerDetailFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the fragment's view fields are null, so any later code that touches them
    // must run before this point.
    target.swipeRefresh = null;
    target.contentError = null;
    target.driverName = null;
    target.driverInfo = null;
    target.busNumber = null;
    target.busTimeStart = null;
    target.busTimeComplete = null;
    target.busInfoLayout = null;
    target.busHotlineLayout = null;
    target.number = null;
    target.driverImage = null;
  }
}
