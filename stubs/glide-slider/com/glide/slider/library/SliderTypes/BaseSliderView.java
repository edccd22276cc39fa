/*
 * Stand-in for GlideSlider (com.glide.slider.library), an image slider that the registry does not
 * serve.
 * One slide: an image link loaded with Glide, a bundle the caller reads back on click, and
 * listeners for load start/end and clicks.
 */
package com.glide.slider.library.SliderTypes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Holds one slide's settings, which are set through chained calls, and a subclass's getView passes
 * its views to bindEventAndShow. That method reads the URL, request options and scale type at call
 * time, so they must be set first; the click listener is read only when a click happens. It
 * reports load start, loads the image through Glide, and then reports success or failure,
 * returning false so Glide still puts the image in the target.
 */
public abstract class BaseSliderView {
    public interface ImageLoadListener {
        void onStart(BaseSliderView target);

        void onEnd(boolean result, BaseSliderView target);
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context mContext;
    private String url;
    private Bundle bundle;
    private RequestOptions requestOption = new RequestOptions();
    private ImageLoadListener loadListener;
    private OnSliderClickListener clickListener;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView bundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setRequestOption(RequestOptions requestOption) {
        this.requestOption = requestOption;
    }

    public RequestOptions getRequestOption() {
        return requestOption;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setOnImageLoadListener(ImageLoadListener listener) {
        loadListener = listener;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        clickListener = listener;
        return this;
    }

    /** The view that shows this slide. */
    public abstract View getView();

    /**
     * Wires clicks on the slide view and loads the image into the image view.
     */
    protected void bindEventAndShow(View view, ImageView target) {
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onSliderClick(this);
            }
        });
        target.setScaleType(scaleType);
        if (loadListener != null) {
            loadListener.onStart(this);
        }
        Glide.with(mContext)
                .load(url)
                .apply(requestOption)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> t, boolean isFirstResource) {
                        if (loadListener != null) {
                            loadListener.onEnd(false, BaseSliderView.this);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> t, DataSource dataSource, boolean isFirstResource) {
                        if (loadListener != null) {
                            loadListener.onEnd(true, BaseSliderView.this);
                        }
                        return false;
                    }
                })
                .into(target);
    }
}
