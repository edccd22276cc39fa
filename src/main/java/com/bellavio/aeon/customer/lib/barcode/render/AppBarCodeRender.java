/*
 * Renders text as a Code 128 or QR bitmap off the main thread and reports the outcome through one
 * registered callback. render starts an AsyncTask whose background step encodes the text into a
 * bit matrix and turns it into a bitmap. The post-execute step runs on the main thread and sends a
 * non-null bitmap to onSuccess and a null one to onError.
 */
package com.bellavio.aeon.customer.lib.barcode.render;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.functions.SearchUtils;

public class AppBarCodeRender implements BarCodeRender {

    private BarCodeRenderCallBack callBack;

    @Override
    public void setCallBack(BarCodeRenderCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void render(String textBarCode, int typeRender, int widthPx, int heightPx) {

        // Each call starts its own task, so overlapping calls can finish in any order, and each
        // delivers to whatever callback is set when it completes.
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... unused) {

                BarcodeFormat format = BarcodeFormat.CODE_128;

                // Any typeRender other than TYPE_QR_CODE, TYPE_BAR_CODE included, falls back to
                // Code 128.
                if (typeRender == TYPE_QR_CODE) {
                    format = BarcodeFormat.QR_CODE;
                }
                MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                try {
                    // Any exception from encoding or bitmap creation is caught below, logged and
                    // turned into null, which onPostExecute reports as an error.
                    BitMatrix bitMatrix = multiFormatWriter.encode(SearchUtils.removeAccent(textBarCode), format, widthPx, heightPx);
                    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);

                    return bitmap;

                } catch (Exception e) {

                    AppLogger.error(e);

                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                if (bitmap != null) {

                    // callBack is read when the task finishes, not when render is called, so a
                    // callback set after render still gets the result; with none set, the result
                    // is dropped.
                    if (callBack != null) {
                        callBack.onSuccess(bitmap);
                    }

                } else {
                    if (callBack != null) {
                        callBack.onError("Error!");
                    }
                }
            }
        };
        task.execute();
    }
}
