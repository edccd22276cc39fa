/*
 * Binds the confirm dialog's id field and its two buttons from the dialog's root view, casting
 * each to its type, and clears all three fields on unbind. A missing id makes construction fail,
 * and a second unbind throws because the target is already null.
 */
package com.bellavio.aeon.customer.ui.voucher.use.confirm;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class UseVoucherConfirmFragment_ViewBinding implements Unbinder {
  private UseVoucherConfirmFragment target;

  public UseVoucherConfirmFragment_ViewBinding(UseVoucherConfirmFragment target, View source) {
    this.target = target;

    target.editId = Utils.findRequiredViewAsType(source, R.id.editId, "field 'editId'", PasswordViewStaff.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    UseVoucherConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editId = null;
    target.buttonCancel = null;
    target.buttonConfirm = null;
  }
}
