/*
 * Carries no data; only its type gives it meaning to whoever receives it.
 */
package com.bellavio.aeon.customer.ui.news;

public class EventNewsDoRefresh {
    public EventNewsDoRefresh() {
    }
}
