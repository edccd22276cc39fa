/*
 * Binds VoucherFragment's four views from its inflated layout and clears them again on unbind,
 * following Butter Knife's Unbinder pattern.
 */
package com.bellavio.aeon.customer.ui.voucher;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bellavio.aeon.customer.R;

public class VoucherFragment_ViewBinding implements Unbinder {
  private VoucherFragment target;

  @UiThread
  public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has the wrong type, and the
    // quoted field name is used in the error message.
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", ViewGroup.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherFragment target = this.target;
    // unbind works only once: it nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContainer = null;
    target.tabLayout = null;
    target.viewLineDivide = null;
    target.viewPager = null;
  }
}
