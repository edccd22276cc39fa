/*
 * Binds the fragment's bottom navigation view when constructed and clears it again in unbind,
 * which can run only once.
 */
package com.bellavio.aeon.customer.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bellavio.aeon.customer.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Looks up R.id.bottom_navigation in the source view; the lookup fails with an exception if
    // the view is absent or is not a BottomNavigationView.
    target.bottomNavNew = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavNew'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavNew = null;
  }
}
