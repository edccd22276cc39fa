/*
 * Checked exception with a fixed message, signalling that an Activity reference is null.
 */
package com.bellavio.aeon.customer.error;

public class NullActivityException extends Exception {
    public NullActivityException() {
        super("Activity is Null!");
    }
}
