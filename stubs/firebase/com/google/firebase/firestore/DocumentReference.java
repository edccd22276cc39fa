/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore), which the registry does not serve.
 * Documents live in memory for the life of the process: a read returns what was written, and
 * snapshot listeners are told of each write, on the main thread.
 * One document, named by its path. A POJO given to set() is stored as the map of its JSON fields
 * (as Gson names them), numbers as Double.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private static final Gson GSON = new Gson();
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toFields(Object data) {
        if (data == null) {
            throw new IllegalArgumentException("Provided data must not be null.");
        }
        if (data instanceof Map) {
            return new LinkedHashMap<>((Map<String, Object>) data);
        }
        return GSON.fromJson(GSON.toJsonTree(data), new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
    }

    public Task<Void> set(Object data) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        firestore.write(path, toFields(data));
        source.setResult(null);
        return source.getTask();
    }

    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        source.setResult(new DocumentSnapshot(this, firestore.read(path)));
        return source.getTask();
    }

    /**
     * The listener hears the current state at once, then every write to this document.
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, fields -> listener.onEvent(new DocumentSnapshot(this, fields), null));
    }
}
