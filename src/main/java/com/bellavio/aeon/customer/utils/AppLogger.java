package com.bellavio.aeon.customer.utils;

import android.util.Log;

/**
 * Logcat wrapper used across the app. Each method joins its arguments with spaces under one tag
 * per kind of message, so any mix of tags, messages, values and throwables can be passed.
 */
public final class AppLogger {

    private static final String TAG_ERROR = "AppError";
    private static final String TAG_DEBUG = "AppDebug";
    private static final String TAG_LIFECYCLE = "AppLifecycle";
    private static final String TAG_NETWORK = "AppNetwork";

    private AppLogger() {
    }

    public static void error(Object... messages) {
        Throwable throwable = findThrowable(messages);
        if (throwable != null) {
            Log.e(TAG_ERROR, join(messages), throwable);
        } else {
            Log.e(TAG_ERROR, join(messages));
        }
    }

    public static void debug(Object... messages) {
        Log.d(TAG_DEBUG, join(messages));
    }

    public static void lifecycle(Object... messages) {
        Log.v(TAG_LIFECYCLE, join(messages));
    }

    public static void network(Object... messages) {
        Log.d(TAG_NETWORK, join(messages));
    }

    /**
     * The arguments' texts joined with spaces.
     */
    static String join(Object... messages) {
        if (messages == null) return "null";
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            if (builder.length() > 0) builder.append(' ');
            builder.append(message);
        }
        return builder.toString();
    }

    private static Throwable findThrowable(Object... messages) {
        if (messages == null) return null;
        for (Object message : messages) {
            if (message instanceof Throwable) return (Throwable) message;
        }
        return null;
    }
}
