/*
 * Starts the cropper library's crop screen for a source image, fixed to a 1:1 aspect and JPEG
 * output. It turns the later activity result into a Listener call. The host fragment must forward
 * onActivityResult to handleResult. Success yields the cropped Uri; a crop error or an exception
 * while reading the result yields a message. init sets the listener; after release, results are
 * discarded.
 */
package com.bellavio.aeon.customer.lib.cropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImage;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

public class AppCropImageMan implements CropImageMan {
    private Listener listener;

    @Override
    public void open(BaseFragment fragment, Context context, Uri sourceUri) {
        // start(context, fragment) returns the result to this fragment under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(sourceUri).setOutputCompressFormat(Bitmap.CompressFormat.JPEG).setAspectRatio(1, 1).start(context, fragment);
    }

    @Override
    public void init(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void release() {
        this.listener = null;
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // A cancel or any other request code matches neither branch and reports nothing.
        try {
            if (resultCode == Activity.RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();
                responseSuccess(resultUri);
            } else if (CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE == resultCode && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                String message = result.getError().getMessage();
                responseError(message);
            }
        } catch (Exception e) {
            responseError(e.getMessage());
        }
    }

    private void responseError(String errorMessage) {
        if (listener != null) listener.onError(errorMessage);
    }

    private void responseSuccess(Uri resultUri) {
        if (listener != null) listener.onCropImageDone(resultUri);
    }

}
