/*
 * Stand-in for Android Image Cropper (com.theartofdev.edmodo.cropper), which the registry does not
 * serve. Crops at once, without a window: the largest centred part of the source image with the
 * requested aspect ratio (the whole image when none was given) is saved in the cache folder, and
 * the activity finishes with RESULT_OK and the saved file's URI, or with
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and the error.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        try {
            Uri cropped = crop(getIntent());
            result.putExtra(CropImage.EXTRA_RESULT, new CropImage.ActivityResult(cropped, null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.EXTRA_RESULT, new CropImage.ActivityResult(null, e));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    private Uri crop(Intent intent) throws IOException {
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source == null) {
            throw new IOException("No source image");
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + source);
        }
        int ax = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int ay = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (ax > 0 && ay > 0) {
            if ((long) width * ay > (long) height * ax) {
                width = Math.max(1, height * ax / ay);
            } else {
                height = Math.max(1, width * ay / ax);
            }
        }
        Bitmap out = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(intent.getStringExtra(CropImage.EXTRA_FORMAT));
        String ext = format == Bitmap.CompressFormat.PNG ? ".png" : (format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp");
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ext);
        try (OutputStream os = new FileOutputStream(file)) {
            out.compress(format, 90, os);
        }
        return Uri.fromFile(file);
    }
}
