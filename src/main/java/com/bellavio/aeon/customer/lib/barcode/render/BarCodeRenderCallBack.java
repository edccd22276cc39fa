/*
 * Receives a render result: the finished bitmap, or an error message.
 */
package com.bellavio.aeon.customer.lib.barcode.render;

import android.graphics.Bitmap;

public interface BarCodeRenderCallBack {

    void onSuccess(Bitmap bitmap);

    void onError(String msg);
}
