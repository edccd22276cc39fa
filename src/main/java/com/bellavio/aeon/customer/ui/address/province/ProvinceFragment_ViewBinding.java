/*
 * Connects ProvinceFragment to its inflated layout. The constructor looks up the province list
 * view and the back button, assigns the list view to the fragment field, and routes the button's
 * clicks through a debouncing listener to onBackClicked. unbind clears these links and may be
 * called once.
 */
package com.bellavio.aeon.customer.ui.address.province;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class ProvinceFragment_ViewBinding implements Unbinder {
  private ProvinceFragment target;

  private View viewImageBack;

  public ProvinceFragment_ViewBinding(final ProvinceFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerProvince = Utils.findRequiredViewAsType(source, R.id.recyclerProvince, "field 'recyclerProvince'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'onBackClicked'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProvinceFragment target = this.target;
    // A second unbind throws here, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProvince = null;

    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
  }
}
