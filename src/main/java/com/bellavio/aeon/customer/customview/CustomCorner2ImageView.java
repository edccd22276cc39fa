/*
 * An image view that clips everything it draws to a rounded rectangle covering the whole view. The
 * corner radius is the space_2 dimension. The clip is rebuilt from the current size on every draw.
 */
package com.bellavio.aeon.customer.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bellavio.aeon.customer.R;

public class CustomCorner2ImageView extends AppCompatImageView {
    /**
     * Field initializers run after the super constructor, so getContext is available at this
     * point.
     */
    private float radius = getContext().getResources().getDimensionPixelSize(R.dimen.space_2);
    private Path path;
    private RectF rect;

    public CustomCorner2ImageView(Context context) {
        super(context);
        init();
    }

    public CustomCorner2ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomCorner2ImageView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init();
    }
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is rebuilt from the current width and height on every draw, so the clip
        // follows any change in size.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw rounds the drawn image. The background is drawn earlier by
        // View.draw, so it is not clipped.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
    /**
     * Every constructor calls this, so onDraw can rely on path being non-null. The same path is
     * reset and reused on each draw.
     */
    private void init() {

        path = new Path();
    }
}
