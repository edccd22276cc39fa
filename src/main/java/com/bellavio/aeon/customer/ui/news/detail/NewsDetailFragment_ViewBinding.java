/*
 * Connects NewsDetailFragment to its layout by looking up the five views it needs and assigning
 * them to the fragment's fields, failing if any is missing or of another type. unbind clears the
 * same fields and drops the fragment reference, so the views are not held after teardown.
 */
package com.bellavio.aeon.customer.ui.news.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view cannot be cast
    // to the given class, so a layout change surfaces at bind time.
    target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textBody = Utils.findRequiredViewAsType(source, R.id.textBody, "field 'textBody'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", ViewGroup.class);
    target.btnMyGift = Utils.findRequiredViewAsType(source, R.id.btnMyGift, "field 'btnMyGift'", AeonButton.class);
  }

  @Override
  public void unbind() {
    NewsDetailFragment target = this.target;
    // The target is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment object
    // lives on.
    target.textHead = null;
    target.textDate = null;
    target.textBody = null;
    target.layoutContainer = null;
    target.btnMyGift = null;
  }
}
