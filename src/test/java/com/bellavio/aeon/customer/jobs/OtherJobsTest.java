package com.bellavio.aeon.customer.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.news.NewsFragment;
import com.bellavio.aeon.customer.ui.other.OtherFragment;
import com.bellavio.aeon.customer.ui.other.channel.ChannelFragment;
import com.bellavio.aeon.customer.ui.other.guide.GuideFragment;
import com.bellavio.aeon.customer.ui.other.map.MapFragment;
import com.bellavio.aeon.customer.ui.other.service.CustomerServiceFragment;
import com.bellavio.aeon.customer.ui.other.support.SupportFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Notification inbox, events, partners, brands, mailer, kid club and the other tab's jobs, from the app's start
 * as the seed member 0907654321 (mall 1002) uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {

    // ---- home tiles ----

    /** E1: the promotions tile lists the mall's events; a row opens the event. */
    @Test
    public void promotionsListAndOpenEvent() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        homeClick(activity, R.id.buttonHomePromotion);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof EventsFragment, 5000));
        dump(activity, "E1");
        RecyclerView list = AppHost.top(activity).requireView().findViewById(R.id.recyclerPromotion);
        assertTrue(AppHost.settle(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null, 10000));
        dump(activity, "E1 list");
        AppHost.settle(() -> false, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof EventDetailFragment, 5000));
        dump(activity, "E1 detail");
    }

    /** P1: the partners tile lists partner malls; a mall lists its promotions. */
    @Test
    public void partnerMallsAndPromotions() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        clickTile(activity, "Partners");
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof PartnerFragment, 5000));
        RecyclerView list = AppHost.top(activity).requireView().findViewById(R.id.recyclerEvent);
        assertTrue(AppHost.settle(() -> list.findViewHolderForAdapterPosition(0) != null, 10000));
        dump(activity, "P1");
        AppHost.settle(() -> false, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof PartnerStoresFragment, 5000));
        AppHost.settle(() -> false, 3000);
        dump(activity, "P1 stores");
    }

    /** P2: the brands tile lists brands; a brand opens its detail. */
    @Test
    public void brandsListAndDetail() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        homeClick(activity, R.id.buttonHomeBrands);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BrandFragment, 5000));
        RecyclerView list = AppHost.top(activity).requireView().findViewById(R.id.rcv_all_brand);
        assertTrue(AppHost.settle(() -> list.findViewHolderForAdapterPosition(0) != null, 10000));
        dump(activity, "P2");
        AppHost.settle(() -> false, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof BrandDetailFragment, 5000));
        AppHost.settle(() -> false, 3000);
        dump(activity, "P2 detail");
    }

    /** M1: the mailer tile shows the mailer register form with the member's e-mail. */
    @Test
    public void registerForPrintedMailer() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        clickTile(activity, "Printed mailer");
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof RegisterMailerFragment, 5000));
        AppHost.settle(() -> false, 4000);
        dump(activity, "M1");
    }

    /** M2: the kid club tile shows the kid club page. */
    @Test
    public void kidClubPage() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        homeClick(activity, R.id.buttonHomeKidClub);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof KidClubFragment, 5000));
        AppHost.settle(() -> false, 4000);
        dump(activity, "M2");
    }

    /** N1: the bell opens the inbox with its tabs. */
    @Test
    public void notificationsInbox() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        homeClick(activity, R.id.ic_notification);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof NewsFragment, 5000));
        AppHost.settle(() -> false, 4000);
        dump(activity, "N1");
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) System.out.println("[test] N1 fragment " + f);
    }

    // ---- other tab ----

    /** O1: the map shows the malls. */
    @Test
    public void mapToTheMall() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        otherClick(activity, R.id.itemMapToAeon);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MapFragment, 5000));
        AppHost.settle(() -> false, 4000);
        dump(activity, "O1");
    }

    /** O2: channel. */
    @Test
    public void channelVideos() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        otherClick(activity, R.id.itemChannel);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof ChannelFragment, 5000));
        AppHost.settle(() -> false, 4000);
        dump(activity, "O2");
    }

    /** O3: customer services. */
    @Test
    public void customerServices() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        otherClick(activity, R.id.itemCustomerService);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof CustomerServiceFragment, 5000));
        AppHost.settle(() -> false, 4000);
        dump(activity, "O3");
    }

    /** O4: support. */
    @Test
    public void supportHotlineMailFaq() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        otherClick(activity, R.id.itemSupport);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof SupportFragment, 5000));
        AppHost.settle(() -> false, 4000);
        dump(activity, "O4");
    }

    /** O8: guide pages. */
    @Test
    public void legalAndGuidePages() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        otherClick(activity, R.id.itemGuide);
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof GuideFragment, 5000));
        AppHost.settle(() -> false, 4000);
        dump(activity, "O8");
    }

    // ---- navigation the way a member goes ----

    private static void dump(ContainerActivity activity, String tag) {
        System.out.println("[test] " + tag + " " + AppHost.top(activity) + " " + AppHost.texts(AppHost.top(activity).requireView()));
    }

    private static HomeFragment home(ContainerActivity activity) {
        for (Fragment f : ((MainFragment) AppHost.top(activity)).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab on " + AppHost.top(activity));
    }

    private static void homeClick(ContainerActivity activity, int id) throws Exception {
        HomeFragment home = home(activity);
        AppHost.settle(() -> false, 1500);
        home.requireView().findViewById(id).performClick();
        AppHost.settle(() -> false, 300);
    }

    private static void clickTile(ContainerActivity activity, String name) throws Exception {
        RecyclerView tiles = home(activity).requireView().findViewById(R.id.recyclerIncentive);
        assertTrue(AppHost.settle(() -> AppHost.texts(tiles).contains(name), 15000));
        AppHost.settle(() -> false, 800);
        assertTrue(clickRow(tiles, name));
    }

    private static OtherFragment otherTab(ContainerActivity activity) throws Exception {
        MainFragment main = (MainFragment) AppHost.top(activity);
        ((BottomNavigationView) main.requireView().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_other);
        AppHost.settle(() -> false, 1500);
        for (Fragment f : main.getChildFragmentManager().getFragments()) if (f instanceof OtherFragment) return (OtherFragment) f;
        throw new AssertionError("the other tab did not open");
    }

    private static void otherClick(ContainerActivity activity, int id) throws Exception {
        OtherFragment other = otherTab(activity);
        other.requireView().findViewById(id).performClick();
        AppHost.settle(() -> false, 300);
    }

    private static boolean clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && AppHost.texts(holder.itemView).stream().anyMatch(t -> t.contains(text))) {
                return holder.itemView.performClick();
            }
        }
        return false;
    }
}
