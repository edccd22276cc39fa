/*
 * Finds the title, nested list, container and view-all views of one theme row, assigns them to the
 * holder's fields, and nulls them on unbind. Unbind works once: the stored target is cleared
 * first, so a repeated call throws IllegalStateException rather than running again.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.listthemes.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class ListThemeDishAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ListThemeDishAdapter.ItemViewHolder target;

  public ListThemeDishAdapter$ItemViewHolder_ViewBinding(ListThemeDishAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.textTitleTheme = Utils.findRequiredViewAsType(source, R.id.textTitleTheme, "field 'textTitleTheme'", AeonTextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerDishTheme, "field 'recycler'", LoadMoreRecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.select_view_all, "field 'selectView'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    ListThemeDishAdapter.ItemViewHolder target = this.target;
    // This check only passes on the first unbind, because the line after it clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitleTheme = null;
    target.recycler = null;
    target.layoutContainer = null;
    target.selectView = null;
  }
}
