/*
 * Checked exception with a fixed message for a view that is no longer available.
 */
package com.bellavio.aeon.customer.error;

public class NullViewException extends Exception {
    public NullViewException() {
        super("View is gone!");
    }
}
