/*
 * Stand-in for Room's RxJava 2 support (androidx.room:room-rxjava2), which the registry serves
 * only at versions that do not fit Room 2.6.1. The code Room generates for a DAO method that
 * returns an RxJava 2 Single runs its query through createSingle.
 */
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    /**
     * A Single that runs the query when subscribed and emits its result, or the error it threw
     * (EmptyResultSetException when a single-row query found nothing).
     */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
