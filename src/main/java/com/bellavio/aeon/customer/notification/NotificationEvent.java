/*
 * An empty EventBus message that is posted when a notification is opened.
 */
package com.bellavio.aeon.customer.notification;

public class NotificationEvent {

    public String title;
    public String message;

    public NotificationEvent() {
    }

}
