/*
 * Receives either the scanned text or an error message from a scan.
 */
package com.bellavio.aeon.customer.lib.barcode;

public interface BarCodeScannerCallBack {
    void onSuccess(String data);
    void onError(String error);
}
