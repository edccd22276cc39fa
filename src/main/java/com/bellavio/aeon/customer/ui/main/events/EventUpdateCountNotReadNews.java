/*
 * Event payload with a total unread count and four per-category counts; any count a constructor
 * omits stays 0.
 */
package com.bellavio.aeon.customer.ui.main.events;

public class EventUpdateCountNotReadNews {
    public int count;

    public int system;
    public int promotion;
    public int event;
    public int shopping;

    /**
     * Parameter order is count, event, promotion, system, shopping, which differs from the field
     * order, so callers must pass values in exactly this order.
     */
    public EventUpdateCountNotReadNews(int count, int event, int promotion, int system, int shopping) {
        this.count = count;
        this.event = event;
        this.promotion = promotion;
        this.system = system;
        this.shopping = shopping;
    }

    public EventUpdateCountNotReadNews(int count) {
        this.count = count;
    }

    public EventUpdateCountNotReadNews() {
    }
}
