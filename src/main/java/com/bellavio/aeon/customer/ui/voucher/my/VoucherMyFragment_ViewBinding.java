/*
 * Binds the fragment's view fields to views found by id under the source view. On unbind it clears
 * the same nine fields and its own target reference.
 */
package com.bellavio.aeon.customer.ui.voucher.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class VoucherMyFragment_ViewBinding implements Unbinder {
  private VoucherMyFragment target;

  public VoucherMyFragment_ViewBinding(VoucherMyFragment target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is missing from the layout and names
    // the field in the message, and the casting variant also checks the view type.
    target.buttonUseVoucher = Utils.findRequiredViewAsType(source, R.id.buttonUseVoucher, "field 'buttonUseVoucher'", Button.class);
    target.textShowList = Utils.findRequiredViewAsType(source, R.id.textShowList, "field 'textShowList'", TextView.class);
    target.textCountVoucher = Utils.findRequiredViewAsType(source, R.id.textCountVoucher, "field 'textCountVoucher'", TextView.class);
    target.textExpired = Utils.findRequiredViewAsType(source, R.id.textExpired, "field 'textExpired'", TextView.class);
    // The field is declared as a plain View, so no type check is needed.
    target.imageIconExpired = Utils.findRequiredView(source, R.id.imageIconExpired, "field 'imageIconExpired'");
    target.viewExpiredAlert = Utils.findRequiredViewAsType(source, R.id.viewExpiredAlert, "field 'viewExpiredAlert'", LinearLayout.class);
    target.viewShowList = Utils.findRequiredViewAsType(source, R.id.viewShowList, "field 'viewShowList'", LinearLayout.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
    target.imageCard = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'imageCard'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoucherMyFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views once the layout is gone; any later use
    // of these fields fails with a NullPointerException.
    target.buttonUseVoucher = null;
    target.textShowList = null;
    target.textCountVoucher = null;
    target.textExpired = null;
    target.imageIconExpired = null;
    target.viewExpiredAlert = null;
    target.viewShowList = null;
    target.viewContainer = null;
    target.imageCard = null;
  }
}
