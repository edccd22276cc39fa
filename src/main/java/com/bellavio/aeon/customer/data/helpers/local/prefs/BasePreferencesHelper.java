package com.bellavio.aeon.customer.data.helpers.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Storage under PreferencesHelper: every value is kept as JSON text in one private preferences
 * file, by key. Cached objects are kept under their class name.
 */
public class BasePreferencesHelper {

    private static final String PREFS_NAME = "AEON_Preferences";
    private static final String CACHE_PREFIX = "CACHE_";

    private final SharedPreferences mSharedPreferences;
    private final Gson gson = new Gson();

    public BasePreferencesHelper(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value as JSON; null removes the key.
     */
    public void saveWithKey(String key, Object value) {
        if (value == null) {
            mSharedPreferences.edit().remove(key).apply();
        } else {
            mSharedPreferences.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    public void deleteWithKey(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }

    /**
     * Returns the stored value, or defaultValue when the key is missing or does not parse.
     */
    public <T> T getWithKey(String key, Class<T> classType, T defaultValue) {
        String json = mSharedPreferences.getString(key, null);
        if (json == null) return defaultValue;
        try {
            T value = gson.fromJson(json, classType);
            return value == null ? defaultValue : value;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Saves, then hands the saved value to the callback.
     */
    public <T> void save(String key, T value, PrefsCallBack<T> callBack) {
        saveWithKey(key, value);
        if (callBack != null) callBack.onSuccess(value);
    }

    /**
     * Hands the stored value (null when there is none) to the callback.
     */
    public <T> void getWithKeyWithCallBack(String key, Class<T> classType, PrefsCallBack<T> callBack) {
        T value = getWithKey(key, classType, null);
        if (callBack != null) callBack.onSuccess(value);
    }

    public <T> void saveCache(T data, Class<?> classType) {
        saveWithKey(cacheKey(classType), data);
    }

    public <T> void saveCache(T data, Class<?> classType, PrefsCallBack<T> callBack) {
        save(cacheKey(classType), data, callBack);
    }

    public <T> T getCache(Class<T> classType) {
        return getWithKey(cacheKey(classType), classType, null);
    }

    public <T> void getCache(Class<T> classType, PrefsCallBack<T> callBack) {
        getWithKeyWithCallBack(cacheKey(classType), classType, callBack);
    }

    public void deleteCache(Class<?> classType) {
        mSharedPreferences.edit().remove(cacheKey(classType)).apply();
    }

    /**
     * Removes every stored value and cache.
     */
    public void clear() {
        mSharedPreferences.edit().clear().apply();
    }

    private static String cacheKey(Class<?> classType) {
        return CACHE_PREFIX + classType.getName();
    }
}
