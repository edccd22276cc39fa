/*
 * Stand-in for GlideSlider (com.glide.slider.library), an image slider that the registry does not
 * serve.
 * A slide that is just its image.
 */
package com.glide.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class DefaultSliderView extends BaseSliderView {
    private ImageView view;

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (view == null) {
            view = new ImageView(mContext);
            bindEventAndShow(view, view);
        }
        return view;
    }
}
