/*
 * Connects the fragment's five annotated view fields to views in the inflated layout by id, and
 * clears them again on unbind.
 */
package com.bellavio.aeon.customer.ui.popup.error;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class PopupErrorFragment_ViewBinding implements Unbinder {
  private PopupErrorFragment target;

  /**
   * Each lookup fails if its id is missing or the view has the wrong type, so the layout must
   * contain all five views.
   */
  public PopupErrorFragment_ViewBinding(PopupErrorFragment target, View source) {
    this.target = target;

    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.closeDialog = Utils.findRequiredViewAsType(source, R.id.closeDialog, "field 'closeDialog'", ImageView.class);
    target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", TextView.class);
    target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    PopupErrorFragment target = this.target;
    // Unbinding works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBackground = null;
    target.closeDialog = null;
    target.textHead = null;
    target.textGuide = null;
    target.buttonConfirm = null;
  }
}
