/*
 * Stand-in for IconGenerator of the Google Maps Android utility library (com.google.maps.android),
 * not linked here because it needs play-services-maps with androidx.core 1.7+. It draws a text
 * label, in the given text appearance and on the given background, into a bitmap for a marker.
 */
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class IconGenerator {
    private final TextView label;

    public IconGenerator(Context context) {
        label = new TextView(context);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 6);
        label.setPadding(pad, pad, pad, pad);
    }

    public void setTextAppearance(int resId) {
        label.setTextAppearance(resId);
    }

    /**
     * A null background leaves only the text.
     */
    public void setBackground(Drawable background) {
        label.setBackground(background);
    }

    public Bitmap makeIcon(CharSequence text) {
        label.setText(text);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        label.measure(unspecified, unspecified);
        int width = Math.max(1, label.getMeasuredWidth());
        int height = Math.max(1, label.getMeasuredHeight());
        label.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        label.draw(new Canvas(bitmap));
        return bitmap;
    }
}
