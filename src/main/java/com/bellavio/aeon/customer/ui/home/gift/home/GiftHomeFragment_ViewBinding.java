/*
 * Connects the gift home fragment to its layout. The constructor looks up five views by id in the
 * inflated source and assigns them to the fragment's bound fields, and unbind sets those fields
 * back to null. Each lookup is required, so a view that is missing or of another type makes
 * binding fail immediately rather than leaving a null field.
 */
package com.bellavio.aeon.customer.ui.home.gift.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.LockScrollView;

public class GiftHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; once it is null, the binding counts as already cleared.
   */
  private GiftHomeFragment target;

  public GiftHomeFragment_ViewBinding(GiftHomeFragment target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LockScrollView.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", LinearLayout.class);
    target.recyclerIncentive = Utils.findRequiredViewAsType(source, R.id.recyclerIncentive, "field 'recyclerIncentive'", LoadMoreGirdRecyclerView.class);
    target.recyclerGiftCategory = Utils.findRequiredViewAsType(source, R.id.recyclerGiftCategory, "field 'recyclerGiftCategory'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftHomeFragment target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.scrollView = null;
    target.scrollContent = null;
    target.recyclerIncentive = null;
    target.recyclerGiftCategory = null;
  }
}
