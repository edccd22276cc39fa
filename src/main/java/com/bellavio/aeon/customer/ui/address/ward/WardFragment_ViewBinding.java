/*
 * Binds the ward dialog's list view and back button to the fragment, and removes those links again
 * in unbind, which may run only once.
 */
package com.bellavio.aeon.customer.ui.address.ward;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class WardFragment_ViewBinding implements Unbinder {
  private WardFragment target;

  private View view7f0b01b0;

  public WardFragment_ViewBinding(final WardFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerWard = Utils.findRequiredViewAsType(source, R.id.recyclerAddress, "field 'recyclerWard'", LoadMoreRecyclerView.class);
    // Back-button clicks pass through a debouncing listener, so rapid repeat taps do not call
    // onBackClicked several times.
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'onBackClicked'");
    view7f0b01b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WardFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerWard = null;

    view7f0b01b0.setOnClickListener(null);
    view7f0b01b0 = null;
  }
}
