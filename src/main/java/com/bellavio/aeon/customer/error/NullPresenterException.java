/*
 * Unchecked exception (an IllegalArgumentException) whose fixed message asks for a Presenter to be
 * added to PresenterProvider.
 */
package com.bellavio.aeon.customer.error;

public class NullPresenterException extends IllegalArgumentException {
    public NullPresenterException() {
        super("Please add Presenter to PresenterProvider!");
    }
}
