package com.bellavio.aeon.customer.jobs;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.MyApplication;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OtpView;
import com.bellavio.aeon.customer.data.model.busnotification.AlarmControlObject;
import com.bellavio.aeon.customer.data.model.busnotification.AlarmItem;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.firebase.message.MyFirebaseMessagingService;
import com.bellavio.aeon.customer.lib.beacon.alt.AltBeaconManager;
import com.bellavio.aeon.customer.notification.NotificationActivity;
import com.bellavio.aeon.customer.notification.NotificationHelper;
import com.bellavio.aeon.customer.receivers.busnotification.PollReceiver;
import com.bellavio.aeon.customer.start.AppHost;
import com.bellavio.aeon.customer.ui.account.loginv2.LoginVer2Fragment;
import com.bellavio.aeon.customer.ui.account.loginv2.login_otp.LoginOtpFragment;
import com.bellavio.aeon.customer.ui.account.welcomev2.WelcomeV2Fragment;
import com.bellavio.aeon.customer.ui.resource.ResourceFragment;
import com.bellavio.aeon.customer.ui.events.detail.EventDetailFragment;
import com.bellavio.aeon.customer.ui.home.HomeFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog1button.DialogOneButtonFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.RequestPermissionDialog;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.news.detail.NewsDetailFragmentNew;
import com.bellavio.aeon.customer.ui.news.members.MemberNewsFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's system jobs (pushes, tapped notifications, links, beacons, Bluetooth, SMS OTP, badge, analytics,
 * reminders) from the app's start, driven the way the system or a device would drive them.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    /**
     * Each test is a new process: what a test writes to the preferences before launching goes to this test's
     * application, not to the one an earlier test's DataProvider kept.
     */
    @Before
    public void freshProcess() throws Exception {
        AppHost.freshDataProvider();
    }

    /** A push that arrives while the app is open shows a banner; tapping it opens the event it names. */
    @Test
    public void pushInForegroundShowsBannerThatOpensEvent() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        push.putExtra("gcm.notification.title", "Book week");
        push.putExtra("gcm.notification.body", "Books half price this week");
        push.putExtra("type", NotificationHelper.Type.EVENT);
        push.putExtra("title", "Book week");
        push.putExtra("body", "Books half price this week");
        push.putExtra("ref_id", "pe-8");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        List<View> banner = new ArrayList<>();
        assertTrue(AppHost.settle(() -> {
            AppHost.withText(activity.findViewById(android.R.id.content), "Book week", banner);
            return !banner.isEmpty();
        }, 5000));
        ((View) banner.get(0).getParent()).performClick();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof EventDetailFragment, 5000));
        assertTrue(AppHost.settle(() -> AppHost.loaded(AppHost.top(activity)).contains("Book week"), 10000));
    }

    /** Tapping a system notice in the tray opens the notice through NotificationActivity. */
    @Test
    public void tappedNotificationOpensItsScreen() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        Bundle data = new Bundle();
        data.putString("type", NotificationHelper.Type.NONE);
        data.putString("title", "Double points");
        data.putString("body", "Double points on Saturday.");
        data.putString("ref_id", "nt-2");
        data.putString("created_at", "2026-01-02 08:00:00");
        Intent tap = new Intent(activity, NotificationActivity.class).putExtra(NotificationHelper.KEY_DATA, data);
        Activity tapped = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        assertTrue(tapped.isFinishing());
        assertEquals(ContainerActivity.class.getName(), shadowOf(tapped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof NewsDetailFragmentNew, 5000));
        assertTrue(AppHost.settle(() -> AppHost.loaded(AppHost.top(activity)).contains("Double points on Saturday."), 10000));
    }

    /** A dynamic link to a product, opened while the app runs, shows that product. */
    @Test
    public void dynamicLinkOpensProduct() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://retailer.page.link/?link="
                + android.net.Uri.encode("https://shop.retailer.example/product?referenceId=p-1") + "&apn=com.bellavio.aeon.customer"));
        Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(activity, link);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof ProductDetailFragment, 10000));
        assertTrue(AppHost.settle(() -> AppHost.texts(AppHost.top(activity).requireView()).contains("Mango"), 10000));
    }

    /**
     * The app asks to turn Bluetooth on; once it is on the beacon detector runs, and a beacon ranged
     * within reach is reported to the back end; Bluetooth going off stops the detector.
     */
    @Test
    public void bluetoothOnStartsBeaconsThatReachTheBackEnd() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertNotNull(ask);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        BluetoothAdapter.getDefaultAdapter().enable();
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        AppHost.settle(() -> false, 500);
        AltBeaconManager detector = detector();
        assertNotNull(detector);

        int from = AppHost.printed().length();
        Beacon beacon = new Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2("1").setId3("7")
                .setRssi(-40).setTxPower(-59).build();
        detector.didRangeBeaconsInRegion(Collections.singletonList(beacon), new Region("all", null, null, null));
        assertTrue(AppHost.settle(() -> AppHost.printed().substring(from).contains("POST /members.retailer.example/api/beacons"), 5000));

        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        AppHost.settle(() -> false, 500);
        assertTrue(rangeNotifiers(detector).isEmpty());
    }

    /**
     * After a reboot, the reminder's wake-up alarm re-armed at boot goes off and shows the reminder that is due.
     */
    @Test
    public void reminderAlarmAfterRebootShowsDueReminder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Calendar now = Calendar.getInstance();
        new AlarmControlObject().setListAlarmItem(new ArrayList<>(Collections.singletonList(new AlarmItem(0,
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), "Lakeside", "Lakeside", "University",
                "Bus reminder", "Lakeside - University: Gate 2", "L1", false))));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm[] wake = new ShadowAlarmManager.ScheduledAlarm[1];
        assertTrue(AppHost.settle(() -> (wake[0] = alarms.getScheduledAlarms().stream().filter(a -> a.operation != null
                && PollReceiver.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName()))
                .findFirst().orElse(null)) != null, 5000));
        alarms.fireAlarm(wake[0]);
        NotificationManager tray = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppHost.settle(() -> shadowOf(tray).getAllNotifications().stream().anyMatch(n ->
                "Bus reminder".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))), 5000));
    }

    /**
     * The bell's badge, on the bell's corner, counts the unread notices; reading one lowers it and the launcher
     * badge with it; a push that arrives once the app is in the background adds one to the unread count the app knows,
     * on the launcher badge.
     */
    @Test
    public void badgeCountsUnreadNotices() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        HomeFragment home = AppHost.home(activity);
        TextView badge = home.requireView().findViewById(R.id.textBadge);
        View bell = home.requireView().findViewById(R.id.ic_notification);
        AppHost.settle(() -> false, 3000);
        int unread = Integer.parseInt(badge.getText().toString());
        assertTrue(unread >= 1);
        assertTrue("the count is not on the bell", onBell(home, badge, bell));
        AppHost.tap(bell);
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppHost.settle(() -> (list[0] = systemNews(activity)) != null && AppHost.texts(list[0]).contains("Spring festival"), 10000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(list[0], "Spring festival"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof NewsDetailFragmentNew, 5000));
        AppHost.settle(() -> false, 1000);
        activity.onBackPressed();
        AppHost.settle(() -> false, 500);
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment && String.valueOf(unread - 1).contentEquals(badge.getText()), 10000));
        assertTrue("the count is not on the bell", onBell(home, badge, bell));
        assertEquals(unread - 1, lastBadge());

        Instrumentation leaving = new Instrumentation();
        leaving.callActivityOnPause(activity);
        leaving.callActivityOnStop(activity);
        int known = NotificationHelper.countNotReadNews;
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("gcm.notification.title", "Flash sale").putExtra("gcm.notification.body", "Tonight only");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 2);
        assertTrue(AppHost.settle(() -> lastBadge() == known + 1, 5000));
    }

    /**
     * Whether the count shows whole over the bell's rectangle, with the home scrolled back to its top (Robolectric's
     * window is not in touch mode, so a focused row may have scrolled it) and then down until the bell shows.
     */
    private static boolean onBell(HomeFragment home, View badge, View bell) {
        ((View) home.requireView().findViewById(R.id.textHomeUserName).getParent().getParent()).scrollTo(0, 0);
        bell.requestRectangleOnScreen(new Rect(0, 0, bell.getWidth(), bell.getHeight()), true);
        Rect count = new Rect(), icon = new Rect();
        badge.getGlobalVisibleRect(count);
        bell.getGlobalVisibleRect(icon);
        return AppHost.onScreen(badge) && AppHost.onScreen(bell) && Rect.intersects(count, icon);
    }

    /** The count of the launcher badge broadcast last, or -1. */
    private static int lastBadge() {
        int count = -1;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) count = sent.getIntExtra("badge_count", -1);
        }
        return count;
    }

    private static RecyclerView systemNews(ContainerActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberNewsFragment && ((MemberNewsFragment) f).getType() == NotificationHelper.SYSTEM && f.getView() != null) {
                return f.requireView().findViewById(R.id.recyclerNews);
            }
        }
        return null;
    }

    /**
     * On a login from a new device, the SMS carrying the OTP among other words and digits (broadcast as the
     * platform delivers it) fills the OTP screen with the code, and the login completes with it.
     */
    @Test
    public void smsOtpFillsTheOtpScreen() throws Exception {
        ContainerActivity activity = AppHost.launch();
        AppHost.click(activity, R.id.btn_login);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof LoginVer2Fragment, 5000));
        AppHost.type(activity, R.id.editPhone, "0901234567");
        AppHost.type(activity, R.id.editPassword, "Lan12345");
        AppHost.click(activity, R.id.btn_login);
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, DialogTwoButtonFragment.class) != null, 15000));
        AppHost.settle(() -> false, 800);
        AppHost.shown(activity, DialogTwoButtonFragment.class).requireView().findViewById(R.id.buttonConfirmContent).performClick();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof LoginOtpFragment, 10000));
        String otp = AppHost.lastCode("OTP for 0901234567: ");
        assertNotNull(otp);
        activity.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{smsDeliverPdu("8088", "Ma OTP " + otp + ", het han sau 5 phut")}).putExtra("format", "3gpp"));
        OtpView field = AppHost.top(activity).requireView().findViewById(R.id.otpView);
        assertTrue(AppHost.settle(() -> otp.equals(field.getOTP()), 5000));
        AppHost.click(activity, R.id.btn_confirm_register);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment, 20000));
    }

    /** A screen the member opens is handed to analytics (which the application starts). */
    @Test
    public void openedScreenReachesAnalytics() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        assertFalse(analytics().stream().anyMatch(m -> m.contains("screen_name=khac")));
        MainFragment main = (MainFragment) AppHost.top(activity);
        ((BottomNavigationView) main.requireView().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_other);
        assertTrue(AppHost.settle(() -> analytics().stream()
                .anyMatch(m -> m.startsWith("event screen_view") && m.contains("screen_name=khac")), 5000));
    }

    /** A member who left notifications off for a week is asked to turn them on; "allow" opens the settings. */
    @Test
    public void reminderToTurnOnNotifications() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -8);
        DataProvider.providePrefs().saveLastDayUsingApp(weekAgo);
        ContainerActivity activity = AppHost.launch();
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof RequestPermissionDialog) dialog = shown;
        assertNotNull(dialog);
        // the member taps the button that reads "allow"
        String allow = activity.getString(R.string.request_permission_allow_button);
        assertTrue(AppHost.texts(dialog.findViewById(R.id.buttonConfirmContent)).contains(allow));
        assertTrue(AppHost.clickText(dialog.getWindow().getDecorView(), allow));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
    }

    /** Started without a network the app waits on its start screen, and goes on once the network is back. */
    @Test
    public void startWaitsForTheNetwork() throws Exception {
        ContainerActivity activity = launchOffline();
        // no error block with its retry buttons stands behind the notice
        assertFalse(AppHost.top(activity).requireView().findViewById(R.id.llLoadError).isShown());
        // the notice's label is on its button, once
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, DialogOneButtonFragment.class) != null, 5000));
        View notice = AppHost.shown(activity, DialogOneButtonFragment.class).requireView();
        List<String> label = AppHost.texts(notice.findViewById(R.id.buttonCloseContent));
        assertEquals(1, label.size());
        assertEquals(1, Collections.frequency(AppHost.texts(notice), label.get(0)));
        networkBack(activity);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof WelcomeV2Fragment, 15000));
    }

    /**
     * Started without a network, the app waits; the network comes back but the back end does not answer, so the
     * start screen shows its error block, and its retry button loads again once the back end answers.
     */
    @Test
    public void startRetriesAfterTheNetworkCameBack() throws Exception {
        ContainerActivity activity = launchOffline();
        View retry = AppHost.top(activity).requireView().findViewById(R.id.buttonRetry);
        String backend = System.getProperty(AppConfigs.HOST_SETTING);
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            // the back end does not answer
            System.setProperty(AppConfigs.HOST_SETTING, "http://127.0.0.1:" + closedPort);
            DataProvider.provideApi().resetClient();
            networkBack(activity);
            assertTrue(AppHost.settle(retry::isShown, 30000));
        } finally {
            System.setProperty(AppConfigs.HOST_SETTING, backend);
            DataProvider.provideApi().resetClient();
        }
        AppHost.tap(retry);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof WelcomeV2Fragment, 15000));
    }

    // ---- helpers ----

    /** What the analytics stand-in was handed. */
    private static List<String> analytics() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) out.add(item.msg);
        return out;
    }

    /** A GSM SMS-DELIVER PDU (UCS-2 text) as the radio hands it to the platform. */
    private static byte[] smsDeliverPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                                   // no service centre address
        pdu.write(0x04);                                   // SMS-DELIVER, no more messages
        pdu.write(from.length());                          // originating address: digit count, type, BCD digits
        pdu.write(0x81);
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
        }
        pdu.write(0x00);                                   // protocol identifier
        pdu.write(0x08);                                   // UCS-2
        pdu.write(new byte[]{0x62, 0x21, 0x71, (byte) 0x80, 0x00, 0x00, 0x00}, 0, 7); // 26-12-17 08:00:00
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    /** The application's beacon detector (the device's radio reports to it). */
    private static AltBeaconManager detector() throws Exception {
        Field field = MyApplication.class.getDeclaredField("beaconManager");
        field.setAccessible(true);
        return (AltBeaconManager) field.get(RuntimeEnvironment.getApplication());
    }

    private static java.util.Collection<?> rangeNotifiers(AltBeaconManager detector) throws Exception {
        Field field = AltBeaconManager.class.getDeclaredField("beaconManager");
        field.setAccessible(true);
        return ((org.altbeacon.beacon.BeaconManager) field.get(detector)).getRangingNotifiers();
    }

    /** Launches the app on a device without a network; the app waits on its start screen. */
    private static ContainerActivity launchOffline() throws Exception {
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        ContainerActivity activity = AppHost.launch();
        assertTrue(AppHost.top(activity) instanceof ResourceFragment);
        return activity;
    }

    /** The network comes back, and the system tells the app so. */
    private static void networkBack(ContainerActivity activity) {
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
