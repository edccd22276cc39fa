package com.bellavio.aeon.customer.jobs;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.PopupEvent;
import com.bellavio.aeon.customer.customview.UpdateIDDialog;
import com.bellavio.aeon.customer.customview.bus.TimeBoxView;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PreferencesHelper;
import com.bellavio.aeon.customer.data.helpers.local.prefs.ProfileCache;
import com.bellavio.aeon.customer.data.helpers.local.prefs.BusNotificationPrefs;
import com.bellavio.aeon.customer.receivers.busnotification.PollReceiver;
import com.bellavio.aeon.customer.start.AppHost;
import com.bellavio.aeon.customer.ui.home.HomeFragment;
import com.bellavio.aeon.customer.ui.home.bus.busline.BusLineFragment;
import com.bellavio.aeon.customer.ui.home.bus.details.BusRouterDetailsFragment;
import com.bellavio.aeon.customer.ui.home.popup.PopupEventFragment;
import com.bellavio.aeon.customer.ui.home.popup.bus.PopupCallFragment;
import com.bellavio.aeon.customer.ui.home.bus.details.info.BusTripDetailFragment;
import com.bellavio.aeon.customer.ui.home.bus.details.review.add.BusWriteReviewFragment;
import com.bellavio.aeon.customer.ui.home.bus.details.review.viewall.BusAllReviewsFragment;
import com.bellavio.aeon.customer.ui.home.bus.home.BusHomeFragment;
import com.bellavio.aeon.customer.ui.home.bus.home.note.HomeNoteDetailFragment;
import com.bellavio.aeon.customer.ui.home.bus.map.BusMapFragment;
import com.bellavio.aeon.customer.ui.home.bus.notification.BusNotificationFragment;
import com.bellavio.aeon.customer.ui.home.bus.scanner.BusScannerFragment;
import com.bellavio.aeon.customer.ui.home.bus.scanner.detail.BusScannerDetailFragment;
import com.bellavio.aeon.customer.ui.home.bus.waypoint.BusPointFragment;
import com.bellavio.aeon.customer.ui.events.detail.EventDetailFragment;
import com.bellavio.aeon.customer.ui.home.earnpoint.EarnPointFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonFragment;
import com.bellavio.aeon.customer.ui.home.shopping.event.detailevent.DetailEventFragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.main.SurveyDialog;
import com.bellavio.aeon.customer.ui.other.survey.SurveyFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home and bus jobs from the app's start, as the seed member 0907654321 (mall 1002, Lakeside Mall) uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBusJobsTest {

    @Before
    public void startAsNewProcess() {
        // each test starts the app as a new process would: the highlight switch at its first value
        AppConfigs.IS_SHOW_HIGHLIGHT_POPUP = false;
    }

    /**
     * The paho client binds MqttService as Android would; Robolectric binds only services it is handed.
     */
    @Before
    public void bindMqttService() {
        MqttService service = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MqttService.class), service.onBind(new Intent()));
    }

    // ---- Home ----

    /**
     * The dashboard shows the member's name, points, the incentive tiles, the promotions of the member's mall and
     * brands; its banners open in the app with their date text, or (content type 1) the link they hold; a tile opens
     * its screen.
     */
    @Test
    public void dashboardShowsMemberAndOpensTile() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        HomeFragment home = AppHost.home(activity);
        assertTrue(AppHost.settle(() -> AppHost.texts(home.requireView()).contains("Binh Le")
                && AppHost.texts(home.requireView()).contains("Free bus"), 15000));
        assertTrue(AppHost.texts(home.requireView()).stream().anyMatch(t -> t.startsWith("800")));
        RecyclerView promotions = home.requireView().findViewById(R.id.recyclerHomePromotion);
        RecyclerView brands = home.requireView().findViewById(R.id.recyclerHomeBrands);
        assertTrue(AppHost.settle(() -> AppHost.texts(promotions).contains("Back to school")
                && AppHost.texts(brands).contains("Green Farm"), 10000));
        assertFalse(AppHost.texts(promotions).contains("Spring festival"));
        // each list shows and hides with its section (llPromotion, llBrands), under the section's title
        List<String> promotionSection = AppHost.texts(home.requireView().findViewById(R.id.llPromotion));
        List<String> brandSection = AppHost.texts(home.requireView().findViewById(R.id.llBrands));
        assertTrue(promotionSection.toString(), promotionSection.indexOf(activity.getString(R.string.label_promotions)) == 0
                && promotionSection.contains("Back to school"));
        assertTrue(brandSection.toString(), brandSection.indexOf(activity.getString(R.string.label_brands)) == 0
                && brandSection.contains("Green Farm"));
        ViewPager banners = (ViewPager) ((ViewGroup) home.requireView().findViewById(R.id.sliderHome)).getChildAt(0);
        assertTrue(AppHost.settle(() -> banners.getAdapter().getCount() > 0, 10000));
        AppHost.settle(() -> false, 2000);
        boolean page = false, link = false;
        for (int i = 0; i < banners.getAdapter().getCount(); i++) {
            banners.setCurrentItem(i, false);
            AppHost.settle(() -> false, 100);
            for (int c = 0; c < banners.getChildCount(); c++) {
                while (shadowOf(activity).getNextStartedActivity() != null) ;
                banners.getChildAt(c).performClick();
                AppHost.settle(() -> false, 800);
                Intent opened = shadowOf(activity).getNextStartedActivity();
                if (AppHost.shown(activity, DialogTwoButtonFragment.class) != null) {
                    AppHost.shown(activity, DialogTwoButtonFragment.class).requireView().findViewById(R.id.buttonCancelContent).performClick();
                } else if (opened != null) {
                    assertTrue(opened.getDataString(), link = opened.getDataString().startsWith("https://www.retail-portal.example/event/"));
                } else if (AppHost.top(activity) instanceof EventDetailFragment) {
                    assertTrue(page = AppHost.settle(() -> AppHost.loaded(AppHost.top(activity)).contains("01/01/2026 - 31/12/2027"), 10000));
                    activity.onBackPressed();
                }
                AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment && AppHost.shown(activity, DialogTwoButtonFragment.class) == null, 5000);
            }
        }
        assertTrue(page && link);
        openBusHome(activity);
    }

    /** Back on the dashboard, where the main screen opens, leaves the app at the first press. */
    @Test
    public void backOnDashboardLeavesApp() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        activity.onBackPressed();
        assertTrue(AppHost.settle(activity::isFinishing, 2000));
    }

    /**
     * The mall's highlighted event pops up once the member is back on the dashboard; its button opens the event.
     */
    @Test
    public void highlightedEventPopsUp() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openBusHome(activity);
        activity.onBackPressed();
        // the popup opens as a dialog when the events arrive after the first screen change, else on coming back
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, PopupEventFragment.class) != null
                || popupEvent() != null, 15000));
        AppHost.settle(() -> false, 800);
        View popup = AppHost.shown(activity, PopupEventFragment.class) != null ? AppHost.shown(activity, PopupEventFragment.class).requireView()
                : popupEvent().getWindow().getDecorView();
        popup.findViewById(R.id.buttonDetail).performClick();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof DetailEventFragment, 5000));
    }

    /**
     * A member whose ID on file matches none of the ID forms is asked to update it on the dashboard; turning the
     * phone as the dashboard's events arrive doesn't close the app, and the rebuilt dashboard asks.
     */
    @Test
    public void updateIdQuestionAfterTurningPhone() throws Exception {
        ContainerActivity activity = AppHost.launch();
        idOnFile("B-0222");
        try {
            assertTrue(AppHost.logIn(activity, "0907654321", "Binh1234"));
            // past the first screen change, the dashboard puts its events up when they arrive
            openBusHome(activity);
            activity.onBackPressed();
            AppHost.settle(() -> false, 2000);
            PreferencesHelper.responseEvent = null;
            AppHost.recreate();
            assertTrue(AppHost.settle(() -> PreferencesHelper.responseEvent != null, 15000));
            AppHost.recreate();
            assertTrue(AppHost.settle(() -> updateIdQuestion() != null, 15000));
        } finally {
            idOnFile("079188000222");
        }
    }

    /**
     * A logged-in member who starts the app gets the survey invitation; taking it opens the survey page.
     */
    @Test
    public void surveyInvitationOpensSurvey() throws Exception {
        AppHost.launchLoggedIn().finish();
        // the app process starts again (its in-memory login flag unset); the saved login stays
        ContainerActivity activity = AppHost.launch();
        assertTrue(AppHost.settle(() -> survey(activity) != null, 15000));
        Dialog dialog = survey(activity);
        dialog.findViewById(R.id.buttonConfirm).performClick();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof SurveyFragment, 5000));
    }

    /**
     * The member-code tab shows the member's barcode and its number for the till to earn points.
     */
    @Test
    public void memberBarcodeShowsMemberCode() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        AppHost.click(activity, R.id.action_code);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof EarnPointFragment, 5000));
        View screen = AppHost.top(activity).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(screen).stream().anyMatch(t -> t.startsWith("8800000000022")), 10000));
        // the header, drawn without its background, reads its title on the screen's white
        TextView title = screen.findViewById(R.id.textTitle);
        assertEquals(activity.getString(R.string.earn_point_accumulate_title), title.getText().toString());
        assertTrue(AppHost.onScreen(title) && title.getCurrentTextColor() != activity.getColor(R.color.colorBackground));
        // the barcode is drawn at a size the till's scanner reads
        ImageView barcode = screen.findViewById(R.id.img_logo);
        assertTrue(AppHost.settle(() -> barcode.getDrawable() != null, 5000));
        assertTrue("barcode " + barcode.getWidth() + "x" + barcode.getHeight(), AppHost.onScreen(barcode) && barcode.getWidth() >= screen.getWidth() / 2);
    }

    /**
     * The member swipes the dashboard banners to the insurance offer, taps it and agrees: the app fetches the
     * member's insurance code and opens its link.
     */
    @Test
    public void insuranceBannerOpensCodeLink() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        HomeFragment home = AppHost.home(activity);
        ViewPager banners = (ViewPager) ((ViewGroup) home.requireView().findViewById(R.id.sliderHome)).getChildAt(0);
        assertTrue(AppHost.settle(() -> banners.getAdapter().getCount() > 0, 10000));
        AppHost.settle(() -> false, 2000);
        for (int i = 0; i < 2 * banners.getAdapter().getCount() && AppHost.shown(activity, DialogTwoButtonFragment.class) == null; i++) {
            banners.setCurrentItem(i % banners.getAdapter().getCount(), false);
            AppHost.settle(() -> false, 100);
            for (int c = 0; c < banners.getChildCount() && AppHost.shown(activity, DialogTwoButtonFragment.class) == null; c++) {
                banners.getChildAt(c).performClick();
                AppHost.settle(() -> false, 800);
                if (AppHost.top(activity) instanceof EventDetailFragment) {
                    activity.onBackPressed();
                    AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment, 5000);
                }
            }
        }
        assertNotNull(AppHost.shown(activity, DialogTwoButtonFragment.class));
        // only what the member's agreeing starts counts
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        AppHost.shown(activity, DialogTwoButtonFragment.class).requireView().findViewById(R.id.buttonConfirmContent).performClick();
        assertTrue(AppHost.settle(() -> shadowOf(activity).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(activity).peekNextStartedActivity().getAction()), 10000));
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getData().toString().contains("code=INS"));
    }

    // ---- Bus ----

    /**
     * The bus service lists the malls and shows the bus notes; a mall without lines says so; the notes open in
     * full, as a page.
     */
    @Test
    public void busHomeListsMallsAndNotes() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        BusHomeFragment bus = openBusHome(activity);
        assertTrue(AppHost.settle(() -> shows(bus.requireView(), "public holidays", "Riverside Mall", "Lakeside Mall", "Hilltop Mall"), 15000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(bus.requireView().findViewById(R.id.recyclerBus), "Hilltop Mall"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusLineFragment, 5000));
        View lines = AppHost.top(activity).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(lines).contains(activity.getString(R.string.empty_bus_lines)), 10000));
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) == bus, 5000));
        // the notes and their button show in their card
        assertTrue(bus.requireView().findViewById(R.id.emergencyLayout).getHeight() > 0);
        AppHost.tap(activity, R.id.seeDetail);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof HomeNoteDetailFragment, 5000));
        assertTrue(AppHost.settle(() -> AppHost.loaded(AppHost.top(activity)).contains("<p>Buses run every 30 minutes on public holidays.</p>"), 5000));
    }

    /**
     * A mall's lines, a line's stops in order with its running buses, and a stop's schedule.
     */
    @Test
    public void lineShowsStopsRunningBusesAndSchedule() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        BusRouterDetailsFragment details = openLine(activity);
        assertTrue(AppHost.settle(() -> details.requireView().findViewById(R.id.recyclerBusRouter) != null, 5000));
        RecyclerView stops = details.requireView().findViewById(R.id.recyclerBusRouter);
        assertTrue(AppHost.settle(() -> shows(stops, "Lakeside Mall"), 20000));
        // a running bus shows by its number over the stops
        assertTrue(AppHost.settle(() -> shows(details.requireView(), "51B-") && shows(stops, "Lakeside Mall"), 10000));
        // its number reads on one line, beside the stops rather than over their names
        TextView plate = details.requireView().findViewById(R.id.textLicensePlates);
        TextView stop = stops.getChildAt(0).findViewById(R.id.busLocationTitle);
        int[] plateAt = new int[2], stopAt = new int[2];
        plate.getLocationInWindow(plateAt);
        stop.getLocationInWindow(stopAt);
        assertTrue(plate.getLineCount() == 1 && plateAt[0] + plate.getWidth() <= stopAt[0] + stop.getTotalPaddingLeft());
        for (int i = 1; i < stops.getAdapter().getItemCount() && !shows(stops, "Market"); i++) {
            stops.scrollToPosition(i);
            AppHost.settle(() -> shows(stops, "Market"), 1000);
        }
        assertTrue(AppHost.clickRow(stops, "Market"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusPointFragment, 5000));
        View point = AppHost.top(activity).requireView();
        AppHost.settle(() -> firstTime(point) != null, 10000);
        assertTrue(AppHost.onScreen(firstTime(point)));
        // the line's notices show in their panels; those for stopped times stay hidden
        assertTrue(point.findViewById(R.id.special_goforward_view2).getHeight() > 0 && point.findViewById(R.id.special_goback_view2).getHeight() > 0
                && !point.findViewById(R.id.iconForward).isShown() && !point.findViewById(R.id.iconBackward).isShown());
    }

    /**
     * The map shows the line's stops and moves a running bus's marker to the positions the bus publishes.
     */
    @Test
    public void mapMovesBusMarkerFromPublishedPositions() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openLine(activity);
        AppHost.click(activity, R.id.mapView);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusMapFragment, 5000));
        GoogleMap map = map(activity);
        assertTrue(AppHost.settle(() -> busMarker(map) != null, 20000));
        LatLng first = busMarker(map).getPosition();
        assertTrue(AppHost.settle(() -> !busMarker(map).getPosition().equals(first), 20000));
    }

    /**
     * The map opened after the line's direction is swapped names that direction's first stop as its start.
     */
    @Test
    public void mapOfSwappedDirectionNamesItsStart() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        BusRouterDetailsFragment details = openLine(activity);
        TextView start = details.requireView().findViewById(R.id.textStart);
        String forward = start.getText().toString();
        AppHost.click(activity, R.id.exchangeView);
        String back = start.getText().toString();
        assertFalse(forward.equals(back));
        AppHost.click(activity, R.id.mapView);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusMapFragment, 5000));
        assertEquals(back, ((TextView) AppHost.top(activity).requireView().findViewById(R.id.startView)).getText().toString());
    }

    /**
     * The trip information shows the schedule and the hotline; the hotline dials after confirming.
     */
    @Test
    public void tripInfoShowsHotlineAndDials() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openLine(activity);
        AppHost.click(activity, R.id.infoView);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusTripDetailFragment, 5000));
        View info = AppHost.top(activity).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(info).stream().anyMatch(t -> t.contains("1800 0002")), 10000));
        // scrolled to, the departure times show whole
        TextView time = firstTime(info);
        time.requestRectangleOnScreen(new Rect(0, 0, time.getWidth(), time.getHeight()), true);
        AppHost.settle(() -> false, 300);
        assertTrue(AppHost.onScreen(time));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // the line's notice shows in its panel; the one for stopped times stays hidden
        assertTrue(info.findViewById(R.id.special_time_view2).getHeight() > 0 && !info.findViewById(R.id.iconSpecial).isShown());
        AppHost.tap(activity, R.id.call_layout);
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, PopupCallFragment.class) != null, 5000));
        AppHost.settle(() -> false, 800);
        // the question's buttons say what they do
        View call = AppHost.shown(activity, PopupCallFragment.class).requireView();
        assertTrue(AppHost.texts(call).containsAll(List.of("1800 0002", activity.getString(R.string.label_cancel), activity.getString(R.string.label_confirm))));
        call.findViewById(R.id.agreeButton).performClick();
        AppHost.settle(() -> false, 500);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800 0002", dial.getData().toString());
    }

    /**
     * A member rates a line with a written review and reads it back among the line's reviews.
     */
    @Test
    public void reviewWrittenIsReadBack() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        BusRouterDetailsFragment details = openLine(activity);
        ViewPager pager = details.requireView().findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        assertTrue(AppHost.settle(() -> details.requireView().findViewById(R.id.writeReviewButton) != null, 5000));
        AppHost.settle(() -> false, 1000);
        details.requireView().findViewById(R.id.writeReviewButton).performClick();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusWriteReviewFragment, 5000));
        AppHost.click(activity, R.id.star4);
        // four stars read as chosen, the fifth not; the review is written in the one field that is sent
        View write = AppHost.top(activity).requireView();
        assertTrue(write.findViewById(R.id.star4).isSelected() && !write.findViewById(R.id.star5).isSelected());
        assertTrue(starColour(write, R.id.star4) != starColour(write, R.id.star5));
        assertFalse(write.findViewById(R.id.input).isShown());
        AppHost.type(activity, R.id.opinionView, "Clean bus, friendly driver");
        AppHost.click(activity, R.id.buttonSendReview);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusRouterDetailsFragment, 10000));
        // the link to all the reviews reads what it opens
        assertEquals(List.of(activity.getString(R.string.shopping_gift_category_view_all)), AppHost.texts(details.requireView().findViewById(R.id.see_all)));
        details.requireView().findViewById(R.id.see_all).performClick();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusAllReviewsFragment, 5000));
        View all = AppHost.top(activity).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(all).stream().anyMatch(t -> t.contains("Clean bus, friendly driver")), 15000));
        // each review shows when it was written
        assertTrue(AppHost.texts(all).stream().anyMatch(t -> t.matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d")));
    }

    /**
     * Scanning the driver's QR code on a running bus opens that bus's driver and trip.
     */
    @Test
    public void scanningDriverQrOpensBus() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openBusHome(activity);
        AppHost.click(activity, R.id.imageRight);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusScannerFragment, 5000));
        BusScannerFragment scanner = (BusScannerFragment) AppHost.top(activity);
        scanner.barcodeResult(new BarcodeResult(new Result("51B-003", null, null, BarcodeFormat.QR_CODE), null));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusScannerDetailFragment, 10000));
        View detail = AppHost.top(activity).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(detail).contains("Quang Do"), 10000));
        // its route and its hotline open from their cards
        AppHost.tap(detail.findViewById(R.id.bus_info_layout));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusRouterDetailsFragment, 5000));
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusScannerDetailFragment, 5000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        AppHost.tap(detail.findViewById(R.id.bus_hotline_layout));
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, PopupCallFragment.class) != null, 5000));
    }

    /**
     * Choosing two stop times and an alarm time saves both reminders and schedules the reminder alarms.
     */
    @Test
    public void arrivalReminderSchedulesAlarm() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openLine(activity);
        AppHost.click(activity, R.id.notificationView);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusNotificationFragment, 5000));
        View screen = AppHost.top(activity).requireView();
        TimeBoxView times = screen.findViewById(R.id.collectionPickTime);
        assertTrue(AppHost.settle(() -> !times.getItems().isEmpty(), 10000));
        // the reminder is daily, so any two of the stop's times will do, whatever the hour now
        List<String> next = new ArrayList<>();
        for (int i = 0; i < times.getItems().size() && next.size() < 2; i++) next.add(times.getItems().get(i).getTime());
        assertEquals(2, next.size());
        assertTrue(AppHost.onScreen(firstTime(times)));
        // the line's notice shows in its panel
        assertTrue(screen.findViewById(R.id.special_time_view).getHeight() > 0);
        // skip and delete show, with their labels, only once the bell is tapped
        assertFalse(screen.findViewById(R.id.skipButton).isShown() || screen.findViewById(R.id.deleteButton).isShown());
        assertEquals(activity.getString(R.string.skip_notification), ((TextView) screen.findViewById(R.id.skipButton)).getText().toString());
        assertTrue(AppHost.clickText(times, next.get(0)));
        assertTrue(AppHost.clickText(times, next.get(1)));
        AppHost.click(activity, R.id.saveNotificationButton);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(ContainerActivity.ALARM_SERVICE));
        assertTrue(AppHost.settle(() -> alarms.getScheduledAlarms().stream().anyMatch(a -> a.operation != null
                && PollReceiver.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())), 10000));
        assertEquals(2, BusNotificationPrefs.getInstance().getData().getListAlarmItem().size());
    }

    /**
     * The reminder can't be saved before a stop time is picked; picking one allows it.
     */
    @Test
    public void reminderSaveWaitsForAPickedTime() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openLine(activity);
        // the return direction, where no reminder is kept (the back end keeps them for the run)
        AppHost.click(activity, R.id.exchangeView);
        AppHost.click(activity, R.id.notificationView);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusNotificationFragment, 5000));
        View screen = AppHost.top(activity).requireView();
        TimeBoxView times = screen.findViewById(R.id.collectionPickTime);
        assertTrue(AppHost.settle(() -> !times.getItems().isEmpty(), 10000));
        assertFalse(screen.findViewById(R.id.saveNotificationButton).isEnabled());
        assertTrue(AppHost.clickText(times, times.getItems().get(0).getTime()));
        assertTrue(screen.findViewById(R.id.saveNotificationButton).isEnabled());
    }

    // ---- navigation the way a member goes ----

    /** Taps the dashboard's "Free bus" tile. */
    static BusHomeFragment openBusHome(ContainerActivity activity) throws Exception {
        HomeFragment home = AppHost.home(activity);
        RecyclerView tiles = home.requireView().findViewById(R.id.recyclerIncentive);
        AppHost.settle(() -> AppHost.texts(tiles).contains("Free bus"), 15000);
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(tiles, "Free bus"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusHomeFragment, 5000));
        return (BusHomeFragment) AppHost.top(activity);
    }

    /** Bus home → the member's mall → its first line. */
    private static BusRouterDetailsFragment openLine(ContainerActivity activity) throws Exception {
        BusHomeFragment bus = openBusHome(activity);
        RecyclerView malls = bus.requireView().findViewById(R.id.recyclerBus);
        assertTrue(AppHost.settle(() -> AppHost.texts(malls).stream().anyMatch(t -> t.contains("Lakeside")), 10000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(malls, "Lakeside"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusLineFragment, 5000));
        RecyclerView lines = AppHost.top(activity).requireView().findViewById(R.id.recyclerBusLine);
        assertTrue(AppHost.settle(() -> AppHost.texts(lines).stream().anyMatch(t -> t.contains("University")), 10000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(lines, "University"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BusRouterDetailsFragment, 5000));
        AppHost.settle(() -> false, 1000);
        return (BusRouterDetailsFragment) AppHost.top(activity);
    }

    /** The first shown time (a text like 08:30) in the view, or null. */
    private static TextView firstTime(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().matches("\\d\\d:\\d\\d")) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView time = firstTime(((ViewGroup) view).getChildAt(i));
                if (time != null) return time;
            }
        }
        return null;
    }

    /** The colour a star of the review screen is drawn in. */
    private static int starColour(View screen, int star) {
        return ((GradientDrawable) ((ImageView) screen.findViewById(star)).getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    /** Whether each text is part of a shown text. */
    private static boolean shows(View view, String... parts) {
        List<String> texts = AppHost.texts(view);
        for (String part : parts) if (texts.stream().noneMatch(t -> t.contains(part))) return false;
        return true;
    }

    /**
     * Puts the member's ID on file at the back end (whose state lasts the run), as the member's session on another
     * device would, and drops the profile this app process kept.
     */
    private static void idOnFile(String id) throws Exception {
        String login = backEnd("POST", "auth", "{\"phone_number\":\"0907654321\",\"password\":\"Binh1234\"}", null);
        backEnd("PUT", "profile", "{\"passport\":\"" + id + "\"}", JsonParser.parseString(login).getAsJsonObject().get("access_token").getAsString());
        ProfileCache.Companion.getInstance().setProfile(null);
    }

    /** Sends a request to the back end; answers its body. */
    private static String backEnd(String method, String path, String body, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(AppConfigs.HOST_SETTING) + "/" + path).openConnection();
        http.setRequestMethod(method);
        if (token != null) http.setRequestProperty("Authorization", "Bearer " + token);
        http.setDoOutput(true);
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The question to update the member's ID, when shown. */
    private static Dialog updateIdQuestion() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof UpdateIDDialog && d.isShowing()) return d;
        return null;
    }

    /** The highlighted-event popup dialog, when shown. */
    static Dialog popupEvent() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof PopupEvent && d.isShowing()) return d;
        return null;
    }

    /** The survey invitation shown over the given activity (a plain dialog has no owner; its context wraps the activity). */
    private static Dialog survey(ContainerActivity activity) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SurveyDialog && d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == activity) return d;
        }
        return null;
    }

    /** The map the screen placed (BaseFragment.addContent puts it in the activity's fragments). */
    private static GoogleMap map(ContainerActivity activity) throws Exception {
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, SupportMapFragment.class) != null, 5000));
        return AppHost.map(activity);
    }

    /** The marker of a running bus (its title is the bus number). */
    private static Marker busMarker(GoogleMap map) {
        for (Marker m : map.getMarkers()) if (m.getTitle() != null && m.getTitle().startsWith("51B-")) return m;
        return null;
    }
}
