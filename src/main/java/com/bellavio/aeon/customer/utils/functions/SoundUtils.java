/*
 * Plays the device's default notification sound once, doing nothing for a null context.
 */
package com.bellavio.aeon.customer.utils.functions;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Sounds the app plays itself.
 */
public final class SoundUtils {

    private SoundUtils() {
    }

    /**
     * Plays the device's default notification sound once.
     */
    public static void playSystemNotificationSound(Context context) {
        if (context == null) return;
        try {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
            // The ringtone lookup can give null, and then nothing plays.
            if (ringtone != null) ringtone.play();
        } catch (RuntimeException e) {
            // Runtime failures while the sound is looked up or played are logged under the
            // SoundUtils tag and do not reach the caller.
            com.bellavio.aeon.customer.utils.AppLogger.error("SoundUtils", e);
        }
    }
}
