/*
 * Connects the clear-cart dialog's two text fields to views in its layout. It also routes clicks
 * on the cancel and confirm buttons to their handlers. unbind nulls the fields, detaches both
 * listeners, and throws if called a second time.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.clearcart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class DialogClearCartFragment_ViewBinding implements Unbinder {
  private DialogClearCartFragment target;

  /**
   * Both button views are kept here so that unbind can detach their listeners, since the fragment
   * has no fields for the buttons.
   */
  private View cancelView;

  private View confirmView;

  public DialogClearCartFragment_ViewBinding(final DialogClearCartFragment target, View source) {
    this.target = target;

    View view;
    target.textHead = Utils.findRequiredViewAsType(source, R.id.dialogHeadTitle, "field 'textHead'", AeonTextView.class);
    target.textGuide = Utils.findRequiredViewAsType(source, R.id.dialogMiniHeadTitle, "field 'textGuide'", AeonTextView.class);
    // Throws if the layout lacks this id; the message names the handler method.
    view = Utils.findRequiredView(source, R.id.dialogButtonCancel, "method 'onButtonCancelClicked'");
    cancelView = view;
    // Debouncing drops clicks in quick succession, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogButtonConfirm, "method 'onButtonConfirmClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogClearCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textHead = null;
    target.textGuide = null;

    // Removing the listeners drops the references they hold to the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
