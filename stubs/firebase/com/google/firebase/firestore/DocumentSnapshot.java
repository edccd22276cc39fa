/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore), which the registry does not serve.
 * Documents live in memory for the life of the process: a read returns what was written, and
 * snapshot listeners are told of each write, on the main thread.
 * A document's fields as read at one moment; exists() is false for a document never written.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    /** The fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        Object value = get(field);
        return value == null ? null : value.toString();
    }

    public Double getDouble(String field) {
        Object value = get(field);
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof String) return Double.valueOf((String) value);
        return null;
    }

    public Long getLong(String field) {
        Object value = get(field);
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof String) return Long.valueOf((String) value);
        return null;
    }

    /**
     * The fields read into a new object of the given class, matched by Gson's field names; null
     * when the document does not exist.
     */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(data), valueType);
    }
}
