/*
 * A class with no data, whose type alone carries meaning when an instance is created.
 */
package com.bellavio.aeon.customer.ui.xbase.container;

public class EventRestartApp {
    public EventRestartApp(){
    }
}
