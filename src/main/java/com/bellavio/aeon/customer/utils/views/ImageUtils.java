package com.bellavio.aeon.customer.utils.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bellavio.aeon.customer.AppConfigs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;

/**
 * Loads pictures into image views with Glide: web images (through the app's host setting),
 * drawables, bitmaps and bytes, plain, with rounded corners or as circles. Placeholder and error
 * arguments are drawable ids; 0 or less means none.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public interface ResizeListener {
        void onDone(byte[] data);
    }

    /**
     * The address an image is loaded from: the given one, under the host setting when it is set;
     * "//host/x" gets https, null gives "".
     */
    public static String getLink(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String link = url.trim();
        if (link.startsWith("//")) link = "https:" + link;
        if (link.startsWith("http://") || link.startsWith("https://")) return AppConfigs.host(link);
        return link;
    }

    private static boolean canLoad(View view) {
        if (view == null) return false;
        Context context = view.getContext();
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static RequestBuilder<Drawable> request(ImageView view, Object model, int placeholder, int error) {
        RequestBuilder<Drawable> builder = Glide.with(view).load(model instanceof String ? getLink((String) model) : model);
        if (placeholder > 0) builder = builder.placeholder(placeholder);
        if (error > 0) builder = builder.error(error);
        return builder;
    }

    public static void loadImage(ImageView view, String url) {
        if (!canLoad(view)) return;
        request(view, url, 0, 0).into(view);
    }

    public static void loadImage(ImageView view, Bitmap bitmap) {
        if (!canLoad(view)) return;
        Glide.with(view).load(bitmap).into(view);
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        loadImage(view, url, placeholder, placeholder);
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error) {
        if (!canLoad(view)) return;
        request(view, url, placeholder, error).into(view);
    }

    /**
     * An icon from the web, kept whole inside the view.
     */
    public static void loadImageIconUrl(ImageView view, String url, int placeholder, int error) {
        if (!canLoad(view)) return;
        request(view, url, placeholder, error).fitCenter().into(view);
    }

    public static void loadDrawable(ImageView view, int drawableId) {
        if (!canLoad(view)) return;
        Glide.with(view).load(drawableId).into(view);
    }

    public static void loadDrawable(ImageView view, Drawable drawable) {
        if (!canLoad(view)) return;
        Glide.with(view).load(drawable).into(view);
    }

    public static void loadImage(ImageView view, Integer drawableId) {
        if (!canLoad(view) || drawableId == null) return;
        Glide.with(view).load(drawableId).into(view);
    }

    public static void loadDrawable(ImageView view, String url) {
        loadImage(view, url);
    }

    /**
     * Without placeholder or error picture: a failed load leaves the view as it is.
     */
    public static void loadImageNoError(ImageView view, int drawableId) {
        if (!canLoad(view)) return;
        Glide.with(view).load(drawableId).dontAnimate().into(view);
    }

    public static void loadImageNoError(ImageView view, String url) {
        if (!canLoad(view)) return;
        Glide.with(view).load(getLink(url)).dontAnimate().into(view);
    }

    /**
     * A drawable as the picture of an image view, or as the background of any other view.
     */
    public static void loadImageDrawable(Context context, View view, int drawableId) {
        if (context == null || !canLoad(view)) return;
        if (view instanceof ImageView) {
            Glide.with(view).load(drawableId).into((ImageView) view);
        } else {
            view.setBackground(ContextCompat.getDrawable(context, drawableId));
        }
    }

    /**
     * A drawable cropped to fill the whole image view.
     */
    public static void loadImageDrawableScale(Context context, ImageView view, int drawableId) {
        if (context == null || !canLoad(view)) return;
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(view).load(drawableId).centerCrop().into(view);
    }

    public static void loadImageCircle(ImageView view, String url, int placeholder, int error) {
        if (!canLoad(view)) return;
        request(view, url, placeholder, error).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /**
     * Circle picture; while it loads the given drawable (e.g. the picture shown so far) stays.
     */
    public static void loadImageCircle(ImageView view, String url, int error, Drawable placeholder) {
        if (!canLoad(view)) return;
        RequestBuilder<Drawable> builder = request(view, url, 0, error);
        if (placeholder != null) builder = builder.placeholder(placeholder);
        builder.apply(RequestOptions.circleCropTransform()).into(view);
    }

    private static void loadRounded(ImageView view, Object model, int radiusDp, int placeholder, int error) {
        if (!canLoad(view)) return;
        int radius = ScreenUtils.getPixelFromDp(view.getContext(), radiusDp);
        request(view, model, placeholder, error)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                .into(view);
    }

    public static void loadImageRoundCorner(ImageView view, String url) {
        loadRounded(view, url, 4, 0, 0);
    }

    public static void loadImageRoundCorner2(ImageView view, byte[] data) {
        loadRounded(view, data, 2, 0, 0);
    }

    public static void loadImageRoundCorner8(ImageView view, String url) {
        loadRounded(view, url, 8, 0, 0);
    }

    public static void loadImageRoundCorner12(ImageView view, String url) {
        loadRounded(view, url, 12, 0, 0);
    }

    public static void loadImageRoundCorner16(ImageView view, String url) {
        loadRounded(view, url, 16, 0, 0);
    }

    public static void loadImageRoundAllCorner8(ImageView view, String url, int placeholder, int error) {
        loadRounded(view, url, 8, placeholder, error);
    }

    /**
     * Drops the pictures Glide keeps in memory.
     */
    public static void clear(Context context) {
        if (context == null) return;
        Glide.get(context).clearMemory();
    }

    /**
     * Scales the picture down in the background so its longer side is at most maxSize pixels and
     * hands back its JPEG bytes on the main thread; a picture that cannot be read is handed back
     * as it came.
     */
    public static void resizeImageAsync(byte[] data, final int maxSize, final ResizeListener listener) {
        new AsyncTask<byte[], Void, byte[]>() {
            @Override
            protected byte[] doInBackground(byte[]... params) {
                return resizeImage(params[0], maxSize);
            }

            @Override
            protected void onPostExecute(byte[] result) {
                if (listener != null) listener.onDone(result);
            }
        }.execute(data);
    }

    static byte[] resizeImage(byte[] data, int maxSize) {
        if (data == null) return null;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) return data;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSize && maxSize > 0) {
            float scale = (float) maxSize / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
