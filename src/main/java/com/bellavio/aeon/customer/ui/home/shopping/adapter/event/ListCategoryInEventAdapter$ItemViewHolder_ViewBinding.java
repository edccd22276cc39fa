/*
 * Binds the four views of a category row to the item holder's fields by id and nulls them again on
 * unbind, the same way the header binding does.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;

public class ListCategoryInEventAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ListCategoryInEventAdapter.ItemViewHolder target;

  public ListCategoryInEventAdapter$ItemViewHolder_ViewBinding(
      ListCategoryInEventAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", AeonTextView.class);
    target.recyclerProductInCategory = Utils.findRequiredViewAsType(source, R.id.recyclerProductInCategory, "field 'recyclerProductInCategory'", LoadMoreGirdRecyclerView.class);
    // The two divider views are looked up without a type check, because their fields are plain
    // View.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewSpaceTop = Utils.findRequiredView(source, R.id.viewSpaceTop, "field 'viewSpaceTop'");
  }

  @Override
  public void unbind() {
    ListCategoryInEventAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so calling unbind a second time throws above instead of nulling the fields
    // again.
    this.target = null;

    target.categoryName = null;
    target.recyclerProductInCategory = null;
    target.viewLine = null;
    target.viewSpaceTop = null;
  }
}
