/*
 * Binds the fragment's six view fields to views found under the given root and wires the region
 * card and confirm button to their click handlers. Each lookup fails if the view is missing or of
 * the wrong type. unbind undoes all of this and may run only once.
 */
package com.bellavio.aeon.customer.ui.home.popup.region;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class PopupRegionFragment_ViewBinding implements Unbinder {
  private PopupRegionFragment target;

  private View buttonConfirmView;

  private View contentCurrentRegionView;

  public PopupRegionFragment_ViewBinding(final PopupRegionFragment target, View source) {
    this.target = target;

    View view;
    target.currentRegionName = Utils.findRequiredViewAsType(source, R.id.currentRegionName, "field 'currentRegionName'", AeonTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onButtonConfirmClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", AeonButton.class);
    // The raw view is kept so unbind can remove its listener later.
    buttonConfirmView = view;
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap does not
    // send two confirms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonConfirmClicked();
      }
    });
    target.listRegion = Utils.findRequiredViewAsType(source, R.id.listRegion, "field 'listRegion'", CardView.class);
    // The region card is both a bound field and a click source, like the confirm button above.
    view = Utils.findRequiredView(source, R.id.contentCurrentRegion, "field 'contentCurrentRegion' and method 'onContentCurrentRegionClicked'");
    target.contentCurrentRegion = Utils.castView(view, R.id.contentCurrentRegion, "field 'contentCurrentRegion'", CardView.class);
    contentCurrentRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentCurrentRegionClicked();
      }
    });
    target.contentDialog = Utils.findRequiredViewAsType(source, R.id.contentDialog, "field 'contentDialog'", LinearLayout.class);
    target.recyclerRegion = Utils.findRequiredViewAsType(source, R.id.recyclerRegion, "field 'recyclerRegion'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    PopupRegionFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentRegionName = null;
    target.buttonConfirm = null;
    target.listRegion = null;
    target.contentCurrentRegion = null;
    target.contentDialog = null;
    target.recyclerRegion = null;

    // Removing the listeners drops the views' references back to the fragment.
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
    contentCurrentRegionView.setOnClickListener(null);
    contentCurrentRegionView = null;
  }
}
