package com.bellavio.aeon.customer.utils.data;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Object to JSON text and back, with Gson's defaults.
 */
public final class JSON {

    private static final Gson GSON = new Gson();

    private JSON() {
    }

    public static String encode(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The object the JSON describes; null for null, empty or malformed JSON.
     */
    public static <T> T decode(String json, Class<T> type) {
        if (json == null || json.trim().isEmpty()) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * The object a parsed JSON tree describes; null for null.
     */
    public static <T> T decode(JsonElement json, Class<T> type) {
        if (json == null || json.isJsonNull()) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * A JSON array as a modifiable list, read through the array type (e.g. Product[].class); empty
     * for null, empty or malformed JSON.
     */
    public static <T> List<T> decodeToList(String json, Class<T[]> arrayType) {
        T[] array = decode(json, arrayType);
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
