package com.bellavio.aeon.customer.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.start.AppHost;
import com.bellavio.aeon.customer.ui.brand.BrandFragment;
import com.bellavio.aeon.customer.ui.brand.detail.BrandDetailFragment;
import com.bellavio.aeon.customer.ui.events.EventsFragment;
import com.bellavio.aeon.customer.ui.events.detail.EventDetailFragment;
import com.bellavio.aeon.customer.ui.home.HomeFragment;
import com.bellavio.aeon.customer.ui.home.kidclub.KidClubFragment;
import com.bellavio.aeon.customer.ui.home.mailer.register.RegisterMailerFragment;
import com.bellavio.aeon.customer.ui.home.partner.PartnerFragment;
import com.bellavio.aeon.customer.ui.home.partner.store.PartnerStoresFragment;
import com.bellavio.aeon.customer.ui.home.partner.store.detail.PartnerStoreDetailFragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.news.NewsFragment;
import com.bellavio.aeon.customer.ui.news.detail.NewsDetailFragmentNew;
import com.bellavio.aeon.customer.ui.news.members.MemberNewsFragment;
import com.bellavio.aeon.customer.ui.other.channel.ChannelFragment;
import com.bellavio.aeon.customer.ui.other.guide.GuideFragment;
import com.bellavio.aeon.customer.ui.other.izhelp.CreateTicketFragment;
import com.bellavio.aeon.customer.ui.other.izhelp.TicketDetailFragment;
import com.bellavio.aeon.customer.ui.other.izhelp.TicketTypeFragment;
import com.bellavio.aeon.customer.ui.other.izhelp.TicketsFragment;
import com.bellavio.aeon.customer.ui.other.izhelp.ViewListImageFileFragment;
import com.bellavio.aeon.customer.ui.other.izhelp.store.StoreTicketFragment;
import com.bellavio.aeon.customer.ui.other.language.LanguageFragment;
import com.bellavio.aeon.customer.ui.other.map.MapFragment;
import com.bellavio.aeon.customer.ui.other.profile.choose.UpdateAvatarChooseFragment;
import com.bellavio.aeon.customer.ui.other.service.CustomerServiceFragment;
import com.bellavio.aeon.customer.ui.other.service.details.DetailServiceFragment;
import com.bellavio.aeon.customer.ui.other.support.SupportFragment;
import com.bellavio.aeon.customer.ui.other.support.question.QuestionFragment;
import com.bellavio.aeon.customer.ui.popup.success.PopupSuccessFragment;
import com.bellavio.aeon.customer.ui.review.ReviewFragment;
import com.bellavio.aeon.customer.ui.webcontent.WebContentFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notifications, events, partners, brands, mailer, kid club and the other tab's jobs, from the app's start as the
 * seed member 0907654321 (mall 1002) uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {

    // ---- notifications ----

    /**
     * The bell opens the inbox; the system tab counts and lists the unread notices, the member's own among them,
     * and a row opens it with its time; the promotion tab's notice opens the partner promotion it names; "read all"
     * clears the counts and "delete all" empties the list. As the seed member 0901234567, who has a notice of her own.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void notificationsInboxReadAndDelete() throws Exception {
        ContainerActivity activity = ShoppingJobsTest.launchAs("0901234567", "Lan12345");
        homeClick(activity, R.id.ic_notification);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof NewsFragment, 5000));
        NewsFragment news = (NewsFragment) AppHost.top(activity);
        RecyclerView system = newsList(activity, 1);
        assertTrue(AppHost.settle(() -> AppHost.texts(system).contains("Welcome back"), 10000));
        assertTrue(AppHost.texts(news.requireView()).contains("1"));
        // the tabs are one short row, each name on one line; no badge on the screen but the tabs' own
        TabLayout strip = news.requireView().findViewById(R.id.tlFilterNotifications);
        for (int i = 0; i < strip.getTabCount(); i++) {
            assertEquals(1, ((TextView) strip.getTabAt(i).getCustomView().findViewById(R.id.tvTitle)).getLineCount());
        }
        assertEquals(strip.getTabCount(), count(news.requireView(), R.id.tvCount));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(system, "Welcome back"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof NewsDetailFragmentNew, 5000));
        assertTrue(AppHost.settle(() -> AppHost.loaded(AppHost.top(activity)).contains("Your member card is ready.")
                && AppHost.loaded(AppHost.top(activity)).contains("03/01/2026 08:00"), 10000));
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof NewsFragment, 5000));

        ViewPager tabs = news.requireView().findViewById(R.id.viewPager);
        tabs.setCurrentItem(1);
        AppHost.settle(() -> false, 800);
        RecyclerView promotions = newsList(activity, 2);
        assertTrue(AppHost.settle(() -> AppHost.texts(promotions).contains("Buy one get one"), 10000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(promotions, "Buy one get one"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof PartnerStoreDetailFragment
                && AppHost.texts(AppHost.top(activity).requireView()).contains("Noodle House"), 10000));
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof NewsFragment, 5000));
        tabs.setCurrentItem(0);

        moreAction(activity, R.id.btnReadAll);
        assertTrue(AppHost.settle(() -> !AppHost.texts(news.requireView()).contains("1"), 10000));
        moreAction(activity, R.id.btnDeleteAll);
        assertTrue(AppHost.settle(() -> !AppHost.texts(newsList(activity, 1)).contains("Welcome back"), 10000));
        assertTrue(AppHost.settle(() -> AppHost.texts(newsList(activity, 1)).contains(activity.getString(R.string.empty_notifications)), 10000));
    }

    // ---- events, partners, brands, mailer, kid club ----

    /**
     * The promotions tile lists the mall's events with their dates; a row opens the event with its date text,
     * and an event whose content is a link opens the link.
     */
    @Test
    public void promotionsListAndOpenEvent() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        homeClick(activity, R.id.buttonHomePromotion);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof EventsFragment, 5000));
        RecyclerView list = AppHost.top(activity).requireView().findViewById(R.id.recyclerPromotion);
        assertTrue(AppHost.settle(() -> AppHost.texts(list).contains("Back to school"), 10000));
        assertTrue(AppHost.texts(list).contains("01/01/2026 - 31/12/2027"));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(list, "Back to school"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof EventDetailFragment, 5000));
        assertTrue(AppHost.settle(() -> AppHost.loaded(AppHost.top(activity)).contains("Back to school")
                && AppHost.loaded(AppHost.top(activity)).contains("01/01/2026 - 31/12/2027"), 10000));
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof EventsFragment, 5000));
        AppHost.settle(() -> false, 800);
        RecyclerView all = ShoppingJobsTest.laidOut(AppHost.top(activity).requireView(), R.id.recyclerPromotion);
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        assertTrue(AppHost.texts(all).toString(), AppHost.clickRow(all, "Book week"));
        assertTrue(AppHost.settle(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        assertEquals("https://www.retail-portal.example/event/8", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** The partners tile lists partner malls; a mall lists its promotions; one opens its detail. */
    @Test
    public void partnerMallsAndPromotions() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        clickTile(activity, "Partners");
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof PartnerFragment, 5000));
        RecyclerView malls = AppHost.top(activity).requireView().findViewById(R.id.recyclerEvent);
        assertTrue(AppHost.settle(() -> AppHost.texts(malls).contains("Lakeside Mall"), 10000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(malls, "Lakeside Mall"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof PartnerStoresFragment, 5000));
        RecyclerView promotions = AppHost.top(activity).requireView().findViewById(R.id.recyclerBranchPromotionList);
        assertTrue(AppHost.settle(() -> promotions.findViewHolderForAdapterPosition(1) != null, 10000));
        AppHost.settle(() -> false, 800);
        String store = AppHost.texts(promotions.findViewHolderForAdapterPosition(1).itemView).get(0);
        // the row's location line shows where the shop is
        assertTrue(AppHost.texts(promotions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutLocation)).toString().contains("Floor 1"));
        promotions.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof PartnerStoreDetailFragment, 5000));
        assertTrue(AppHost.settle(() -> AppHost.texts(AppHost.top(activity).requireView()).contains(store), 10000));
        // where the shop is: its floor and unit in the mall
        assertTrue(AppHost.texts(AppHost.top(activity).requireView()).contains("Floor 1 - " + store));
    }

    /** The brands tile lists every brand; a brand with a site opens it, one without opens its page in the app. */
    @Test
    public void brandsListOpensBrandSite() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        homeClick(activity, R.id.buttonHomeBrands);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BrandFragment, 5000));
        RecyclerView list = AppHost.top(activity).requireView().findViewById(R.id.rcv_all_brand);
        assertTrue(AppHost.settle(() -> AppHost.texts(list).contains("Little Steps"), 10000));
        AppHost.settle(() -> false, 1000);
        // the brands are in the data panel that the screen shows when there are some
        assertTrue(AppHost.texts(AppHost.top(activity).requireView().findViewById(R.id.llData)).contains("Little Steps"));
        assertEquals(1, AppHost.texts(list).stream().filter("Green Farm"::equals).count());
        assertTrue(AppHost.clickRow(list, "Blue Kitchen"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("https://brand2.example", opened.getDataString());
        AppHost.settle(() -> false, 1000);
        assertTrue(AppHost.clickRow(list, "Little Steps"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BrandDetailFragment
                && AppHost.texts(AppHost.top(activity).requireView()).contains("Little Steps"), 10000));
    }

    /**
     * The mailer tile shows the mailer choices, the e-mail and the address each once; choosing "By e-mail" is
     * kept by the back end.
     */
    @Test
    public void registerForPrintedMailer() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openMailer(activity, "By e-mail");
        // one e-mail field and one address, each under its own choice
        View mailer = AppHost.top(activity).requireView();
        assertEquals(1, count(mailer, R.id.edtInputEmailProfileMailer));
        assertEquals(1, count(mailer, R.id.tvAddressAccountMailer));
        checkBox(activity, "By e-mail").setChecked(true);
        AppHost.click(activity, R.id.btnUpdateMailer);
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, PopupSuccessFragment.class) != null, 10000));
        AppHost.settle(() -> false, 800);
        while (AppHost.shown(activity, PopupSuccessFragment.class) != null) {
            AppHost.shown(activity, PopupSuccessFragment.class).dismissAllowingStateLoss();
            AppHost.settle(() -> false, 300);
        }
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment, 5000));
        clickTile(activity, "Printed mailer");
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof RegisterMailerFragment, 5000));
        assertTrue(AppHost.settle(() -> checkBox(activity, "By e-mail") != null && checkBox(activity, "By e-mail").isChecked(), 10000));
    }

    /** Unticking one mailer choice while another stays ticked keeps that one, and "No need" stays unticked. */
    @Test
    public void untickingOneMailerKeepsTheOtherTicked() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openMailer(activity, "Printed catalogue");
        checkBox(activity, "By e-mail").setChecked(true);
        checkBox(activity, "Printed catalogue").setChecked(true);
        checkBox(activity, "By e-mail").setChecked(false);
        assertTrue(checkBox(activity, "Printed catalogue").isChecked());
        assertFalse(checkBox(activity, "No need").isChecked());
    }

    /** The kid club tile shows the kid club page. */
    @Test
    public void kidClubPage() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        homeClick(activity, R.id.buttonHomeKidClub);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof KidClubFragment, 5000));
        assertTrue(AppHost.settle(() -> AppHost.loaded(AppHost.top(activity)).contains("page/kidsclub"), 10000));
    }

    // ---- other tab ----

    /**
     * With location allowed, the map shows a marker for each mall; once the phone knows where it is, the way to
     * the chosen mall draws the route; its panel dials the mall's hotline and opens the mall's own map close up.
     */
    @Test
    public void mapToTheMall() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ContainerActivity activity = AppHost.launchLoggedIn();
        GoogleMap map = openMap(activity);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(10.78);
        here.setLongitude(106.70);
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(here);
        ((Spinner) AppHost.top(activity).requireView().findViewById(R.id.spinnerSelect)).setSelection(1);
        AppHost.tap(activity, R.id.ll_info_aeon_direction);
        assertTrue(AppHost.settle(() -> !map.getPolylines().isEmpty(), 10000));
        // the mall's hotline is dialled, and its own map opens close up
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        AppHost.tap(activity, R.id.ll_info_aeon_contact);
        assertEquals("tel:02837001001", shadowOf(activity).getNextStartedActivity().getDataString());
        AppHost.tap(activity, R.id.ll_info_aeon_in_out);
        assertEquals(18f, map.getCameraPosition().zoom, 0.01f);
    }

    /** With location allowed, asking the way before the phone knows where it is sends the member to no settings. */
    @Test
    public void wayBeforeAFixAsksNoPermission() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ContainerActivity activity = AppHost.launchLoggedIn();
        GoogleMap map = openMap(activity);
        ((Spinner) AppHost.top(activity).requireView().findViewById(R.id.spinnerSelect)).setSelection(1);
        AppHost.tap(activity, R.id.ll_info_aeon_direction);
        AppHost.settle(() -> false, 500);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The channel screen opens the mall's channel pages from the back end's links. */
    @Test
    public void channelPages() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        otherClick(activity, R.id.itemChannel);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof ChannelFragment, 5000));
        AppHost.settle(() -> false, 2000);
        AppHost.click(activity, R.id.buttonFacebook);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("https://facebook.example/retailer", opened.getDataString());
    }

    /** Customer services lists the services; one opens its page. */
    @Test
    public void customerServices() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        otherClick(activity, R.id.itemCustomerService);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof CustomerServiceFragment, 5000));
        RecyclerView list = AppHost.top(activity).requireView().findViewById(R.id.recyclerService);
        assertTrue(AppHost.settle(() -> AppHost.texts(list).contains("Gift wrapping"), 10000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(list, "Gift wrapping"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof DetailServiceFragment, 5000));
        assertTrue(AppHost.settle(() -> AppHost.loaded(AppHost.top(activity)).contains("page/aeonservice"), 10000));
    }

    /** Support lists the malls' hotlines (a row dials it) and opens the questions and answers page. */
    @Test
    public void supportHotlineAndFaq() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        otherClick(activity, R.id.itemSupport);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof SupportFragment, 5000));
        AppHost.settle(() -> false, 2000);
        View support = AppHost.top(activity).requireView();
        // each section's arrow is a small mark beside its button, with no words of its own
        View arrow = support.findViewById(R.id.imgArrowDownHotline);
        assertTrue(AppHost.texts(arrow).isEmpty() && arrow.getWidth() < support.findViewById(R.id.btn_hotline_support).getWidth());
        AppHost.click(activity, R.id.btn_hotline_support);
        RecyclerView hotlines = AppHost.top(activity).requireView().findViewById(R.id.recyclerHotline);
        assertTrue(AppHost.settle(() -> AppHost.texts(hotlines).contains("Riverside"), 5000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(hotlines, "Riverside"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        AppHost.click(activity, R.id.buttonQuestion);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof QuestionFragment, 5000));
        assertTrue(AppHost.settle(() -> AppHost.loaded(AppHost.top(activity)).contains("page/faqaeon"), 10000));
    }

    /**
     * A ticket sent with a picked image shows in the member's list; opened, it shows its subject and image, and a
     * comment sent on it is read back from the back end; the image opens full screen and survives a rebuild.
     */
    @Test
    public void supportTicketWithImageAndComment() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openTicketForm(activity);
        // the store field says what to choose
        assertEquals(activity.getString(R.string.CHOOSE_STORE_IZHELP),
                String.valueOf(((TextView) AppHost.top(activity).requireView().findViewById(R.id.edt_input_store_ticket)).getHint()));

        RecyclerView images = AppHost.top(activity).requireView().findViewById(R.id.rclImageTicket);
        assertTrue(AppHost.settle(() -> images.findViewHolderForAdapterPosition(0) != null, 5000));
        AppHost.settle(() -> false, 800);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, UpdateAvatarChooseFragment.class) != null, 5000));
        AppHost.tap(AppHost.shown(activity, UpdateAvatarChooseFragment.class).requireView().findViewById(R.id.chooseGallery));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(pick);
        File photo = new File(activity.getCacheDir(), "umbrella.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(AppHost.settle(() -> images.findViewHolderForAdapterPosition(0) != null && images.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.imageMainClose).getVisibility() == View.VISIBLE, 10000));

        AppHost.click(activity, R.id.edt_input_store_ticket);
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, StoreTicketFragment.class) != null, 5000));
        RecyclerView stores = AppHost.shown(activity, StoreTicketFragment.class).requireView().findViewById(R.id.recyclerAddress);
        assertTrue(AppHost.settle(() -> AppHost.texts(stores).contains("Riverside Mall"), 5000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(stores, "Riverside Mall"));
        AppHost.settle(() -> false, 300);
        AppHost.type(activity, R.id.edt_input_subject, "Umbrella left at the food court");
        AppHost.type(activity, R.id.edt_input_content, "A blue umbrella, left at noon.");
        AppHost.click(activity, R.id.buttonSubmit);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof TicketTypeFragment, 10000));

        AppHost.click(activity, R.id.buttonAdd);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof TicketsFragment, 5000));
        RecyclerView tickets = AppHost.top(activity).requireView().findViewById(R.id.rclMain);
        assertTrue(AppHost.settle(() -> AppHost.texts(tickets).contains("Umbrella left at the food court"), 10000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(tickets, "Umbrella left at the food court"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof TicketDetailFragment, 5000));
        View detail = AppHost.top(activity).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(detail).contains("Umbrella left at the food court"), 10000));
        RecyclerView attached = detail.findViewById(R.id.rclImageFile);
        assertEquals(1, attached.getAdapter().getItemCount());

        AppHost.type(activity, R.id.inputMessageContent, "Has anyone found it?");
        AppHost.click(activity, R.id.imageSend);
        RecyclerView chat = detail.findViewById(R.id.rclMainChat);
        assertTrue(AppHost.settle(() -> AppHost.texts(chat).contains("Has anyone found it?"), 10000));
        // the member's own comment is on the member's side, not the customer-care one
        List<String> own = new ArrayList<>();
        for (int i = 0; i < chat.getChildCount(); i++) {
            TextView mine = chat.getChildAt(i).findViewById(R.id.textTitleRight);
            if (mine != null) own.add(mine.getText().toString());
        }
        assertTrue(own.contains("Has anyone found it?"));
        // the attached image opens full screen; rebuilt there, as a rotation does, the app starts again on the main screen
        AppHost.settle(() -> false, 800);
        attached.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof ViewListImageFileFragment, 5000));
        ContainerActivity rebuilt = AppHost.recreate();
        assertTrue(AppHost.top(rebuilt) instanceof MainFragment);
    }

    /**
     * A store tapped in the store dialog just as a search refills the list is ignored, not a crash; tapped again,
     * it is chosen.
     */
    @Test
    public void storeTappedWhileSearchRefillsList() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openTicketForm(activity);
        AppHost.click(activity, R.id.edt_input_store_ticket);
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, StoreTicketFragment.class) != null, 5000));
        View dialog = AppHost.shown(activity, StoreTicketFragment.class).requireView();
        RecyclerView stores = dialog.findViewById(R.id.recyclerAddress);
        assertTrue(AppHost.settle(() -> AppHost.texts(stores).contains("Riverside Mall"), 5000));
        AppHost.tap(dialog.findViewById(R.id.imageRight));
        ((TextView) dialog.findViewById(R.id.editSearchQuery)).setText("River");
        AppHost.clickText(stores, "Riverside Mall");
        AppHost.settle(() -> false, 1200);
        assertTrue(AppHost.clickRow(stores, "Riverside Mall"));
        AppHost.settle(() -> false, 300);
        assertEquals("Riverside Mall", ((TextView) AppHost.top(activity).requireView().findViewById(R.id.edt_input_store_ticket)).getText().toString());
        // rebuilt while the store dialog is shown, as a rotation does: the app starts again on the main screen
        AppHost.click(activity, R.id.edt_input_store_ticket);
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, StoreTicketFragment.class) != null, 5000));
        ContainerActivity rebuilt = AppHost.recreate();
        assertTrue(AppHost.top(rebuilt) instanceof MainFragment);
    }

    /** Sharing the app hands the system an invitation with the member's referral code. */
    @Test
    public void shareTheApp() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        otherClick(activity, R.id.itemShareApp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("0907654321"));
    }

    /** The legal and guide item shows the terms page. */
    @Test
    public void legalAndGuidePages() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        otherClick(activity, R.id.itemGuide);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof GuideFragment, 5000));
        assertTrue(AppHost.settle(() -> AppHost.loaded(AppHost.top(activity)).contains("page/ownership"), 10000));
        // the page takes the screen under the header, with no button of another screen below it
        View page = AppHost.top(activity).requireView();
        assertTrue(page.findViewById(R.id.viewContent).getHeight() > page.getHeight() / 2 && !page.findViewById(R.id.btnMyGift).isShown());
    }

    /** Choosing English in the language dialog is kept by the back end and the screens restart in English. */
    @Test
    public void changeLanguage() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        otherClick(activity, R.id.itemChangeLanguage);
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, LanguageFragment.class) != null, 5000));
        RecyclerView list = AppHost.shown(activity, LanguageFragment.class).requireView().findViewById(R.id.recyclerLanguage);
        assertTrue(AppHost.settle(() -> list.findViewHolderForAdapterPosition(1) != null, 10000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(list, "English"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment
                && AppHost.texts(AppHost.top(activity).requireView()).contains("Promotions"), 15000));
        assertEquals("en", com.bellavio.aeon.customer.di.DataProvider.providePrefs().getLanguage());
    }

    /** A web tile of the dashboard opens its page in the app. */
    @Test
    public void webContentTile() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        clickTile(activity, "Free parking");
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof WebContentFragment, 5000));
        assertTrue(AppHost.settle(() -> AppHost.loaded(AppHost.top(activity)).contains("parking"), 10000));
    }

    /**
     * The review bubble of the dashboard shows its picture and its cross whole, with no other close icon among
     * the home's rows; a tap on it opens the review page, and back on the home a tap on its cross hides it.
     */
    @Test
    public void reviewPage() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View bubble = AppHost.home(activity).requireView().findViewById(R.id.layoutIconReview);
        ViewGroup rows = (ViewGroup) bubble.getParent();
        // scrolled to the home's top, where the bubble sits: its picture and cross show whole, and the rows hold no cross
        ((View) rows.getParent()).scrollTo(0, 0);
        assertTrue(AppHost.settle(() -> AppHost.onScreen(bubble.findViewById(R.id.ivReview))
                && AppHost.onScreen(bubble.findViewById(R.id.ivClose)), 10000));
        for (int i = 0; i < rows.getChildCount(); i++) assertTrue(rows.getChildAt(i).getId() != R.id.ivClose);
        AppHost.tap(bubble);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof ReviewFragment, 5000));
        AppHost.settle(() -> false, 2000);
        System.out.println("[test] review page " + AppHost.loaded(AppHost.top(activity)));
        assertTrue(!AppHost.loaded(AppHost.top(activity)).isEmpty());
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment, 5000));
        View again = AppHost.home(activity).requireView().findViewById(R.id.layoutIconReview);
        assertTrue(AppHost.settle(() -> again.getVisibility() == View.VISIBLE, 10000));
        // opened again and rebuilt while it is on top, as a rotation does: the app starts again on the main screen
        AppHost.tap(again);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof ReviewFragment, 5000));
        ContainerActivity rebuilt = AppHost.recreate();
        assertTrue(AppHost.top(rebuilt) instanceof MainFragment);
        View rebuiltBubble = AppHost.home(rebuilt).requireView().findViewById(R.id.layoutIconReview);
        assertTrue(AppHost.settle(() -> rebuiltBubble.getVisibility() == View.VISIBLE, 10000));
        AppHost.tap(rebuiltBubble.findViewById(R.id.ivClose));
        assertEquals(View.GONE, rebuiltBubble.getVisibility());
    }

    // ---- navigation the way a member goes ----

    private static void homeClick(ContainerActivity activity, int id) throws Exception {
        HomeFragment home = AppHost.home(activity);
        AppHost.settle(() -> false, 1500);
        home.requireView().findViewById(id).performClick();
        AppHost.settle(() -> false, 300);
    }

    private static void clickTile(ContainerActivity activity, String name) throws Exception {
        RecyclerView tiles = AppHost.home(activity).requireView().findViewById(R.id.recyclerIncentive);
        assertTrue(AppHost.settle(() -> AppHost.texts(tiles).contains(name), 15000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(tiles, name));
    }

    private static void otherClick(ContainerActivity activity, int id) throws Exception {
        AppHost.otherTab(activity).requireView().findViewById(id).performClick();
        AppHost.settle(() -> false, 300);
    }

    /** Opens the mailer screen from its home tile and waits until the choice's tick box is shown and settled. */
    private static void openMailer(ContainerActivity activity, String choice) throws Exception {
        clickTile(activity, "Printed mailer");
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof RegisterMailerFragment, 5000));
        assertTrue(AppHost.settle(() -> checkBox(activity, choice) != null, 10000));
        AppHost.settle(() -> false, 2000);
    }

    /** Opens the new-ticket form from the Other tab: support, e-mail, the reason "Other". */
    private static void openTicketForm(ContainerActivity activity) throws Exception {
        otherClick(activity, R.id.itemSupport);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof SupportFragment, 5000));
        AppHost.click(activity, R.id.btn_mail_support);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof TicketTypeFragment, 5000));
        RecyclerView reasons = AppHost.top(activity).requireView().findViewById(R.id.rclMain);
        assertTrue(AppHost.settle(() -> AppHost.texts(reasons).contains("Other"), 10000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(reasons, "Other"));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof CreateTicketFragment, 5000));
    }

    /** Opens the map from the Other tab and waits for the malls' markers. */
    private static GoogleMap openMap(ContainerActivity activity) throws Exception {
        otherClick(activity, R.id.itemMapToAeon);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MapFragment, 5000));
        GoogleMap map = AppHost.map(activity);
        assertNotNull(map);
        assertTrue(AppHost.settle(() -> !map.getMarkers().isEmpty(), 10000));
        return map;
    }

    /** The list of the inbox's tab of a notice type (1 system, 2 promotions). */
    private static RecyclerView newsList(ContainerActivity activity, int type) {
        RecyclerView list = newsListOrNull(activity, type);
        if (list == null) throw new AssertionError("no tab of type " + type);
        return list;
    }

    /** The list of the inbox's tab of a notice type (12 shopping), once its page is up; null before. */
    static RecyclerView newsListOrNull(ContainerActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberNewsFragment && ((MemberNewsFragment) f).getType() == type && f.getView() != null) {
                return f.requireView().findViewById(R.id.recyclerNews);
            }
        }
        return null;
    }

    /** Opens the inbox's "more" menu and presses one of its buttons. */
    private static void moreAction(ContainerActivity activity, int button) throws Exception {
        AppHost.click(activity, R.id.imageRight);
        assertTrue(AppHost.settle(() -> findDialogView(activity, button) != null, 5000));
        AppHost.settle(() -> false, 800);
        findDialogView(activity, button).performClick();
        AppHost.settle(() -> false, 300);
    }

    private static View findDialogView(ContainerActivity activity, int id) {
        DialogFragment dialog = AppHost.shown(activity, DialogFragment.class);
        return dialog == null ? null : dialog.requireView().findViewById(id);
    }

    /** How many views under the given one carry the id. */
    private static int count(View view, int id) {
        int found = view.getId() == id ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found += count(((ViewGroup) view).getChildAt(i), id);
        }
        return found;
    }

    private static CheckBox checkBox(ContainerActivity activity, String text) {
        List<View> found = new ArrayList<>();
        AppHost.withText(AppHost.top(activity).requireView(), text, found);
        for (View v : found) if (v instanceof CheckBox) return (CheckBox) v;
        return null;
    }

}
