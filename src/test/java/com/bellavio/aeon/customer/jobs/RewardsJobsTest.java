package com.bellavio.aeon.customer.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints.AccumulatePointsDetail;
import com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints.AccumulatePointsHistoryFragment;
import com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints.AccumulateRegisterFragment;
import com.bellavio.aeon.customer.apoint.presentation.ui.shoppingpointhistory.SalesTransactionsHistoryFragment;
import com.bellavio.aeon.customer.customview.HintSpinner;
import com.bellavio.aeon.customer.customview.OtpView;
import com.bellavio.aeon.customer.data.helpers.local.prefs.ProfileCache;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.start.AppHost;
import com.bellavio.aeon.customer.ui.account.loginv2.LoginVer2Fragment;
import com.bellavio.aeon.customer.ui.account.loginv2.login_otp.LoginOtpFragment;
import com.bellavio.aeon.customer.ui.account.register.detail.adapter.SpinnerStoreAdapter;
import com.bellavio.aeon.customer.ui.home.HomeFragment;
import com.bellavio.aeon.customer.ui.home.gift.detail.GiftDetailFragment;
import com.bellavio.aeon.customer.ui.home.gift.detail_v2.GiftDetailV2Fragment;
import com.bellavio.aeon.customer.ui.home.gift.gift_by_event_hot_deal.ListGiftByHotDealFragment;
import com.bellavio.aeon.customer.ui.home.gift.giftbycategory.ListGiftByCategoryFragment;
import com.bellavio.aeon.customer.ui.home.gift.home.GiftHomeFragment;
import com.bellavio.aeon.customer.ui.home.gift.my.MyGiftFragment;
import com.bellavio.aeon.customer.ui.home.gift.my.PopupFilterGiftCartFragment;
import com.bellavio.aeon.customer.ui.home.hot_deal.HotDealWithConditionFragment;
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.ViewAllHotDealFragment;
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.page_filter.DialogSortPrice;
import com.bellavio.aeon.customer.ui.home.loyalty.DetailLoyaltyFragment;
import com.bellavio.aeon.customer.ui.home.popup.giftdetail.PopupAddToGiftCartFragment;
import com.bellavio.aeon.customer.ui.home.popup.giftdetail.PopupReceiveGiftAlertFragment;
import com.bellavio.aeon.customer.ui.home.popup.region.PopupRegionFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonFragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.other.OtherFragment;
import com.bellavio.aeon.customer.ui.other.profile.choose.UpdateAvatarChooseFragment;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherContainerFragment;
import com.bellavio.aeon.customer.ui.voucher.add.number.AddVoucherNumberFragment;
import com.bellavio.aeon.customer.ui.voucher.add.otp.AddVoucherOtpFragment;
import com.bellavio.aeon.customer.ui.voucher.VoucherFragment;
import com.bellavio.aeon.customer.ui.voucher.detail.DetailVoucherGiftFragment;
import com.bellavio.aeon.customer.ui.voucher.gift.VoucherGiftFragment;
import com.bellavio.aeon.customer.ui.voucher.history.HistoryVoucherFragment;
import com.bellavio.aeon.customer.ui.voucher.my.VoucherMyNewFragment;
import com.bellavio.aeon.customer.ui.voucher.point.VoucherPointFragment;
import com.bellavio.aeon.customer.ui.voucher.use.UseVoucherItemsNewFragment;
import com.bellavio.aeon.customer.ui.voucher.use.number.UseVoucherNumberFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.bellavio.aeon.customer.jobs.ShoppingJobsTest.awaitFragment;
import static com.bellavio.aeon.customer.jobs.ShoppingJobsTest.clickRow;
import static com.bellavio.aeon.customer.jobs.ShoppingJobsTest.filterByPrice;
import static com.bellavio.aeon.customer.jobs.ShoppingJobsTest.listTexts;
import static com.bellavio.aeon.customer.jobs.ShoppingJobsTest.openShopping;
import static com.bellavio.aeon.customer.jobs.ShoppingJobsTest.rows;
import static com.bellavio.aeon.customer.jobs.ShoppingJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gift, hot-deal, voucher and points jobs from the app's start against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobsTest {

    // ---- gifts

    /**
     * The birthday-gift tile on the home opens the gifts of the member's region by category; a category lists
     * its gifts. The gifts' title opens the region popup with the member's region; picking another and confirming
     * lists that region's gifts.
     */
    @Test
    public void giftsByRegionAndCategory() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View gifts = openGifts(activity).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(gifts).contains("Tote bag"), 20000));
        assertTrue(AppHost.settle(() -> rows(gifts, R.id.recyclerIncentive) > 0, 5000));
        assertTrue(AppHost.texts(gifts).contains(activity.getString(R.string.shopping_gift_category_view_all)));
        clickRow(gifts, R.id.recyclerIncentive, 0);
        View list = awaitFragment(activity, ListGiftByCategoryFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(list, R.id.recyclerGifts) > 0, 15000));

        // the title opens the region popup once the main screen has been left and shown again
        activity.onBackPressed();
        AppHost.settle(() -> false, 800);
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment, 5000));
        View again = openGifts(activity).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(again).contains("Tote bag"), 20000));
        pickRegion(activity, "South", "North");
        assertTrue(AppHost.settle(() -> AppHost.texts(again).contains("Puzzle") && !AppHost.texts(again).contains("Tote bag"), 20000));
        // back to the seed's region for the tests after this one
        pickRegion(activity, "North", "South");
        assertTrue(AppHost.settle(() -> AppHost.texts(again).contains("Tote bag"), 20000));
        // a rotation while the region popup is shown rebuilds the app on its main screen; the popup stays, with the
        // member's region, and confirming closes it
        AppHost.click(activity, R.id.title_layout);
        awaitFragment(activity, PopupRegionFragment.class);
        ContainerActivity rebuilt = AppHost.recreate();
        assertTrue(AppHost.top(rebuilt) instanceof MainFragment);
        PopupRegionFragment kept = awaitFragment(rebuilt, PopupRegionFragment.class);
        assertTrue(AppHost.settle(() -> AppHost.texts(kept.requireView()).contains("South"), 5000));
        AppHost.settle(() -> false, 800);
        kept.requireView().findViewById(R.id.buttonConfirm).performClick();
        assertTrue(AppHost.settle(() -> AppHost.shown(rebuilt, PopupRegionFragment.class) == null, 10000));
    }

    /** Opens the gifts' region popup, which shows the member's region, picks another in its list and confirms. */
    private static void pickRegion(ContainerActivity activity, String shown, String name) throws Exception {
        AppHost.click(activity, R.id.title_layout);
        PopupRegionFragment region = awaitFragment(activity, PopupRegionFragment.class);
        assertTrue(AppHost.settle(() -> AppHost.texts(region.requireView()).contains(shown), 5000));
        assertTrue(AppHost.texts(region.requireView()).contains(activity.getString(R.string.label_confirm)));
        AppHost.settle(() -> false, 800);
        region.requireView().findViewById(R.id.contentCurrentRegion).performClick();
        RecyclerView regions = region.requireView().findViewById(R.id.recyclerRegion);
        assertTrue(AppHost.settle(() -> regions.getWidth() > 0 && AppHost.clickRow(regions, name), 5000));
        assertTrue(AppHost.settle(() -> AppHost.texts(region.requireView()).contains(name), 5000));
        AppHost.settle(() -> false, 800);
        region.requireView().findViewById(R.id.buttonConfirm).performClick();
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, PopupRegionFragment.class) == null, 10000));
    }


    /**
     * A gift's page shows its details and dates; adding it puts it in the member's gift cart, where it is received.
     */
    @Test
    public void giftDetailAddToGiftCartAndReceive() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View gifts = openGifts(activity).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(gifts).contains("Water bottle"), 20000));
        RecyclerView home = gifts.findViewById(R.id.recyclerGiftCategory).findViewById(R.id.recyclerGiftsFollowCategory);
        AppHost.tap(home.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.gift_view));
        View detail = awaitFragment(activity, GiftDetailFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(detail).contains("Member club")
                && detail.findViewById(R.id.receiveGift).isEnabled(), 15000));
        assertTrue(AppHost.texts(detail).stream().anyMatch(t -> t.contains("01/01/2026") && t.contains("31/12/2027")));
        // a gift on offer shows no count-down
        assertFalse(detail.findViewById(R.id.textHighlight).isShown());
        AppHost.settle(() -> false, 800);
        detail.findViewById(R.id.receiveGift).performClick();
        View added = awaitFragment(activity, PopupAddToGiftCartFragment.class).requireView();
        assertTrue(AppHost.texts(added).contains(activity.getString(R.string.gift_cart_added_message)));
        assertTrue(AppHost.texts(added).contains(activity.getString(R.string.label_gift_cart)));
        AppHost.settle(() -> false, 800);
        added.findViewById(R.id.agreeButton).performClick();
        View mine = awaitFragment(activity, MyGiftFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(mine).contains("Water bottle"), 15000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickText(mine.findViewById(R.id.recyclerMyGift), "Water bottle"));
        View gift = awaitFragment(activity, GiftDetailV2Fragment.class).requireView();
        assertTrue(AppHost.settle(() -> gift.findViewById(R.id.receiveGift).isEnabled(), 15000));
        AppHost.settle(() -> false, 800);
        gift.findViewById(R.id.receiveGift).performClick();
        View sure = awaitFragment(activity, PopupReceiveGiftAlertFragment.class).requireView();
        assertTrue(AppHost.texts(sure).contains(activity.getString(R.string.receive_gift_alert_message)));
        assertTrue(AppHost.texts(sure).contains(activity.getString(R.string.label_collect_gift)));
        AppHost.settle(() -> false, 800);
        sure.findViewById(R.id.agreeButton).performClick();
        assertTrue(AppHost.settle(() -> !gift.findViewById(R.id.receiveGift).isEnabled(), 15000));
    }

    /**
     * The member's gifts are listed; filtering by a status ("collected") keeps only the gifts in it; a gift opens
     * its detail, which shows it collected and its dates.
     */
    @Test
    public void myGiftsFilterAndDetail() throws Exception {
        ContainerActivity activity = launchOwner();
        openGifts(activity);
        AppHost.click(activity, R.id.imageRight);
        View mine = awaitFragment(activity, MyGiftFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(mine).contains("Colouring book"), 15000));
        // by type: she holds no voucher, and her gifts are gifts
        AppHost.tap(mine.findViewById(R.id.selectedCategoryLayout));
        clickRow(awaitFragment(activity, PopupFilterGiftCartFragment.class).requireView(), R.id.recyclerFilter, 2);
        assertTrue(AppHost.settle(() -> !AppHost.texts(mine).contains("Colouring book"), 15000));
        AppHost.tap(mine.findViewById(R.id.selectedCategoryLayout));
        clickRow(awaitFragment(activity, PopupFilterGiftCartFragment.class).requireView(), R.id.recyclerFilter, 1);
        assertTrue(AppHost.settle(() -> AppHost.texts(mine).contains("Colouring book"), 15000));
        AppHost.tap(mine.findViewById(R.id.selectedStatusLayout));
        View filter = awaitFragment(activity, PopupFilterGiftCartFragment.class).requireView();
        clickRow(filter, R.id.recyclerFilter, 2);
        assertTrue(AppHost.settle(() -> !AppHost.texts(mine).contains("Tote bag") && AppHost.texts(mine).contains("Colouring book"), 15000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickText(mine.findViewById(R.id.recyclerMyGift), "Colouring book"));
        View detail = awaitFragment(activity, GiftDetailV2Fragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(detail).contains(activity.getString(R.string.used_gift)), 15000));
        // nor the count-down nor the barcode of a gift still to collect
        assertFalse(detail.findViewById(R.id.textHighlight).isShown() || detail.findViewById(R.id.ivQrCode).isShown());
        assertTrue(AppHost.texts(detail).stream().anyMatch(t -> t.contains("01/01/2026") && t.contains("31/12/2027")));
        // a rotation on the gift's page rebuilds the app on its main screen
        ContainerActivity rebuilt = AppHost.recreate();
        assertTrue(AppHost.top(rebuilt) instanceof MainFragment);
    }

    // ---- hot deals

    /**
     * A running deal on the shopping home shows its dates and opens the deal's events; past five sale
     * products "more" lists all its products, which sort by price and filter by a price range.
     */
    @Test
    public void hotDealEventsAndProducts() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View home = openShopping(activity).requireView();
        assertTrue(AppHost.settle(() -> rows(home, R.id.rvHotDeal) > 0, 40000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.texts(home.findViewById(R.id.rvHotDeal)).stream().anyMatch(t -> t.contains("01/01/2026") && t.contains("31/12/2027")));
        assertTrue(AppHost.clickText(home.findViewById(R.id.rvHotDeal), "Spring deal"));
        View deal = awaitFragment(activity, HotDealWithConditionFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(deal).contains("Spring deal"), 15000));
        RecyclerView events = deal.findViewById(R.id.rvHotDeals);
        AppHost.settle(() -> false, 800);
        // the deal's screen lists this deal alone
        assertEquals(1, events.getAdapter().getItemCount());
        View row = events.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(activity.getString(R.string.shopping_category_see_more), text(row, R.id.tvHotReadMore));
        AppHost.tap(row.findViewById(R.id.tvHotReadMore));
        View all = awaitFragment(activity, ViewAllHotDealFragment.class).requireView();
        // The sort tabs and the filter read their names.
        assertEquals(java.util.Arrays.asList(activity.getString(R.string.shopping_sort_newest), activity.getString(R.string.shopping_sort_best_selling),
                        activity.getString(R.string.shopping_sort_price), activity.getString(R.string.shopping_filter)),
                java.util.Arrays.asList(text(all, R.id.tvNewest), text(all, R.id.tvBestSell), text(all, R.id.tvPrice), text(all, R.id.tvSearchManager)));
        ViewPager pages = all.findViewById(R.id.vpFilterProduct);
        // the full list: the main product and the sale product past the five the deal's row shows
        assertTrue(AppHost.settle(() -> listTexts(page(pages), R.id.rvProduct).containsAll(java.util.Arrays.asList("Mango", "Cutting board")), 15000));
        AppHost.tap(all.findViewById(R.id.rlPrice));
        View sort = awaitFragment(activity, DialogSortPrice.class).requireView();
        AppHost.tap(sort.findViewById(R.id.tvLowPrice));
        List<String> byPrice = java.util.Arrays.asList("Morning glory", "Tomatoes", "Dragon fruit", "Mango", "Cutting board", "Chef knife", "Frying pan");
        assertTrue(AppHost.settle(() -> pages.getCurrentItem() == 2 && listTexts(page(pages), R.id.rvProduct).stream()
                .filter(byPrice::contains).collect(java.util.stream.Collectors.toList()).equals(byPrice), 15000));
        // A price range keeps the deal's products priced in it, and one that holds none of them says so.
        filterByPrice(activity, "20000", "40000");
        assertTrue(AppHost.settle(() -> listTexts(page(pages), R.id.rvProduct).stream().filter(byPrice::contains).sorted()
                .collect(java.util.stream.Collectors.toList()).equals(java.util.Arrays.asList("Dragon fruit", "Mango", "Tomatoes")), 15000));
        filterByPrice(activity, "1", "2");
        assertTrue(AppHost.settle(() -> AppHost.texts(page(pages)).contains(activity.getString(R.string.empty_products)), 15000));
        // With the range cleared, a size keeps the products made in that size.
        AppHost.click(activity, R.id.llSearchManager);
        AppHost.click(activity, R.id.btnRemove);
        assertTrue(AppHost.settle(() -> listTexts(all, R.id.rvFilterSize).contains("28 cm"), 15000));
        assertTrue(AppHost.clickRow(all.findViewById(R.id.rvFilterSize), "28 cm"));
        AppHost.click(activity, R.id.btnAccept);
        assertTrue(AppHost.settle(() -> listTexts(page(pages), R.id.rvProduct).stream().filter(byPrice::contains)
                .collect(java.util.stream.Collectors.toList()).equals(java.util.Arrays.asList("Frying pan")), 15000));
        // A rotation on the products' screen, over the deal's screen, with the price sort open, rebuilds the app.
        AppHost.tap(all.findViewById(R.id.rlPrice));
        awaitFragment(activity, DialogSortPrice.class);
        ContainerActivity rebuilt = AppHost.recreate();
        assertTrue(AppHost.top(rebuilt) instanceof MainFragment);
    }

    /**
     * A gift deal lists the gifts it gives.
     */
    @Test
    public void giftsOfAHotDeal() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View home = openShopping(activity).requireView();
        assertTrue(AppHost.settle(() -> rows(home, R.id.rvHotDeal) > 0, 40000));
        RecyclerView deals = home.findViewById(R.id.rvHotDeal);
        AppHost.settle(() -> false, 800);
        for (int i = 0; i < deals.getAdapter().getItemCount() && !AppHost.clickText(deals, "Gift week"); i++) {
            deals.scrollToPosition(i);
            AppHost.settle(() -> false, 300);
        }
        View deal = awaitFragment(activity, HotDealWithConditionFragment.class).requireView();
        RecyclerView events = deal.findViewById(R.id.rvHotDeals);
        assertTrue(AppHost.settle(() -> rows(deal, R.id.rvHotDeals) > 0, 15000));
        AppHost.settle(() -> false, 800);
        // this deal alone, its first gift in its gift list and not offered as a product
        assertEquals(1, events.getAdapter().getItemCount());
        View row = events.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppHost.texts(row.findViewById(R.id.rvHotProduct)).contains("Cooler bag"));
        assertEquals(activity.getString(R.string.shopping_category_see_more), text(row, R.id.tvHotReadMore));
        // past five gifts, "more" lists all six the deal gives
        AppHost.tap(row.findViewById(R.id.tvHotReadMore));
        View gifts = awaitFragment(activity, ListGiftByHotDealFragment.class).requireView();
        assertTrue(AppHost.settle(() -> listTexts(gifts, R.id.rvGiftByHotDeal).containsAll(java.util.Arrays.asList(
                "Cooler bag", "Apron", "Picnic mat", "Umbrella", "Keyring", "Notebook")), 15000));
    }

    // ---- vouchers

    /**
     * The voucher tab shows the member's points and what a voucher costs, with the redeem button in view on a
     * phone's screen; the history lists redeemed and used vouchers.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pointsVoucherTypesAndHistory() throws Exception {
        ContainerActivity activity = launchOwner();
        openTab(activity, R.id.action_voucher);
        View point = awaitFragment(activity, VoucherPointFragment.class).requireView();
        assertTrue(AppHost.settle(() -> String.valueOf(((TextView) point.findViewById(R.id.textPoint)).getText()).matches("[0-9.,]+")
                && point.findViewById(R.id.buttonAddVoucher).isEnabled(), 15000));
        assertEquals(activity.getString(R.string.AVN_TITLE), text(point, R.id.textTitlePoints));
        // the vouchers the points buy are of the 300 points the "needed" line reckons a voucher with
        assertTrue(AppHost.settle(() -> text(point, R.id.textCount).equals(String.valueOf(number(point.findViewById(R.id.textPoint)) / 300)), 5000));
        assertFalse(((ProgressBar) point.findViewById(R.id.progressScore)).isIndeterminate());
        View redeem = point.findViewById(R.id.buttonAddVoucher);
        Rect inView = new Rect();
        assertTrue(AppHost.settle(() -> redeem.getVisibility() == View.VISIBLE && redeem.getGlobalVisibleRect(inView)
                && inView.height() == redeem.getHeight(), 15000));
        AppHost.click(activity, R.id.imageRight);
        View history = awaitFragment(activity, HistoryVoucherFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(history, R.id.recyclerVoucher) > 0, 15000));
        assertTrue(AppHost.texts(history).contains(activity.getString(R.string.history_title_redeemvoucher)));
        // the seed's first redeem, the oldest row: the points it took and the voucher's value, 300 x 100
        RecyclerView lines = history.findViewById(R.id.recyclerVoucher);
        lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
        String first = activity.getString(R.string.history_title_redeemvouchercontent, "300", "1", "30000" + activity.getString(R.string.money_unit));
        assertTrue(AppHost.settle(() -> listTexts(history, R.id.recyclerVoucher).contains(first), 5000));
        // opened again, the rows shown ask for the page past them; pulled down while that page loads, the history
        // still lists the member's rows
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment, 5000));
        AppHost.settle(() -> false, 800);
        AppHost.top(activity).requireView().findViewById(R.id.imageRight).performClick();
        View again = awaitFragment(activity, HistoryVoucherFragment.class).requireView();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener.get(again.findViewById(R.id.swipeVoucher));
        boolean[] pulled = {false, false};
        ((RecyclerView) again.findViewById(R.id.recyclerVoucher)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                if (!pulled[0] && list.getAdapter().getItemCount() > 1) {
                    pulled[0] = true;
                    list.post(() -> list.post(() -> {
                        pull.onRefresh();
                        pulled[1] = true;
                    }));
                }
            }
        });
        assertTrue(AppHost.settle(() -> pulled[1], 10000));
        assertTrue(AppHost.settle(() -> listTexts(again, R.id.recyclerVoucher).contains(first), 10000));
    }

    /**
     * The member picks how many vouchers to redeem (here one of the five the points allow); confirmed by the
     * OTP sent to the member's phone, the redeem takes that many vouchers' points, the oldest first (those due to
     * expire), and adds them to "my vouchers", each at the value its type names (its points x 100).
     */
    @Test
    public void redeemPointsForVoucherWithOtp() throws Exception {
        ContainerActivity activity = launchOwner();
        openTab(activity, R.id.action_voucher);
        View point = awaitFragment(activity, VoucherPointFragment.class).requireView();
        TextView shownPoints = point.findViewById(R.id.textPoint);
        assertTrue(AppHost.settle(() -> point.findViewById(R.id.buttonAddVoucher).isEnabled(), 15000));
        long before = number(shownPoints);
        // the member's oldest points fall due on a day still ahead
        String due = activity.getString(R.string.voucher_point_expires_next_time, "100", "");
        assertTrue(AppHost.settle(() -> text(point, R.id.textPointExpired).startsWith(due), 15000));
        assertFalse(java.time.LocalDate.parse(text(point, R.id.textPointExpired).substring(due.length()),
                java.time.format.DateTimeFormatter.ofPattern(activity.getString(R.string.date_format))).isBefore(java.time.LocalDate.now()));
        View mine = awaitFragment(activity, VoucherMyNewFragment.class).requireView();
        assertTrue(AppHost.settle(() -> mine.findViewById(R.id.buttonUseVoucher).isEnabled(), 15000));
        int held = rows(mine, R.id.recyclerMyVoucher);
        AppHost.tap(point.findViewById(R.id.buttonAddVoucher));
        View number = awaitFragment(activity, AddVoucherNumberFragment.class).requireView();
        // the type names its value, 300 points' worth (300 x 100)
        assertEquals(activity.getString(R.string.popup_redeemvoucher_title_limit, "5",
                "Voucher 30,000" + activity.getString(R.string.popup_redeemvoucher_money_unit)), text(number, R.id.textCountVoucher));
        AppHost.tap(number.findViewById(R.id.layoutNumber));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker != null && picker.isShowing());
        RecyclerView counts = picker.getContentView().findViewById(R.id.rclVoucher);
        assertTrue(AppHost.settle(() -> AppHost.texts(counts).equals(List.of("1", "2", "3", "4", "5")), 5000));
        assertTrue(AppHost.clickRow(counts, "1"));
        AppHost.tap(number.findViewById(R.id.buttonGetVoucher));
        View confirm = awaitFragment(activity, DialogTwoButtonFragment.class).requireView();
        String sent = AppHost.lastCode("OTP for 0901234567: ");
        AppHost.tap(confirm.findViewById(R.id.buttonConfirmContent));
        View otp = awaitFragment(activity, AddVoucherOtpFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.lastCode("OTP for 0901234567: ") != null
                && !AppHost.lastCode("OTP for 0901234567: ").equals(sent), 10000));
        ((OtpView) otp.findViewById(R.id.otpView)).setOTP(AppHost.lastCode("OTP for 0901234567: "));
        AppHost.tap(otp.findViewById(R.id.buttonConfirm));
        assertTrue(AppHost.settle(() -> number(shownPoints) < before, 20000));
        assertEquals(before - 300, number(shownPoints));
        assertEquals(View.GONE, point.findViewById(R.id.textPointExpired).getVisibility());
        // in "my vouchers" the new voucher reads the type's value, and the total sums the values the rows read
        TabLayout tabs = awaitFragment(activity, VoucherFragment.class).requireView().findViewById(R.id.tabLayout);
        AppHost.tap(tabs.getTabAt(1).view);
        assertTrue(AppHost.settle(() -> mine.findViewById(R.id.textGuide).isShown() && rows(mine, R.id.recyclerMyVoucher) == held + 1, 15000));
        RecyclerView list = mine.findViewById(R.id.recyclerMyVoucher);
        long total = rowValues(list).stream().mapToLong(Long::longValue).sum();
        String unit = activity.getString(R.string.money_unit);
        assertEquals("Voucher 30,000" + unit, text(list.getChildAt(list.getChildCount() - 1), R.id.textValue));
        assertEquals(activity.getString(R.string.my_voucher_title_total_value_voucher, String.valueOf(held + 1), StringUtil.getNumberText(total)) + unit,
                text(mine, R.id.textGuide));
        // rebuilt in a new process, which holds no voucher type, while the redeem dialog is open: its count page
        // and its OTP page still answer, and cancelling both closes it
        AppHost.tap(tabs.getTabAt(0).view);
        AppHost.tap(point.findViewById(R.id.buttonAddVoucher));
        awaitFragment(activity, AddVoucherNumberFragment.class);
        AddVoucherContainerFragment.types = null;
        AddVoucherContainerFragment.currentType = null;
        ContainerActivity rebuilt = AppHost.recreate();
        AppHost.tap(awaitFragment(rebuilt, AddVoucherNumberFragment.class).requireView().findViewById(R.id.buttonGetVoucher));
        AppHost.tap(awaitFragment(rebuilt, DialogTwoButtonFragment.class).requireView().findViewById(R.id.buttonConfirmContent));
        AppHost.tap(awaitFragment(rebuilt, AddVoucherOtpFragment.class).requireView().findViewById(R.id.buttonCancel));
        AppHost.tap(awaitFragment(rebuilt, AddVoucherNumberFragment.class).requireView().findViewById(R.id.buttonCancel));
        assertTrue(AppHost.settle(() -> AppHost.shown(rebuilt, AddVoucherNumberFragment.class) == null, 5000));
    }

    /**
     * At the till the member picks a voucher, shows its barcode and, once scanned, marks it used: it leaves
     * "my vouchers". "My vouchers", the till and the history read each voucher at one value.
     */
    @Test
    public void useMyVoucherAtTheTill() throws Exception {
        ContainerActivity activity = launchOwner();
        openTab(activity, R.id.action_voucher);
        TabLayout tabs = awaitFragment(activity, VoucherFragment.class).requireView().findViewById(R.id.tabLayout);
        AppHost.tap(tabs.getTabAt(1).view);
        VoucherMyNewFragment my = awaitFragment(activity, VoucherMyNewFragment.class);
        View mine = my.requireView();
        assertTrue(AppHost.settle(() -> mine.findViewById(R.id.buttonUseVoucher).isEnabled() && mine.findViewById(R.id.textGuide).isShown(), 20000));
        // the values the rows of "my vouchers" read, in the order the till takes the vouchers
        RecyclerView list = mine.findViewById(R.id.recyclerMyVoucher);
        List<Long> values = rowValues(list);
        assertFalse(values.isEmpty());
        String unit = activity.getString(R.string.money_unit);
        assertEquals(activity.getString(R.string.my_voucher_title_total_value_voucher, String.valueOf(values.size()),
                StringUtil.getNumberText(values.stream().mapToLong(Long::longValue).sum())) + unit, text(mine, R.id.textGuide));
        AppHost.tap(mine.findViewById(R.id.buttonUseVoucher));
        View count = awaitFragment(activity, UseVoucherNumberFragment.class).requireView();
        AppHost.tap(count.findViewById(R.id.buttonConfirm));
        View till = awaitFragment(activity, UseVoucherItemsNewFragment.class).requireView();
        // the till's total runs over the vouchers shown so far, each at the value its row read
        int shown = 0;
        long total = 0;
        while (AppHost.top(activity) instanceof UseVoucherItemsNewFragment) {
            assertTrue(AppHost.settle(() -> till.findViewById(R.id.buttonDone).getVisibility() == View.VISIBLE
                    || !(AppHost.top(activity) instanceof UseVoucherItemsNewFragment), 15000));
            AppHost.settle(() -> false, 800);
            assertTrue(till.findViewById(R.id.imageBarcode).getWidth() > till.getWidth() / 2);
            assertEquals(activity.getString(R.string.popup_scanvoucher_notscan_button_back), text(till, R.id.textBack));
            if (AppHost.top(activity) instanceof UseVoucherItemsNewFragment) {
                total += values.get(shown++);
                assertEquals(activity.getString(R.string.use_voucher_title_items, shown + "/" + values.size(), StringUtil.getNumberText(total) + unit),
                        text(till, R.id.textGuide));
                AppHost.tap(till.findViewById(R.id.buttonDone));
            }
            AppHost.settle(() -> false, 1500);
        }
        assertEquals(values.size(), shown);
        AppHost.click(activity, R.id.imageRight);
        View history = awaitFragment(activity, HistoryVoucherFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(history).contains(activity.getString(R.string.history_title_usevoucher)), 15000));
        // a row holds no blank staff line
        assertFalse(history.findViewById(R.id.textStaffId).isShown());
        // a use row names each used voucher at the value its row read
        List<String> lines = listTexts(history, R.id.recyclerVoucher);
        for (long value : values) {
            assertTrue(lines.toString(), lines.contains(activity.getString(R.string.history_title_usevouchercontent, "1", StringUtil.getNumberText(value) + unit)));
        }
    }

    /**
     * A hot-deal gift voucher shows its barcode; finishing at the till uses it and it leaves the gift vouchers.
     */
    @Test
    public void hotDealGiftVoucherIsUsed() throws Exception {
        ContainerActivity activity = launchOwner();
        openTab(activity, R.id.action_voucher);
        TabLayout tabs = awaitFragment(activity, VoucherFragment.class).requireView().findViewById(R.id.tabLayout);
        AppHost.settle(() -> false, 800);
        tabs.getTabAt(2).select();
        View gifts = awaitFragment(activity, VoucherGiftFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(gifts, R.id.rvVoucher) > 0, 20000));
        int before = rows(gifts, R.id.rvVoucher);
        assertTrue(AppHost.texts(gifts).contains(activity.getString(R.string.android_voucher_expiration_date, "31/12/2027")));
        ((RecyclerView) gifts.findViewById(R.id.rvVoucher)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnVoucher).performClick();
        View detail = awaitFragment(activity, DetailVoucherGiftFragment.class).requireView();
        assertTrue(AppHost.settle(() -> String.valueOf(((TextView) detail.findViewById(R.id.tvBarCodeId)).getText()).startsWith("HD-"), 10000));
        assertTrue(AppHost.settle(() -> detail.findViewById(R.id.ivBarCode).getWidth() > detail.getWidth() / 2, 5000));
        AppHost.settle(() -> false, 800);
        detail.findViewById(R.id.btnFinish).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.settle(() -> rows(gifts, R.id.rvVoucher) == before - 1, 15000));
        assertTrue(AppHost.settle(() -> !(AppHost.top(activity) instanceof DetailVoucherGiftFragment), 5000));
    }

    // ---- points

    /**
     * The member sends a bill photo with its mall, till number and date; the bill is taken and shows in the
     * bill history.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void earnPointsWithABillPhoto() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openTab(activity, R.id.action_other);
        AppHost.settle(() -> false, 1000);
        awaitFragment(activity, OtherFragment.class).requireView().findViewById(R.id.itemAccumulateRegister).performClick();
        AccumulateRegisterFragment register = awaitFragment(activity, AccumulateRegisterFragment.class);
        View form = register.requireView();
        HintSpinner malls = form.findViewById(R.id.spinnerStore);
        assertTrue(AppHost.settle(() -> malls.getAdapter() != null && malls.getAdapter().getCount() > 1, 15000));
        assertTrue(form.findViewById(R.id.layoutError).getVisibility() != View.VISIBLE);
        List<Branch> shown = ((SpinnerStoreAdapter) malls.getAdapter()).getData();
        for (int i = 0; i < shown.size(); i++) if (shown.get(i).code == 1001) malls.setSelection(i + malls.getAdapter().getCount() - shown.size());
        ((EditText) form.findViewById(R.id.edt_input_transaction)).setText("TX1001-0002");
        AppHost.settle(() -> false, 800);
        form.findViewById(R.id.edt_input_shopping_date).performClick();
        AppHost.settle(() -> false, 300);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 0, 11);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();

        AppHost.settle(() -> false, 800);
        form.findViewById(R.id.imageCamera).performClick();
        View choose = awaitFragment(activity, UpdateAvatarChooseFragment.class).requireView();
        // the member picks the photo from the popup's gallery choice
        AppHost.tap(choose.findViewById(R.id.chooseGallery));
        AppHost.settle(() -> false, 500);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker opened", picker);
        File photo = File.createTempFile("bill", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(AppHost.settle(() -> form.findViewById(R.id.buttonAddVoucher).isEnabled(), 15000));
        AppHost.settle(() -> false, 800);
        form.findViewById(R.id.buttonAddVoucher).performClick();
        assertTrue(AppHost.settle(() -> !register.isAdded(), 15000));
        // the member reads that the bill was sent, in a popup as wide as a dialog
        View sent = awaitFragment(activity, PopupErrorFragment.class).requireView();
        assertTrue(AppHost.texts(sent).contains(activity.getString(R.string.SUBMIT_INVOICE_SUCCESS)));
        TextView message = sent.findViewById(R.id.textGuide);
        assertTrue(AppHost.settle(() -> sent.getWidth() > activity.getWindow().getDecorView().getWidth() / 2 && message.getLayout() != null
                && message.getLayout().getHeight() <= message.getHeight() - message.getTotalPaddingTop() - message.getTotalPaddingBottom(), 5000));
        AppHost.settle(() -> false, 800);
        sent.findViewById(R.id.buttonConfirm).performClick();
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, PopupErrorFragment.class) == null, 5000));

        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment, 5000));
        AppHost.settle(() -> false, 800);
        AppHost.otherTab(activity).requireView().findViewById(R.id.itemAccumulateHistory).performClick();
        View history = awaitFragment(activity, AccumulatePointsHistoryFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(history).contains("TX1001-0002"), 15000));
    }

    /**
     * A member who adds the photo, the date and the mall first and types the till number last can send the bill.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void billPhotoWithTheTillNumberTypedLast() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openTab(activity, R.id.action_other);
        AppHost.settle(() -> false, 1000);
        awaitFragment(activity, OtherFragment.class).requireView().findViewById(R.id.itemAccumulateRegister).performClick();
        View form = awaitFragment(activity, AccumulateRegisterFragment.class).requireView();
        HintSpinner malls = form.findViewById(R.id.spinnerStore);
        assertTrue(AppHost.settle(() -> malls.getAdapter() != null && malls.getAdapter().getCount() > 1, 15000));
        form.findViewById(R.id.imageCamera).performClick();
        AppHost.tap(awaitFragment(activity, UpdateAvatarChooseFragment.class).requireView().findViewById(R.id.chooseGallery));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File photo = File.createTempFile("bill", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the photo is shown and read
        assertTrue(AppHost.settle(() -> form.findViewById(R.id.imageMain).isShown() && !form.findViewById(R.id.layoutLoading).isShown(), 15000));
        AppHost.settle(() -> false, 800);
        form.findViewById(R.id.edt_input_shopping_date).performClick();
        AppHost.settle(() -> false, 300);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 0, 10);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        List<Branch> shown = ((SpinnerStoreAdapter) malls.getAdapter()).getData();
        for (int i = 0; i < shown.size(); i++) if (shown.get(i).code == 1001) malls.setSelection(i + malls.getAdapter().getCount() - shown.size());
        AppHost.settle(() -> false, 800);
        ((EditText) form.findViewById(R.id.edt_input_transaction)).setText("TX1001-0001");
        assertTrue(AppHost.settle(() -> form.findViewById(R.id.buttonAddVoucher).isEnabled(), 5000));
        form.findViewById(R.id.buttonAddVoucher).performClick();
        View sent = awaitFragment(activity, PopupErrorFragment.class).requireView();
        assertTrue(AppHost.texts(sent).contains(activity.getString(R.string.SUBMIT_INVOICE_SUCCESS)));
    }

    /**
     * The bill history shows the member's bills with their states; a bill opens its detail.
     */
    @Test
    public void billHistoryAndDetail() throws Exception {
        ContainerActivity activity = launchOwner();
        openTab(activity, R.id.action_other);
        AppHost.settle(() -> false, 1000);
        awaitFragment(activity, OtherFragment.class).requireView().findViewById(R.id.itemAccumulateHistory).performClick();
        View history = awaitFragment(activity, AccumulatePointsHistoryFragment.class).requireView();
        // no retry block while the bills load
        assertTrue(history.findViewById(R.id.layoutError).getVisibility() != View.VISIBLE);
        assertTrue(AppHost.settle(() -> AppHost.texts(history).contains("TX1002-0001"), 15000));
        assertFalse(history.findViewById(R.id.viewPager).isShown());
        assertTrue(AppHost.texts(history).stream().anyMatch(t -> t.equalsIgnoreCase(DateUtils.getSimpleDateMMYY("2026-01-12T00:00:00"))));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickText(history, "TX1002-0001"));
        View detail = awaitFragment(activity, AccumulatePointsDetail.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(detail).contains("TX1002-0001"), 10000));
        assertTrue(AppHost.texts(detail).contains(activity.getString(R.string.label_bill_number)));
    }

    /**
     * The sales history lists, under its month, each purchase with the points it earned and its date.
     */
    @Test
    public void pointAndSalesHistory() throws Exception {
        ContainerActivity activity = launchOwner();
        openTab(activity, R.id.action_other);
        AppHost.settle(() -> false, 1000);
        awaitFragment(activity, OtherFragment.class).requireView().findViewById(R.id.itemSalesTransactionsHistory).performClick();
        View history = awaitFragment(activity, SalesTransactionsHistoryFragment.class).requireView();
        String date = DateUtils.getSimpleDateSaleTransaction("2026-01-12T18:00:00", true);
        assertTrue(AppHost.settle(() -> AppHost.texts(history).contains(date), 30000));
        assertTrue(AppHost.texts(history).stream().anyMatch(t -> t.equalsIgnoreCase(DateUtils.getSimpleDateMMYY("2026-01-12T18:00:00"))));
        // the points read as a number and its unit
        assertTrue(AppHost.texts(history).contains("98 " + activity.getString(R.string.TOTAL_POINT_END)));
        // the working screen shows no retry block
        assertFalse(AppHost.texts(history).contains(activity.getString(R.string.label_retry)));
    }

    /**
     * A new member, who has sent no bill and bought nothing, reads in the bill history and in the sales
     * history, in the page's empty panel, that there is none yet.
     */
    @Test
    public void billAndSalesHistoryOfANewMember() throws Exception {
        // the member signed up on another device
        AccountJobsTest.signedUpMember("0933000025", "Hoa12345", "Hoa Pham", "hoa25@example.com");
        ContainerActivity activity = AppHost.launch();
        AccountJobsTest.logInOnNewDevice(activity, "0933000025", "Hoa12345");
        String none = activity.getString(R.string.message_content_empty_history);
        AppHost.tap(AppHost.otherTab(activity).requireView().findViewById(R.id.itemAccumulateHistory));
        View bills = awaitFragment(activity, AccumulatePointsHistoryFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(bills.findViewById(R.id.layoutEmpty)).contains(none), 15000));
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment, 5000));
        AppHost.tap(AppHost.otherTab(activity).requireView().findViewById(R.id.itemSalesTransactionsHistory));
        View sales = awaitFragment(activity, SalesTransactionsHistoryFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(sales.findViewById(R.id.layoutEmpty)).contains(none), 15000));
    }

    /**
     * The home shows the member's stamp card at the member's mall (not another member's); "more" opens the
     * programme's page.
     */
    @Test
    public void loyaltyStamps() throws Exception {
        // a new process holds no member's profile from an earlier test (ProfileCache outlives the Application here)
        ProfileCache.Companion.getInstance().setProfile(null);
        ContainerActivity activity = AppHost.launchLoggedIn();
        View home = awaitFragment(activity, HomeFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(home).contains("3/10"), 20000));
        assertFalse(AppHost.texts(home).contains("7/8"));
        AppHost.tap(home.findViewById(R.id.llMore));
        awaitFragment(activity, DetailLoyaltyFragment.class);
        // the banner's button opens it too
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment, 5000));
        AppHost.tap(home.findViewById(R.id.rlButtonNext));
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof DetailLoyaltyFragment, 5000));
        // a rotation on the programme's page rebuilds the app on its main screen
        ContainerActivity rebuilt = AppHost.recreate();
        assertTrue(AppHost.top(rebuilt) instanceof MainFragment);
    }

    // ---- how a member moves through the screens

    /** Launches the app and logs in the member who owns most vouchers, bills and gifts, by OTP on a new device. */
    private static ContainerActivity launchOwner() throws Exception {
        ContainerActivity activity = AppHost.launch();
        if (AppHost.top(activity) instanceof MainFragment) return activity;
        AppHost.click(activity, R.id.btn_login);
        AppHost.settle(() -> AppHost.top(activity) instanceof LoginVer2Fragment, 5000);
        AppHost.type(activity, R.id.editPhone, "0901234567");
        AppHost.type(activity, R.id.editPassword, "Lan12345");
        AppHost.click(activity, R.id.btn_login);
        Object[] asked = new Object[1];
        AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment
                || (asked[0] = AppHost.shown(activity, DialogTwoButtonFragment.class)) != null, 15000);
        if (!(AppHost.top(activity) instanceof MainFragment)) {
            ((DialogTwoButtonFragment) asked[0]).requireView().findViewById(R.id.buttonConfirmContent).performClick();
            AppHost.settle(() -> AppHost.top(activity) instanceof LoginOtpFragment, 10000);
            ((OtpView) AppHost.top(activity).requireView().findViewById(R.id.otpView)).setOTP(AppHost.lastCode("OTP for 0901234567: "));
            AppHost.click(activity, R.id.btn_confirm_register);
        }
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment, 20000));
        AppHost.settle(() -> false, 1000);
        return activity;
    }

    /** The values the shown rows of "my vouchers" read, top to bottom. */
    private static List<Long> rowValues(RecyclerView list) {
        List<Long> values = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView value = list.getChildAt(i).findViewById(R.id.textValue);
            if (value != null) values.add(number(value));
        }
        return values;
    }

    private static long number(TextView view) {
        String digits = String.valueOf(view.getText()).replaceAll("[^0-9]", "");
        return digits.isEmpty() ? -1 : Long.parseLong(digits);
    }

    private static GiftHomeFragment openGifts(ContainerActivity activity) throws Exception {
        View home = awaitFragment(activity, HomeFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(home).contains("Birthday gift"), 20000));
        AppHost.settle(() -> false, 800);
        assertTrue(AppHost.clickRow(home.findViewById(R.id.recyclerIncentive), "Birthday gift"));
        return awaitFragment(activity, GiftHomeFragment.class);
    }

    /** The page a pager shows. */
    private static View page(ViewPager pager) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
    }

    private static void openTab(ContainerActivity activity, int item) {
        BottomNavigationView bar = AppHost.top(activity).requireView().findViewById(R.id.bottom_navigation);
        bar.setSelectedItemId(item);
    }
}
