/*
 * Binds MainFragmentOld's tab bar and pager fields to views in the inflated layout, and clears
 * them again on unbind. The constructor requires both views to be present with the expected types.
 * unbind may run only once: a second call throws IllegalStateException because the target
 * reference is already null.
 */
package com.bellavio.aeon.customer.ui.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.bottombar.BottomTab;

public class MainFragmentOld_ViewBinding implements Unbinder {
  private MainFragmentOld target;

  public MainFragmentOld_ViewBinding(MainFragmentOld target, View source) {
    this.target = target;

    target.mainTabNavigation = Utils.findRequiredViewAsType(source, R.id.mainTabNavigation, "field 'mainTabNavigation'", BottomTab.class);
    target.mainPager = Utils.findRequiredViewAsType(source, R.id.mainPager, "field 'mainPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainFragmentOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabNavigation = null;
    target.mainPager = null;
  }
}
