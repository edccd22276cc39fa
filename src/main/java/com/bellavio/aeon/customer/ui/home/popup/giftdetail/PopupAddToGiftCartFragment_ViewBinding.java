/*
 * Binds the popup's agree and cancel views to the fragment's fields and clears them again on
 * unbind.
 */
package com.bellavio.aeon.customer.ui.home.popup.giftdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class PopupAddToGiftCartFragment_ViewBinding implements Unbinder {
  private PopupAddToGiftCartFragment target;

  public PopupAddToGiftCartFragment_ViewBinding(PopupAddToGiftCartFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
    // AeonTextView.
    target.agreeButton = Utils.findRequiredViewAsType(source, R.id.agreeButton, "field 'agreeButton'", AeonTextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    PopupAddToGiftCartFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreeButton = null;
    target.cancelButton = null;
  }
}
