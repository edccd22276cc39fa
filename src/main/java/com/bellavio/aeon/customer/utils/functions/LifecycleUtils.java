package com.bellavio.aeon.customer.utils.functions;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether the app is in the background: no activity of it is started. Registered once by
 * the application through {@link #init(Application)}; until then the app counts as in the
 * background.
 */
public final class LifecycleUtils implements Application.ActivityLifecycleCallbacks {

    public static boolean isAppBackground = true;

    private static LifecycleUtils instance;
    private int startedActivities;

    private LifecycleUtils() {
    }

    public static synchronized void init(Application application) {
        if (instance != null || application == null) return;
        instance = new LifecycleUtils();
        application.registerActivityLifecycleCallbacks(instance);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        isAppBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) startedActivities--;
        isAppBackground = startedActivities == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
