package com.bellavio.aeon.customer.firebase.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.notification.NotificationHelper;
import com.bellavio.aeon.customer.start.AppHost;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.utils.functions.LifecycleUtils;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A push that arrives while the app is in the background must show a tray notice and leave its payload
 * (type, reference, the notification part's title and body over the data's) for the container to open on
 * the tap; an immediate repeat of a push is dropped, and a push with parts missing still goes through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyFirebaseMessagingServiceTest {

    @Before
    public void freshProcess() throws Exception {
        AppHost.freshDataProvider();
        DataProvider.providePrefs().saveFullName("Lan");
        LifecycleUtils.isAppBackground = true;
        NotificationHelper.aeonNotiData = null;
        NotificationHelper.isForeGround = true;
    }

    @Test
    public void backgroundPushShowsTrayNoticeAndKeepsPayloadForTheTap() {
        receive(push("Hi #username", "Points doubled", NotificationHelper.Type.PROMOTION, "pr-3",
                "Hi #username", "Points doubled for #username"));

        List<Notification> tray = tray();
        assertEquals(1, tray.size());
        assertEquals("Hi Lan", String.valueOf(tray.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Points doubled for Lan", String.valueOf(tray.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent tap = shadowOf(tray.get(0).contentIntent).getSavedIntent();
        assertEquals(ContainerActivity.class.getName(), tap.getComponent().getClassName());

        NotificationHelper.Data data = NotificationHelper.aeonNotiData;
        assertNotNull(data);
        assertEquals(NotificationHelper.Type.PROMOTION, data.type);
        assertEquals("pr-3", data.extra);
        assertEquals("Hi Lan", data.title);
        assertEquals("Points doubled", data.message);
        assertFalse(NotificationHelper.isForeGround);
    }

    @Test
    public void immediateRepeatOfAPushIsDropped() {
        Intent first = push("Flash sale", "Ends at noon", NotificationHelper.Type.EVENT, "pe-1", "Flash sale", "Ends at noon");
        receive(first);
        assertNotNull(NotificationHelper.aeonNotiData);

        NotificationHelper.aeonNotiData = null;
        receive(first);
        assertNull(NotificationHelper.aeonNotiData);

        // the same title and type with another body is a new push
        receive(push("Flash sale", "Ends at two", NotificationHelper.Type.EVENT, "pe-1", "Flash sale", "Ends at two"));
        assertNotNull(NotificationHelper.aeonNotiData);
        assertEquals("Ends at two", NotificationHelper.aeonNotiData.message);
    }

    @Test
    public void repeatIsDroppedAfterAPushWithoutType() {
        // a push without a type goes through, and an immediate repeat of the next push is still dropped
        receive(push("Store news", "New opening hours", null, "nt-4", "Store news", "New opening hours"));
        Intent sale = push("Weekend sale", "Starts Saturday", NotificationHelper.Type.EVENT, "pe-2", "Weekend sale", "Starts Saturday");
        receive(sale);
        NotificationHelper.aeonNotiData = null;
        receive(sale);
        assertNull(NotificationHelper.aeonNotiData);
    }

    @Test
    public void pushWithPartsMissing() {
        // data only, without title and body: still kept and shown, with empty texts
        receive(push(null, null, NotificationHelper.Type.ADD_POINT, "pt-5", null, null));
        NotificationHelper.Data data = NotificationHelper.aeonNotiData;
        assertNotNull(data);
        assertEquals(NotificationHelper.Type.ADD_POINT, data.type);
        assertEquals("pt-5", data.extra);
        assertEquals("", data.title);
        assertEquals("", data.message);
        assertEquals(1, tray().size());
        assertEquals("", String.valueOf(tray().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));

        // a notification part without data carries nothing to open: no payload, no new tray notice
        NotificationHelper.aeonNotiData = null;
        receive(push("Welcome", "Thanks for joining", null, null, null, null));
        assertNull(NotificationHelper.aeonNotiData);
        assertEquals(1, tray().size());
    }

    /** A push as the messaging service is handed it: the notification part and the data entries. */
    private static Intent push(String title, String body, String type, String refId, String dataTitle, String dataBody) {
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        if (title != null) push.putExtra("gcm.notification.title", title);
        if (body != null) push.putExtra("gcm.notification.body", body);
        if (type != null) push.putExtra(NotificationHelper.KEY_AEON_NOTIFICATION_TYPE, type);
        if (refId != null) push.putExtra(NotificationHelper.KEY_NOTIFICATION_EXTRA, refId);
        if (dataTitle != null) push.putExtra(NotificationHelper.KEY_NOTIFICATION_TITLE, dataTitle);
        if (dataBody != null) push.putExtra(NotificationHelper.KEY_NOTIFICATION_MESSAGE, dataBody);
        return push;
    }

    private static void receive(Intent push) {
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
    }

    private static List<Notification> tray() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
