/*
 * Binds the eight TextView fields of the coupon detail fragment to views in its layout by resource
 * id, and sets them back to null on unbind. Each lookup requires the view to exist with the stated
 * type, and the quoted field name identifies which field failed. After unbind the fragment's
 * fields are null, so nothing may touch them until a new binding is made.
 */
package com.bellavio.aeon.customer.ui.news.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class NewsCouponFragment_ViewBinding implements Unbinder {
  private NewsCouponFragment target;

  public NewsCouponFragment_ViewBinding(NewsCouponFragment target, View source) {
    this.target = target;

    target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textCouponCode = Utils.findRequiredViewAsType(source, R.id.textCouponCode, "field 'textCouponCode'", TextView.class);
    target.textTimeApply = Utils.findRequiredViewAsType(source, R.id.textTimeApply, "field 'textTimeApply'", TextView.class);
    target.textNameSurvey = Utils.findRequiredViewAsType(source, R.id.textNameSurvey, "field 'textNameSurvey'", TextView.class);
    target.textTimeSurvey = Utils.findRequiredViewAsType(source, R.id.textTimeSurvey, "field 'textTimeSurvey'", TextView.class);
    target.textDetail = Utils.findRequiredViewAsType(source, R.id.textDetail, "field 'textDetail'", TextView.class);
    target.textSurveyID = Utils.findRequiredViewAsType(source, R.id.textSurveyID, "field 'textSurveyID'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsCouponFragment target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textHead = null;
    target.textDate = null;
    target.textCouponCode = null;
    target.textTimeApply = null;
    target.textNameSurvey = null;
    target.textTimeSurvey = null;
    target.textDetail = null;
    target.textSurveyID = null;
  }
}
