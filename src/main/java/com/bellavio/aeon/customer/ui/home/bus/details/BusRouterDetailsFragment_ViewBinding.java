/*
 * Binds the views of the bus route details screen into the fields of a BusRouterDetailsFragment,
 * and later clears them. The constructor looks up each view by id in the given root view and casts
 * it to the field's type. unbind drops the target reference and sets every field it filled back to
 * null, so it must run once, after the constructor.
 */
package com.bellavio.aeon.customer.ui.home.bus.details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.bus.AeonBusTabView;

public class BusRouterDetailsFragment_ViewBinding implements Unbinder {
  private BusRouterDetailsFragment target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or the view has another
   * type, so the layout must contain all thirteen ids. The viewPager, appBarLayout, rootView and
   * collapsingToolbarLayout fields are found through ids whose names differ from the field names.
   */
  public BusRouterDetailsFragment_ViewBinding(BusRouterDetailsFragment target, View source) {
    this.target = target;

    target.textAeonPlace = Utils.findRequiredViewAsType(source, R.id.textAeonPlace, "field 'textAeonPlace'", AeonTextView.class);
    target.textStart = Utils.findRequiredViewAsType(source, R.id.textStart, "field 'textStart'", AeonTextView.class);
    target.textEnd = Utils.findRequiredViewAsType(source, R.id.textEnd, "field 'textEnd'", AeonTextView.class);
    target.exchangeView = Utils.findRequiredViewAsType(source, R.id.exchangeView, "field 'exchangeView'", FloatingActionButton.class);
    target.refreshFab = Utils.findRequiredViewAsType(source, R.id.refreshFab, "field 'refreshFab'", FloatingActionButton.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.infoView, "field 'infoView'", AeonBusTabView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", AeonBusTabView.class);
    target.notificationView = Utils.findRequiredViewAsType(source, R.id.notificationView, "field 'notificationView'", AeonBusTabView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.mainappbar, "field 'appBarLayout'", AppBarLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.maincollapsing, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    BusRouterDetailsFragment target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above rejects any later call.
    this.target = null;

    target.textAeonPlace = null;
    target.textStart = null;
    target.textEnd = null;
    target.exchangeView = null;
    target.refreshFab = null;
    target.infoView = null;
    target.mapView = null;
    target.notificationView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.rootView = null;
    target.collapsingToolbarLayout = null;
  }
}
