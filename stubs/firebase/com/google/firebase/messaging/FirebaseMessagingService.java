/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), not linked here because
 * the served firebase-messaging AAR needs androidx.core 1.7+. The app's own service receives a
 * push when it is started with action MESSAGING_EVENT and the message in the intent extras (see
 * RemoteMessage), or a new token with action NEW_TOKEN and extra "token". As on a device, a push
 * is also broadcast to the app's receivers of com.google.android.c2dm.intent.RECEIVE, with the
 * same extras. Each intent is handled on the thread that starts the service, then the start is
 * stopped.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";
    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            } else if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                sendBroadcast(new Intent(ACTION_RECEIVE).setPackage(getPackageName()).putExtras(intent));
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
