/*
 * Assigns the fragment's annotated view fields from the inflated layout and clears them on unbind.
 * Each lookup requires a view with that id and type, and the quoted field description names the
 * field in the error thrown when one is missing. unbind may run once per binding; a second call
 * throws because the target reference is nulled on the first.
 */
package com.bellavio.aeon.customer.ui.home.shopping.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class SearchShoppingFragment_ViewBinding implements Unbinder {
  private SearchShoppingFragment target;

  /**
   * Fields are assigned in declaration order, and a missing or mistyped view stops binding at that
   * field.
   */
  public SearchShoppingFragment_ViewBinding(SearchShoppingFragment target, View source) {
    this.target = target;

    target.selectAeonFair = Utils.findRequiredViewAsType(source, R.id.select_view_all_aeonfair, "field 'selectAeonFair'", AeonTextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.content, "field 'layoutContainer'", ViewGroup.class);
    target.recyclerAeonFair = Utils.findRequiredViewAsType(source, R.id.recyclerAeonFair, "field 'recyclerAeonFair'", LoadMoreRecyclerView.class);
    target.contentSearchError = Utils.findRequiredViewAsType(source, R.id.contentSearchError, "field 'contentSearchError'", LinearLayout.class);
    target.contentSearch = Utils.findRequiredViewAsType(source, R.id.contentSearch, "field 'contentSearch'", LinearLayout.class);
    target.layoutAeonFair = Utils.findRequiredViewAsType(source, R.id.layoutAeonFair, "field 'layoutAeonFair'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchShoppingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated unbind fails at the null
    // check instead of touching the fragment.
    this.target = null;

    target.selectAeonFair = null;
    target.layoutContainer = null;
    target.recyclerAeonFair = null;
    target.contentSearchError = null;
    target.contentSearch = null;
    target.layoutAeonFair = null;
  }
}
