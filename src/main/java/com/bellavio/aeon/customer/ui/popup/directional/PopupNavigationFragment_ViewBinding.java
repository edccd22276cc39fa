/*
 * Fills the five view fields of PopupNavigationFragment from the layout root given as source, and
 * sets them to null on unbind. A missing id or a view of the wrong class makes the constructor
 * throw. Calling unbind twice throws IllegalStateException, because the first call clears target.
 */
package com.bellavio.aeon.customer.ui.popup.directional;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class PopupNavigationFragment_ViewBinding implements Unbinder {
  private PopupNavigationFragment target;

  public PopupNavigationFragment_ViewBinding(PopupNavigationFragment target, View source) {
    this.target = target;

    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.closeDialog = Utils.findRequiredViewAsType(source, R.id.closeDialog, "field 'closeDialog'", ImageView.class);
    target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", TextView.class);
    target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    PopupNavigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the old view hierarchy.
    target.imageBackground = null;
    target.closeDialog = null;
    target.textHead = null;
    target.textGuide = null;
    target.buttonConfirm = null;
  }
}
