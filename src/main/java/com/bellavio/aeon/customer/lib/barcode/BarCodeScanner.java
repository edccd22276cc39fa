/*
 * Sets a title and callback, starts a scan, then forwards the activity result to handleOnResult.
 */
package com.bellavio.aeon.customer.lib.barcode;

import android.app.Activity;
import android.content.Intent;

public interface BarCodeScanner {
    void setTitle(String title);
    void setCallBack(BarCodeScannerCallBack scannerCallBack);

    void scan(Activity activity);
    void handleOnResult(int requestCode, int resultCode, Intent data);
}
