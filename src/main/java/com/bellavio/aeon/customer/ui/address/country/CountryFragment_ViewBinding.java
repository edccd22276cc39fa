/*
 * Wires CountryFragment's views through ButterKnife. The constructor finds the country
 * RecyclerView and the back button in the inflated layout, then routes back-button clicks to
 * onBackClicked through a debouncing listener. unbind drops those references and removes the click
 * listener. It may run only once per binding.
 */
package com.bellavio.aeon.customer.ui.address.country;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class CountryFragment_ViewBinding implements Unbinder {
  private CountryFragment target;

  private View view7f0a02bf;

  public CountryFragment_ViewBinding(final CountryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerCountries = Utils.findRequiredViewAsType(source, 2131363028, "field 'recyclerCountries'", LoadMoreRecyclerView.class);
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
    CountryFragment target = this.target;
    // A second unbind fails fast here, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCountries = null;

    view7f0a02bf.setOnClickListener(null);
    view7f0a02bf = null;
  }
}
