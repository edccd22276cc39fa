/*
 * Stand-in for Room's RxJava 2 support (androidx.room:room-rxjava2), which the registry serves
 * only at versions that do not fit Room 2.6.1. Raised by generated DAO code when a query that
 * must return one row returns none.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
