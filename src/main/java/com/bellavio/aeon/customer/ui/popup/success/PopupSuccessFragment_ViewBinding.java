/*
 * Connects the fragment's four annotated view fields to layout views by id, and clears them again
 * on unbind.
 */
package com.bellavio.aeon.customer.ui.popup.success;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class PopupSuccessFragment_ViewBinding implements Unbinder {
  private PopupSuccessFragment target;

  /**
   * Each lookup fails if its id is missing or the view has the wrong type, so the layout must
   * contain all four views.
   */
  public PopupSuccessFragment_ViewBinding(PopupSuccessFragment target, View source) {
    this.target = target;

    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", TextView.class);
    target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    PopupSuccessFragment target = this.target;
    // Unbinding works only once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBackground = null;
    target.textHead = null;
    target.textGuide = null;
    target.buttonConfirm = null;
  }
}
