/*
 * Stand-in for ExoMedia's VideoView (com.devbrackets.android.exomedia); the served 5.0.0 needs
 * androidx media3 and a newer androidx.core than aapt1 links. Plays through the platform
 * android.widget.VideoView that it holds.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * Only setVideoURI, setOnPreparedListener and start exist, each passed to the platform player;
 * ExoMedia's VideoView also offers pause, seek and more.
 */
public class VideoView extends FrameLayout {
    private final android.widget.VideoView player;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoURI(Uri uri) {
        player.setVideoURI(uri);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared());
    }

    public void start() {
        player.start();
    }
}
