/*
 * Assigns and later clears the view fields of VoucherPointFragment for ButterKnife. The
 * constructor looks up each id in the given root view and stores the result in the matching field.
 * The lookups throw with the quoted field name when an id is missing, and the typed variant also
 * checks the view's class. unbind nulls every field and the target reference, so a second call
 * throws IllegalStateException. The fields written here must remain accessible from this package
 * and match the @BindView ids in the fragment.
 */
package com.bellavio.aeon.customer.ui.voucher.point;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class VoucherPointFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private VoucherPointFragment target;

  /**
   * Must run on the inflated layout, because each lookup requires the view to exist in source and
   * throws instead of leaving a field null.
   */
  public VoucherPointFragment_ViewBinding(VoucherPointFragment target, View source) {
    this.target = target;

    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", ViewGroup.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layoutCard, "field 'layoutCard'", ViewGroup.class);
    target.buttonAddVoucher = Utils.findRequiredViewAsType(source, R.id.buttonAddVoucher, "field 'buttonAddVoucher'", Button.class);
    target.textPoint = Utils.findRequiredViewAsType(source, R.id.textPoint, "field 'textPoint'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.textCountNext = Utils.findRequiredViewAsType(source, R.id.textCountNext, "field 'textCountNext'", TextView.class);
    target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);
    // viewSplit and imageIconExpired are declared as plain View, so they use the untyped lookup
    // with no class check.
    target.viewSplit = Utils.findRequiredView(source, R.id.viewSplit, "field 'viewSplit'");
    target.progressScore = Utils.findRequiredViewAsType(source, R.id.progressScore, "field 'progressScore'", ProgressBar.class);
    target.progressScoreNext = Utils.findRequiredViewAsType(source, R.id.progressScoreNext, "field 'progressScoreNext'", ProgressBar.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    target.imageCard = Utils.findRequiredViewAsType(source, R.id.imageCard, "field 'imageCard'", ImageView.class);
    target.viewExpiredAlert = Utils.findRequiredViewAsType(source, R.id.viewExpiredAlert, "field 'viewExpiredAlert'", LinearLayout.class);
    target.textExpired = Utils.findRequiredViewAsType(source, R.id.textExpired, "field 'textExpired'", TextView.class);
    target.imageIconExpired = Utils.findRequiredView(source, R.id.imageIconExpired, "field 'imageIconExpired'");
    target.textNumberVoucherCanGet = Utils.findRequiredViewAsType(source, R.id.textNumberVoucherCanGet, "field 'textNumberVoucherCanGet'", TextView.class);
    target.textPointExpired = Utils.findRequiredViewAsType(source, R.id.textPointExpired, "field 'textPointExpired'", TextView.class);
    target.rlVoucherProgressBar = Utils.findRequiredViewAsType(source, R.id.rlVoucherProgressBar, "field 'rlVoucherProgressBar'", RelativeLayout.class);
    target.textTitlePoints = Utils.findRequiredViewAsType(source, R.id.textTitlePoints, "field 'textTitlePoints'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherPointFragment target = this.target;
    // The reference is dropped before the fields are cleared, so a repeat call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, and any use of them after this throws
    // NullPointerException.
    target.viewContainer = null;
    target.layoutCard = null;
    target.buttonAddVoucher = null;
    target.textPoint = null;
    target.textCount = null;
    target.textCountNext = null;
    target.textGuide = null;
    target.viewSplit = null;
    target.progressScore = null;
    target.progressScoreNext = null;
    target.progressLoading = null;
    target.imageCard = null;
    target.viewExpiredAlert = null;
    target.textExpired = null;
    target.imageIconExpired = null;
    target.textNumberVoucherCanGet = null;
    target.textPointExpired = null;
    target.rlVoucherProgressBar = null;
    target.textTitlePoints = null;
  }
}
