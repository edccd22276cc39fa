/*
 * Wires DistrictFragment's views through ButterKnife. The constructor finds the district
 * RecyclerView and the back button in the inflated layout, then sends debounced back-button clicks
 * to onBackClicked. unbind drops the list reference and removes the click listener. It may be
 * called only once per binding.
 */
package com.bellavio.aeon.customer.ui.address.district;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class DistrictFragment_ViewBinding implements Unbinder {
  private DistrictFragment target;

  private View view7f0a02bf;

  public DistrictFragment_ViewBinding(final DistrictFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerDistrict = Utils.findRequiredViewAsType(source, 2131363028, "field 'recyclerDistrict'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'onBackClicked'");
    view7f0a02bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DistrictFragment target = this.target;
    // A repeated unbind throws here, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDistrict = null;

    view7f0a02bf.setOnClickListener(null);
    view7f0a02bf = null;
  }
}
