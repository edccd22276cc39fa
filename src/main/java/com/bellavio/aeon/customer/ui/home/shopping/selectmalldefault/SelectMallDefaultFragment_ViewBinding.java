/*
 * Connects the fragment's annotated fields and click handlers to views in the inflated layout. The
 * constructor finds each required view by id and casts it to the field's type. It also wraps
 * clicks on the confirm button and the current-store card in debouncing listeners that call the
 * fragment's handlers. Both views are kept so unbind can detach their listeners, and unbind clears
 * every field the constructor set.
 */
package com.bellavio.aeon.customer.ui.home.shopping.selectmalldefault;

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

public class SelectMallDefaultFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private SelectMallDefaultFragment target;

  private View buttonConfirmView;

  private View contentCurrentStoreView;

  public SelectMallDefaultFragment_ViewBinding(final SelectMallDefaultFragment target,
      View source) {
    this.target = target;

    target.currentStoreName = Utils.findRequiredViewAsType(source, R.id.currentStoreName, "field 'currentStoreName'", AeonTextView.class);
    // Found as a plain view first because it serves both as the field and as the click source kept
    // for unbind.
    View view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onButtonConfirmClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", AeonButton.class);
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonConfirmClicked();
      }
    });
    target.listStore = Utils.findRequiredViewAsType(source, R.id.listStore, "field 'listStore'", CardView.class);
    view = Utils.findRequiredView(source, R.id.contentCurrentStore, "field 'contentCurrentStore' and method 'onContentCurrentStoreClicked'");
    target.contentCurrentStore = Utils.castView(view, R.id.contentCurrentStore, "field 'contentCurrentStore'", CardView.class);
    contentCurrentStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentCurrentStoreClicked();
      }
    });
    target.contentDialog = Utils.findRequiredViewAsType(source, R.id.contentDialog, "field 'contentDialog'", LinearLayout.class);
    target.recyclerShoppingStore = Utils.findRequiredViewAsType(source, R.id.recyclerShoppingStore, "field 'recyclerShoppingStore'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectMallDefaultFragment target = this.target;
    // Bindings can be released only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentStoreName = null;
    target.buttonConfirm = null;
    target.listStore = null;
    target.contentCurrentStore = null;
    target.contentDialog = null;
    target.recyclerShoppingStore = null;

    // Removing the listeners drops the references they hold back to the fragment.
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
    contentCurrentStoreView.setOnClickListener(null);
    contentCurrentStoreView = null;
  }
}
