/*
 * Room type converters that store a list of LocalAttributeMapping as one JSON string column and
 * rebuild the list from that string with Gson.
 */
package com.bellavio.aeon.customer.data.room.productincart.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Converters {
    @TypeConverter
    public static List<LocalAttributeMapping> fromString(String value) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // LocalAttributeMapping objects instead of generic maps.
        Type listType = new TypeToken<List<LocalAttributeMapping>>() {
        }.getType();
        return new GsonBuilder().create().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(List<LocalAttributeMapping> list) {
        return new Gson().toJson(list);
    }
}
