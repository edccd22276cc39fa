/*
 * Looks up the fragment's four views by id inside the given root view and assigns them to its
 * fields. unbind later sets those fields and the stored target to null. findRequiredViewAsType
 * throws if an id is missing or the view has the wrong type; the quoted field name is used for
 * that error.
 */
package com.bellavio.aeon.customer.ui.news.point;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class NewsPointDetailFragment_ViewBinding implements Unbinder {
  private NewsPointDetailFragment target;

  public NewsPointDetailFragment_ViewBinding(NewsPointDetailFragment target, View source) {
    this.target = target;

    target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textBody = Utils.findRequiredViewAsType(source, R.id.textBody, "field 'textBody'", TextView.class);
    target.buttonAddVoucher = Utils.findRequiredViewAsType(source, R.id.buttonAddVoucher, "field 'buttonAddVoucher'", Button.class);
  }

  @Override
  public void unbind() {
    NewsPointDetailFragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textHead = null;
    target.textDate = null;
    target.textBody = null;
    target.buttonAddVoucher = null;
  }
}
