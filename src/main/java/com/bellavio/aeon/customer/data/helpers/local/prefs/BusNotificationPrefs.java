/*
 * Lazily created singleton that keeps one AlarmControlObject as JSON under a single key in its own
 * private SharedPreferences file. putData serializes with the object's own getJsonFromObject, and
 * getData parses the stored text back with Gson.
 */
package com.bellavio.aeon.customer.data.helpers.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.bellavio.aeon.customer.MyApplication;
import com.bellavio.aeon.customer.data.model.busnotification.AlarmControlObject;
import com.bellavio.aeon.customer.utils.AppLogger;

public class BusNotificationPrefs {

    public static final String LOCAL_NOTICE_DATA = "LOCAL_NOTICE_DATA";
    private static final String PREFS_NAME = "AEON_LocalNotificationData";
    private SharedPreferences mSharedPreferences;

    private static BusNotificationPrefs mInstance;

    /**
     * Uses MyApplication.self(), so the application object must exist before the first getInstance
     * call.
     */
    private BusNotificationPrefs() {
        mSharedPreferences = MyApplication.self().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static BusNotificationPrefs getInstance() {
        if (mInstance == null) {
            mInstance = new BusNotificationPrefs();
        }
        return mInstance;
    }

    public void putData(AlarmControlObject alarmControlObject) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // The stored JSON is also written to the error log; apply persists asynchronously.
        editor.putString(LOCAL_NOTICE_DATA, alarmControlObject.getJsonFromObject());
        AppLogger.error(alarmControlObject.getJsonFromObject());
        editor.apply();
    }

    public AlarmControlObject getData() {
        Gson gson = new Gson();
        // Before any putData the default is "", and Gson returns null for empty input, so getData
        // returns null.
        String json = mSharedPreferences.getString(LOCAL_NOTICE_DATA, "");
        return gson.fromJson(json, AlarmControlObject.class);
    }

    /**
     * Clears every key in this preferences file, not only LOCAL_NOTICE_DATA.
     */
    public void clear() {
        mSharedPreferences.edit().clear().apply();
    }

}
