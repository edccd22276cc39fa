/*
 * Binds the fragment's product list view by id when the fragment's view is set up, and clears it
 * on unbind; a second unbind throws.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.listspice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class ListSpiceDishFragment_ViewBinding implements Unbinder {
  private ListSpiceDishFragment target;

  @UiThread
  public ListSpiceDishFragment_ViewBinding(ListSpiceDishFragment target, View source) {
    this.target = target;

    // Throws if the fragment layout lacks recyclerSpice, so the fragment's recycler is never null
    // after binding succeeds.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerSpice, "field 'recycler'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListSpiceDishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
