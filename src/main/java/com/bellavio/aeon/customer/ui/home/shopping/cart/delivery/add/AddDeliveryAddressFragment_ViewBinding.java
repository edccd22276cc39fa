/*
 * Connects the add-delivery-address fragment's fields to the views in its layout. It also wires
 * three row containers so that tapping them calls the fragment's focus methods for name, phone and
 * address. The clickable views are kept in private fields because unbind must detach their
 * listeners as well as clear the fragment's references. unbind must follow the constructor and may
 * run only once.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class AddDeliveryAddressFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind. Its being null is what marks the
   * binding as cleared.
   */
  private AddDeliveryAddressFragment target;

  /**
   * Held only so that unbind can remove the click listener from this row.
   */
  private View llNameView;

  private View llPhoneNumberView;

  private View llAddressView;

  public AddDeliveryAddressFragment_ViewBinding(final AddDeliveryAddressFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable row: the row is looked up, stored in its own field, then given a
    // listener.
    View view;
    // Each required lookup fails immediately if the layout lacks the id, and the message names the
    // field.
    target.btnAddDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.btnAddDeliveryAddress, "field 'btnAddDeliveryAddress'", AeonButton.class);
    target.edtRecipientName = Utils.findRequiredViewAsType(source, R.id.edtRecipientName, "field 'edtRecipientName'", AeonEditText.class);
    target.edtRecipientPhone = Utils.findRequiredViewAsType(source, R.id.edtRecipientPhone, "field 'edtRecipientPhone'", AeonEditText.class);
    target.edtProvince = Utils.findRequiredViewAsType(source, R.id.edtProvince, "field 'edtProvince'", AeonTextView.class);
    target.edtDistrict = Utils.findRequiredViewAsType(source, R.id.edtDistrict, "field 'edtDistrict'", AeonTextView.class);
    target.edtWard = Utils.findRequiredViewAsType(source, R.id.edtWard, "field 'edtWard'", AeonTextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", AeonEditText.class);
    target.checkSetDefaultDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.checkSetDefaultDeliveryAddress, "field 'checkSetDefaultDeliveryAddress'", MaterialCheckBox.class);
    target.rvListAddress = Utils.findRequiredViewAsType(source, R.id.rvListAddress, "field 'rvListAddress'", RecyclerView.class);
    target.etNoteAddress = Utils.findRequiredViewAsType(source, R.id.etNoteAddress, "field 'etNoteAddress'", AeonEditText.class);
    // viewKey is bound as a plain View because no specific type is requested for it.
    target.viewKey = Utils.findRequiredView(source, R.id.viewKey, "field 'viewKey'");
    target.tvFullAddress = Utils.findRequiredViewAsType(source, R.id.tvFullAddress, "field 'tvFullAddress'", EditText.class);
    target.llFullAddress = Utils.findRequiredViewAsType(source, R.id.llFullAddress, "field 'llFullAddress'", LinearLayout.class);
    target.llProvince = Utils.findRequiredViewAsType(source, R.id.llProvince, "field 'llProvince'", LinearLayout.class);
    target.llDistrict = Utils.findRequiredViewAsType(source, R.id.llDistrict, "field 'llDistrict'", LinearLayout.class);
    target.llWard = Utils.findRequiredViewAsType(source, R.id.llWard, "field 'llWard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llName, "method 'focusEdtName'");
    llNameView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid taps do not call focusEdtName repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focusEdtName();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhoneNumber, "method 'focusEdtPhone'");
    llPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focusEdtPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'focusEdtAddress'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focusEdtAddress();
      }
    });
  }

  @Override
  public void unbind() {
    AddDeliveryAddressFragment target = this.target;
    // A repeated unbind throws here instead of failing later on the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddDeliveryAddress = null;
    target.edtRecipientName = null;
    target.edtRecipientPhone = null;
    target.edtProvince = null;
    target.edtDistrict = null;
    target.edtWard = null;
    target.edtAddress = null;
    target.checkSetDefaultDeliveryAddress = null;
    target.rvListAddress = null;
    target.etNoteAddress = null;
    target.viewKey = null;
    target.tvFullAddress = null;
    target.llFullAddress = null;
    target.llProvince = null;
    target.llDistrict = null;
    target.llWard = null;

    // Listeners are removed before the view references are dropped, so the rows no longer hold
    // callbacks into the fragment.
    llNameView.setOnClickListener(null);
    llNameView = null;
    llPhoneNumberView.setOnClickListener(null);
    llPhoneNumberView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
