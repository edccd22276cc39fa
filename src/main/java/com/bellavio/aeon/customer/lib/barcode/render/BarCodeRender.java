/*
 * Contract for rendering text into a barcode bitmap, with results delivered to a registered
 * callback.
 */
package com.bellavio.aeon.customer.lib.barcode.render;

public interface BarCodeRender {

    int TYPE_BAR_CODE = 0;
    int TYPE_QR_CODE = 1;

    void setCallBack(BarCodeRenderCallBack callBack);

    void render(String textBarCode, int typeRender, int width, int height);
}
