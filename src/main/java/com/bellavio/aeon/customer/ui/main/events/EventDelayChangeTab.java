/*
 * Carries no data, so only its type distinguishes it as an event.
 */
package com.bellavio.aeon.customer.ui.main.events;

public class EventDelayChangeTab {
    public EventDelayChangeTab() {
    }
}
