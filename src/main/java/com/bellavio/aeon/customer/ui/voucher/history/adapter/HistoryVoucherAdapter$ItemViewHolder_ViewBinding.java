/*
 * Links each of the eight fields of a history row holder to the view with the same id in the row
 * layout. Seven fields are checked against their widget class, and a missing id or a wrong type
 * throws while binding. unbind clears the target and every field, so the holder keeps no views
 * afterwards, and calling it twice throws IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.voucher.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class HistoryVoucherAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HistoryVoucherAdapter.ItemViewHolder target;

  public HistoryVoucherAdapter$ItemViewHolder_ViewBinding(HistoryVoucherAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.textType, "field 'textType'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textStaffId = Utils.findRequiredViewAsType(source, R.id.textStaffId, "field 'textStaffId'", TextView.class);
    target.layoutStaff = Utils.findRequiredViewAsType(source, R.id.layoutStaff, "field 'layoutStaff'", LinearLayout.class);
    // No class is checked here because the holder declares this field as a plain View.
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
  }

  @Override
  public void unbind() {
    HistoryVoucherAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.textType = null;
    target.textDate = null;
    target.textContent = null;
    target.textTime = null;
    target.textStaffId = null;
    target.layoutStaff = null;
    target.viewLineDivide = null;
  }
}
