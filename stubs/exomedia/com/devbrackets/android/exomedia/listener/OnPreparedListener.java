/*
 * Stand-in for ExoMedia (com.devbrackets.android.exomedia); the served 5.0.0 needs androidx media3
 * and a newer androidx.core than aapt1 links. Told when the media is ready to play.
 */
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
