/*
 * Looks up each of the event row's eight views by id in the inflated row view and stores it in the
 * matching field of the event highlight holder, then clears those fields again on unbind. The
 * constructor must run once per holder before any bind reads the fields, and unbind may be called
 * only once.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ShoppingEventHighLightAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShoppingEventHighLightAdapter.ItemViewHolder target;

  public ShoppingEventHighLightAdapter$ItemViewHolder_ViewBinding(
      ShoppingEventHighLightAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout missing a view fails as soon as the holder is created.
    target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContentEvent, "field 'imageContent'", ImageView.class);
    target.textTitleHL = Utils.findRequiredViewAsType(source, R.id.textTitleHL, "field 'textTitleHL'", AeonTextView.class);
    target.textNameEvent = Utils.findRequiredViewAsType(source, R.id.textNameEvent, "field 'textNameEvent'", AeonTextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtHour = Utils.findRequiredViewAsType(source, R.id.txtHour, "field 'txtHour'", TextView.class);
    target.txtMinute = Utils.findRequiredViewAsType(source, R.id.txtMinute, "field 'txtMinute'", TextView.class);
    target.txtSecond = Utils.findRequiredViewAsType(source, R.id.txtSecond, "field 'txtSecond'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.LinearLayout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingEventHighLightAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContent = null;
    target.textTitleHL = null;
    target.textNameEvent = null;
    target.txtDay = null;
    target.txtHour = null;
    target.txtMinute = null;
    target.txtSecond = null;
    target.layout = null;
  }
}
