/*
 * Event payload holding a single tab index in a public field.
 */
package com.bellavio.aeon.customer.ui.main.events;

public class EventChangeTab {
    public int tab;
    public EventChangeTab(int tab) {
        this.tab = tab;
    }
}
