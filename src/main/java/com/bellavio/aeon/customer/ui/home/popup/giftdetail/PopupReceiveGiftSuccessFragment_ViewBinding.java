/*
 * Binds the single closeView field from the inflated layout and sets it to null on unbind.
 */
package com.bellavio.aeon.customer.ui.home.popup.giftdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class PopupReceiveGiftSuccessFragment_ViewBinding implements Unbinder {
  private PopupReceiveGiftSuccessFragment target;

  public PopupReceiveGiftSuccessFragment_ViewBinding(PopupReceiveGiftSuccessFragment target,
      View source) {
    this.target = target;

    // Throws at bind time if closeView is absent or is not an AeonTextView.
    target.closeView = Utils.findRequiredViewAsType(source, R.id.closeView, "field 'closeView'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    PopupReceiveGiftSuccessFragment target = this.target;
    // Fails on a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeView = null;
  }
}
