/*
 * Connects BusScannerFragment's barcodeView and qrcodeStatus fields to views found by id in the
 * inflated layout. unbind nulls them again. A missing or wrongly typed view makes the lookup in
 * the constructor fail.
 */
package com.bellavio.aeon.customer.ui.home.bus.scanner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class BusScannerFragment_ViewBinding implements Unbinder {
  private BusScannerFragment target;

  public BusScannerFragment_ViewBinding(BusScannerFragment target, View source) {
    this.target = target;

    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_view, "field 'barcodeView'", CompoundBarcodeView.class);
    target.qrcodeStatus = Utils.findRequiredViewAsType(source, R.id.qrcodeStatus, "field 'qrcodeStatus'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    BusScannerFragment target = this.target;
    // unbind may run only once, because the target reference is cleared on the first call and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeView = null;
    target.qrcodeStatus = null;
  }
}
