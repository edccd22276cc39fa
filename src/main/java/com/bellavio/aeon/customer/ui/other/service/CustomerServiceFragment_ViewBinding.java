/*
 * Connects the service screen to its list view. The constructor finds the view by id, casts it to
 * LoadMoreRecyclerView and stores it in the fragment, and unbind clears the field. Calling unbind
 * twice throws because the target is then null.
 */
package com.bellavio.aeon.customer.ui.other.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class CustomerServiceFragment_ViewBinding implements Unbinder {
  private CustomerServiceFragment target;

  public CustomerServiceFragment_ViewBinding(CustomerServiceFragment target, View source) {
    this.target = target;

    target.recyclerService = Utils.findRequiredViewAsType(source, R.id.recyclerService, "field 'recyclerService'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerService = null;
  }
}
