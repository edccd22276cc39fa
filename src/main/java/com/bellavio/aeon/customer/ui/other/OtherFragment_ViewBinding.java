/*
 * Looks up each view that OtherFragment uses inside the inflated root by resource id and stores it
 * in the fragment's fields, then clears them all on unbind. All lookups happen at once in the
 * constructor, and the quoted field names are passed to Utils to build the error messages for
 * failed lookups. A binding can be unbound only once, because unbind nulls target first and throws
 * if it is already null.
 */
package com.bellavio.aeon.customer.ui.other;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.ItemOther;
import com.bellavio.aeon.customer.customview.ItemOtherLogout;

public class OtherFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is reset to null by unbind, and null means the binding
   * has been cleared.
   */
  private OtherFragment target;

  /**
   * source must be the root view whose layout holds every id below. findRequiredViewAsType fails
   * here if an id is absent or the view is not of the stated class, with the quoted field name in
   * the message.
   */
  public OtherFragment_ViewBinding(OtherFragment target, View source) {
    this.target = target;

    target.textVersion = Utils.findRequiredViewAsType(source, R.id.textVersion, "field 'textVersion'", AeonTextView.class);
    target.itemMapToAeon = Utils.findRequiredViewAsType(source, R.id.itemMapToAeon, "field 'itemMapToAeon'", ItemOther.class);
    target.itemChannel = Utils.findRequiredViewAsType(source, R.id.itemChannel, "field 'itemChannel'", ItemOther.class);
    target.itemSupport = Utils.findRequiredViewAsType(source, R.id.itemSupport, "field 'itemSupport'", ItemOther.class);
    target.itemSurvey = Utils.findRequiredViewAsType(source, R.id.itemSurvey, "field 'itemSurvey'", ItemOther.class);
    target.itemShareApp = Utils.findRequiredViewAsType(source, R.id.itemShareApp, "field 'itemShareApp'", ItemOther.class);
    target.itemGuide = Utils.findRequiredViewAsType(source, R.id.itemGuide, "field 'itemGuide'", ItemOther.class);
    target.itemCustomerService = Utils.findRequiredViewAsType(source, R.id.itemCustomerService, "field 'itemCustomerService'", ItemOther.class);
    target.itemChangeLanguage = Utils.findRequiredViewAsType(source, R.id.itemChangeLanguage, "field 'itemChangeLanguage'", ItemOther.class);
    target.itemLogout = Utils.findRequiredViewAsType(source, R.id.itemLogout, "field 'itemLogout'", ItemOtherLogout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", ViewGroup.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", ScrollView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", RoundedImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.textUserName, "field 'textUserName'", TextView.class);
    target.textDetailProfile = Utils.findRequiredViewAsType(source, R.id.textDetailProfile, "field 'textDetailProfile'", TextView.class);
    // layoutUser is looked up with findRequiredView, so only its presence is checked and no view
    // class is asserted, unlike the other fields.
    target.layoutUser = Utils.findRequiredView(source, R.id.layoutUser, "field 'layoutUser'");
    target.itemAccumulateHistory = Utils.findRequiredViewAsType(source, R.id.itemAccumulateHistory, "field 'itemAccumulateHistory'", ItemOther.class);
    target.itemAccumulateRegister = Utils.findRequiredViewAsType(source, R.id.itemAccumulateRegister, "field 'itemAccumulateRegister'", ItemOther.class);
    target.itemSalesTransactionsHistory = Utils.findRequiredViewAsType(source, R.id.itemSalesTransactionsHistory, "field 'itemSalesTransactionsHistory'", ItemOther.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before clearing anything, so a repeated
    // unbind hits the null check and throws instead of running twice.
    OtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field back to null so the fragment drops its references to the views it was
    // bound to.
    target.textVersion = null;
    target.itemMapToAeon = null;
    target.itemChannel = null;
    target.itemSupport = null;
    target.itemSurvey = null;
    target.itemShareApp = null;
    target.itemGuide = null;
    target.itemCustomerService = null;
    target.itemChangeLanguage = null;
    target.itemLogout = null;
    target.layoutContainer = null;
    target.scrollContent = null;
    target.imageAvatar = null;
    target.textUserName = null;
    target.textDetailProfile = null;
    target.layoutUser = null;
    target.itemAccumulateHistory = null;
    target.itemAccumulateRegister = null;
    target.itemSalesTransactionsHistory = null;
  }
}
