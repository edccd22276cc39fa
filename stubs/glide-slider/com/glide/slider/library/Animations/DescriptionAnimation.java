/*
 * Stand-in for GlideSlider (com.glide.slider.library), an image slider that the registry does not
 * serve.
 * The description-area animation: each slide fades in as it is shown.
 */
package com.glide.slider.library.Animations;

import android.view.View;

public class DescriptionAnimation {
    public void onCurrentItemDisplayed(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(400).start();
    }
}
