/*
 * Binds the tab layout and view pager of NewsFragment from its root view and releases both in
 * unbind.
 */
package com.bellavio.aeon.customer.ui.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bellavio.aeon.customer.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view has a different type.
    target.tlFilterNotifications = Utils.findRequiredViewAsType(source, R.id.tlFilterNotifications, "field 'tlFilterNotifications'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlFilterNotifications = null;
    target.viewPager = null;
  }
}
