/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore), which the registry does not serve.
 * Documents live in memory for the life of the process: a read returns what was written, and
 * snapshot listeners are told of each write, on the main thread.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every document as a field map in one process-wide HashMap keyed by its full path, with no
 * disk or server, so unlike Cloud Firestore nothing outlives the process or reaches other devices.
 * Also unlike it, collection() takes any non-empty path, where the real one rejects a path with an
 * even number of segments.
 */
public class FirebaseFirestore {
    interface Watcher {
        void onChange(Map<String, Object> fields);
    }

    private static final String TAG = "Firestore";
    private static FirebaseFirestore instance;
    private static boolean loggingEnabled;
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<Watcher>> watchers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be empty.");
        }
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> fields = documents.get(path);
        return fields == null ? null : new LinkedHashMap<>(fields);
    }

    void write(String path, Map<String, Object> fields) {
        List<Watcher> toTell;
        synchronized (this) {
            documents.put(path, new LinkedHashMap<>(fields));
            List<Watcher> list = watchers.get(path);
            toTell = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        if (loggingEnabled) {
            Log.d(TAG, "set " + path + " " + fields);
        }
        for (Watcher w : toTell) {
            notify(w, fields);
        }
    }

    ListenerRegistration listen(String path, Watcher watcher) {
        Map<String, Object> current;
        synchronized (this) {
            watchers.computeIfAbsent(path, p -> new ArrayList<>()).add(watcher);
            current = read(path);
        }
        notify(watcher, current);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                List<Watcher> list = watchers.get(path);
                if (list != null) {
                    list.remove(watcher);
                }
            }
        };
    }

    private void notify(Watcher watcher, Map<String, Object> fields) {
        final Map<String, Object> copy = fields == null ? null : new LinkedHashMap<>(fields);
        mainHandler.post(() -> {
            boolean active;
            synchronized (this) {
                List<Watcher> list = null;
                for (List<Watcher> l : watchers.values()) {
                    if (l.contains(watcher)) {
                        list = l;
                    }
                }
                active = list != null;
            }
            if (active) {
                watcher.onChange(copy);
            }
        });
    }
}
