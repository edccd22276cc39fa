package com.bellavio.aeon.customer.utils.data;

import android.os.Bundle;

import java.util.Map;

/**
 * Conversions between the data shapes of pushes and intents.
 */
public final class DataFormatUtils {

    private DataFormatUtils() {
    }

    /**
     * The map's entries as string extras; null gives an empty bundle.
     */
    public static Bundle mapToBundle(Map<String, String> data) {
        Bundle bundle = new Bundle();
        if (data == null) return bundle;
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
