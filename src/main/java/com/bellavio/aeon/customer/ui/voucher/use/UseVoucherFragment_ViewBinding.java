/*
 * Binds the use-voucher fragment's views with ButterKnife. The constructor looks up each view by
 * id in the inflated layout, casts it to the field's type and stores it on the fragment. unbind
 * forgets the fragment and nulls every one of those fields.
 */
package com.bellavio.aeon.customer.ui.voucher.use;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class UseVoucherFragment_ViewBinding implements Unbinder {
  private UseVoucherFragment target;

  public UseVoucherFragment_ViewBinding(UseVoucherFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type, and
    // the field description names the field in that error.
    target.recyclerBarcode = Utils.findRequiredViewAsType(source, R.id.recyclerBarcode, "field 'recyclerBarcode'", LoadMoreRecyclerView.class);
    target.buttonDone = Utils.findRequiredViewAsType(source, R.id.buttonDone, "field 'buttonDone'", Button.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.textFirstCode = Utils.findRequiredViewAsType(source, R.id.textFirstCode, "field 'textFirstCode'", TextView.class);
    target.textRangeStart = Utils.findRequiredViewAsType(source, R.id.textRangeStart, "field 'textRangeStart'", TextView.class);
    target.textRangeEnd = Utils.findRequiredViewAsType(source, R.id.textRangeEnd, "field 'textRangeEnd'", TextView.class);
    target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layoutGroup, "field 'layoutGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UseVoucherFragment target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBarcode = null;
    target.buttonDone = null;
    target.textCount = null;
    target.textFirstCode = null;
    target.textRangeStart = null;
    target.textRangeEnd = null;
    target.layoutGroup = null;
  }
}
