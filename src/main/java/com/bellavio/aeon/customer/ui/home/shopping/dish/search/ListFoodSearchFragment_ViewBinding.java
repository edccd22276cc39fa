/*
 * Finds the result grid, the panel container and the grid's wrapper in the fragment's root view
 * and assigns them to the fragment's fields, then nulls them on unbind. Unbind clears the stored
 * target before the fields, so it can run once; a second call throws IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;

public class ListFoodSearchFragment_ViewBinding implements Unbinder {
  private ListFoodSearchFragment target;

  public ListFoodSearchFragment_ViewBinding(ListFoodSearchFragment target, View source) {
    this.target = target;

    target.recyclerDishSearch = Utils.findRequiredViewAsType(source, R.id.recyclerDishSearch, "field 'recyclerDishSearch'", LoadMoreGirdRecyclerView.class);
    target.contentSearchError = Utils.findRequiredViewAsType(source, R.id.contentSearchError, "field 'contentSearchError'", LinearLayout.class);
    target.contentSearch = Utils.findRequiredViewAsType(source, R.id.contentSearch, "field 'contentSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListFoodSearchFragment target = this.target;
    // This fails on any call after the first, because the target is set to null on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDishSearch = null;
    target.contentSearchError = null;
    target.contentSearch = null;
  }
}
