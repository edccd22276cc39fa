package com.bellavio.aeon.customer.lib.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.esafirm.imagepicker.model.Image;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

/**
 * open takes an ACTION_* value, which is echoed back in onGetPhotoDone. handleResult matches the
 * REQUEST_CODE_* values.
 */
public interface PhotoMan {
    int ACTION_TAKE_PHOTO = 1;
    int ACTION_CHOOSE_PHOTO_FROM_GALLERY = 2;

    int REQUEST_CODE_TAKE_PHOTO = 1189;
    int REQUEST_CODE_CHOOSE_PHOTO_FROM_GALLERY = 1188;

    void init(BaseFragment fragment, Listener listener);

    void release();

    void setContext(Context context);

    void open(int action);

    void handleResult(int requestCode, int resultCode, Intent data);

    /**
     * Gallery picks arrive through the Image overload, or through the Uri overload when the pick
     * result carries only the picked URI, and camera shots through the Uri overload.
     */
    interface Listener {
        void onError(String message);

        void onGetPhotoDone(int action, Image image);

        void onGetPhotoDone(int action, Uri photoUri);
    }
}
