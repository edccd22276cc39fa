/*
 * Another data-free event class, told apart from EventNewsDoRefresh only by its type.
 */
package com.bellavio.aeon.customer.ui.news;

public class EventNewsRefresh {
    public EventNewsRefresh() {
    }
}
