/*
 * Event type with no fields; only its class carries meaning.
 */
package com.bellavio.aeon.customer.ui.home.events;

public class ChangeAvatarEvent {
    public ChangeAvatarEvent() {
    }
}
