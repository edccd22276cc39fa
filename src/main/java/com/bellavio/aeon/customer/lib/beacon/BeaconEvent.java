/*
 * Serializable holder for one NotificationHelper.Data value, so it can be passed wherever a
 * Serializable object is expected.
 */
package com.bellavio.aeon.customer.lib.beacon;

import com.bellavio.aeon.customer.notification.NotificationHelper;

import java.io.Serializable;

public class BeaconEvent implements Serializable {

    public NotificationHelper.Data notificationData;

    public BeaconEvent(NotificationHelper.Data notificationData) {
        this.notificationData = notificationData;
    }
}
