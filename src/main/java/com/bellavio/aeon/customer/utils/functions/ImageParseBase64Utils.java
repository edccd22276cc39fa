/*
 * createThumbnail starts one background task per photo, and readUprightJpeg turns the uri into a
 * scaled, upright JPEG. The task's result step then hands the callback the bytes and their Base64
 * text. Any failure along the way becomes null, which is reported once as onParseError.
 */
package com.bellavio.aeon.customer.utils.functions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.exifinterface.media.ExifInterface;

import com.bellavio.aeon.customer.utils.data.EncodeUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a bill photo into an upright, scaled-down JPEG for the thumbnail and its Base64 text for
 * the upload. The work runs in the background; the callback is called on the main thread, first
 * with the JPEG bytes, then with the Base64 text, or once with onParseError.
 */
public class ImageParseBase64Utils {

    /**
     * Longer side of the image that is sent, in pixels.
     */
    static final int MAX_SIZE = 1280;

    /**
     * May be null, and the finished task then drops its result.
     */
    private final ImageUtilsCallback callback;

    public interface ImageUtilsCallback {
        void onParseBase64Success(String desBase64);

        void onResizeImageSuccess(byte[] orientationResizedFile);

        void onParseError();
    }

    public ImageParseBase64Utils(ImageUtilsCallback callback) {
        this.callback = callback;
    }

    /**
     * Each call starts its own task, and the context and uri are read on the background thread.
     */
    public void createThumbnail(final Uri uri, final Context context) {
        new AsyncTask<Void, Void, byte[]>() {
            @Override
            protected byte[] doInBackground(Void... voids) {
                try {
                    return readUprightJpeg(context, uri);
                } catch (IOException | RuntimeException e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(byte[] jpeg) {
                if (callback == null) return;
                if (jpeg == null) {
                    callback.onParseError();
                    return;
                }
                callback.onResizeImageSuccess(jpeg);
                // Both callbacks get the same bytes, so the Base64 text encodes exactly the
                // thumbnail JPEG.
                callback.onParseBase64Success(EncodeUtils.encodeBase64(jpeg));
            }
        }.execute();
    }

    /**
     * The uri is opened three times, for the bounds, the pixels and the EXIF data, because each
     * decode uses up its stream.
     */
    private static byte[] readUprightJpeg(Context context, Uri uri) throws IOException {
        if (context == null || uri == null) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, bounds);
        }
        // Zero or negative bounds mean the content could not be decoded as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The sample doubles while one more halving still leaves the longer side at least
        // MAX_SIZE. For a 5000 px side this gives 2, since 5000/4 = 1250 is under 1280, so the
        // pixels decode at about 2500 px.
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIZE) sample *= 2;
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(input, null, options);
        }
        if (bitmap == null) return null;

        int rotation = 0;
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input != null) {
                int orientation = new ExifInterface(input).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotation = 90;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotation = 180;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotation = 270;
            }
        }
        // This is the exact scale still needed: 1280/2500 = 0.512. A bitmap already within
        // MAX_SIZE keeps scale 1.
        float scale = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (rotation != 0 || scale < 1f) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // The rotation comes after scaling, and createBitmap shifts the transformed image back
            // to start at 0,0.
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The JPEG is written at quality 85 and carries no EXIF orientation, which is why the
        // rotation is applied to the pixels.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
