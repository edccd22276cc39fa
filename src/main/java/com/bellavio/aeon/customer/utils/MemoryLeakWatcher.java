package com.bellavio.aeon.customer.utils;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps weak references to screens and presenters so that the ones the garbage collector has
 * reclaimed can be told from the ones still held. Watching never keeps an object alive.
 */
public final class MemoryLeakWatcher {

    private static final ReferenceQueue<Object> QUEUE = new ReferenceQueue<>();
    private static final Set<NamedReference> WATCHED = new HashSet<>();

    private MemoryLeakWatcher() {
    }

    /**
     * Starts watching the given object; references already cleared are dropped first.
     */
    public static synchronized void watch(Object watched) {
        if (watched == null) return;
        removeCleared();
        WATCHED.add(new NamedReference(watched, QUEUE));
        AppLogger.lifecycle("MemoryLeakWatcher", "watch", watched.getClass().getSimpleName(),
                "alive:", WATCHED.size());
    }

    private static void removeCleared() {
        Object cleared;
        while ((cleared = QUEUE.poll()) != null) {
            WATCHED.remove(cleared);
        }
    }

    private static final class NamedReference extends WeakReference<Object> {
        NamedReference(Object referent, ReferenceQueue<Object> queue) {
            super(referent, queue);
        }
    }
}
