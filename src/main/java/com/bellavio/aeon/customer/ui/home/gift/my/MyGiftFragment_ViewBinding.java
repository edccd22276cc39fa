/*
 * Binds the fragment's view fields to views found by id in a source view and routes clicks on the
 * two filter layouts to statusClick and categoryClick through a debouncing listener. unbind clears
 * those fields and listeners and drops the target. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.home.gift.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class MyGiftFragment_ViewBinding implements Unbinder {
  private MyGiftFragment target;

  /**
   * Kept so that unbind can remove the click listeners from the same views.
   */
  private View selectedStatusLayoutView;
  private View selectedCategoryLayoutView;

  public MyGiftFragment_ViewBinding(final MyGiftFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is not in the layout
    // or the view has the wrong type.
    target.recyclerMyGift = Utils.findRequiredViewAsType(source, R.id.recyclerMyGift, "field 'recyclerMyGift'", LoadMoreRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.selectedStatusLayout, "field 'selectedStatusLayout' and method 'statusClick'");
    target.selectedStatusLayout = Utils.castView(view, R.id.selectedStatusLayout, "field 'selectedStatusLayout'", LinearLayout.class);
    selectedStatusLayoutView = view;
    // The debouncing listener ignores clicks that come before the previous one has been handled,
    // so a quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusClick(p0);
      }
    });
    target.selectedStatusName = Utils.findRequiredViewAsType(source, R.id.selectedStatusName, "field 'selectedStatusName'", AeonTextView.class);
    view = Utils.findRequiredView(source, R.id.selectedCategoryLayout, "field 'selectedCategoryLayout' and method 'categoryClick'");
    target.selectedCategoryLayout = Utils.castView(view, R.id.selectedCategoryLayout, "field 'selectedCategoryLayout'", LinearLayout.class);
    selectedCategoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryClick(p0);
      }
    });
    target.selectedCategoryName = Utils.findRequiredViewAsType(source, R.id.selectedCategoryName, "field 'selectedCategoryName'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and then nulled first, so a repeated call is caught by the null check.
    MyGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyGift = null;
    target.selectedStatusLayout = null;
    target.selectedStatusName = null;
    target.selectedCategoryLayout = null;
    target.selectedCategoryName = null;

    // The listeners hold the fragment, so they are removed along with the view references.
    selectedStatusLayoutView.setOnClickListener(null);
    selectedStatusLayoutView = null;
    selectedCategoryLayoutView.setOnClickListener(null);
    selectedCategoryLayoutView = null;
  }
}
