/*
 * Opens from a tapped notification and passes control on without showing a screen. It decodes the
 * intent into NotificationHelper's static aeonNotiData, marks the app as not in the foreground,
 * posts a NotificationEvent on the default EventBus, starts ContainerActivity and finishes itself.
 */
package com.bellavio.aeon.customer.notification;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.utils.AppLogger;

import org.greenrobot.eventbus.EventBus;

public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            AppLogger.debug("getIntentData:", getIntent().getStringExtra(NotificationHelper.KEY_DATA));

            // This must run before the log below, because that log reads the aeonNotiData it
            // fills.
            NotificationHelper.getNotificationData(getIntent());
        }
        AppLogger.debug("IntentData:", NotificationHelper.aeonNotiData.extra);
        NotificationHelper.isForeGround = false;
        EventBus.getDefault().post(new NotificationEvent());
        startActivity(new Intent(this, ContainerActivity.class));
        finish();

    }

}
