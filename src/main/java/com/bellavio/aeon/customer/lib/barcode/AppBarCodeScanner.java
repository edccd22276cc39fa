/*
 * Wraps the ZXing IntentIntegrator for one-dimensional barcode scanning. The caller sets an
 * optional prompt and a callback, then calls scan, and must forward its activity result to
 * handleOnResult. That call reports the scanned text through onSuccess, or reports onError when
 * there is no content.
 */
package com.bellavio.aeon.customer.lib.barcode;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class AppBarCodeScanner implements BarCodeScanner {

    /**
     * Default prompt, used until setTitle replaces it.
     */
    private String title = "Quét mã vạch";
    private BarCodeScannerCallBack callBack;

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setCallBack(BarCodeScannerCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void scan(Activity activity) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setPrompt(title);
        // Only 1D barcode formats are accepted, so QR codes are not read.
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        integrator.setOrientationLocked(false);
        integrator.setBeepEnabled(false);
        integrator.setCameraId(0);
        // 30 * 1000 ms gives a 30 second scan timeout.
        integrator.setTimeout(30 * 1000L);
        integrator.initiateScan();
    }

    @Override
    public void handleOnResult(int requestCode, int resultCode, Intent data) {
        // Parsing yields null when the request code is not the integrator's; that case is also
        // reported as an error.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents, e.g. after the user cancels, are reported as "No code!". With no
            // callback set, nothing is reported.
            if (result.getContents() == null) {
                if (callBack != null) callBack.onError("No code!");
            } else {
                if (callBack != null) callBack.onSuccess(result.getContents());
            }
        } else {
            if (callBack != null) callBack.onError("No code!");
        }
    }
}
