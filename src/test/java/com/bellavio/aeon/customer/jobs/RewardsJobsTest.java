package com.bellavio.aeon.customer.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints.AccumulatePointsHistoryFragment;
import com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints.AccumulateRegisterFragment;
import com.bellavio.aeon.customer.apoint.presentation.ui.shoppingpointhistory.SalesTransactionsHistoryFragment;
import com.bellavio.aeon.customer.customview.HintSpinner;
import com.bellavio.aeon.customer.customview.OtpView;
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
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonFragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.other.OtherFragment;
import com.bellavio.aeon.customer.ui.other.profile.choose.UpdateAvatarChooseFragment;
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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.bellavio.aeon.customer.jobs.ShoppingJobsTest.awaitFragment;
import static com.bellavio.aeon.customer.jobs.ShoppingJobsTest.clickRow;
import static com.bellavio.aeon.customer.jobs.ShoppingJobsTest.openShopping;
import static com.bellavio.aeon.customer.jobs.ShoppingJobsTest.rows;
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
     * G1: the birthday-gift tile on the home opens the gifts of the member's region by category; a category lists
     * its gifts.
     */
    @Test
    public void giftsByRegionAndCategory() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View gifts = openGifts(activity).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(gifts).contains("Tote bag"), 20000));
        assertTrue(AppHost.settle(() -> rows(gifts, R.id.recyclerIncentive) > 0, 5000));
        clickRow(gifts, R.id.recyclerIncentive, 0);
        View list = awaitFragment(activity, ListGiftByCategoryFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(list, R.id.recyclerGifts) > 0, 15000));
    }


    /**
     * G3: the member's gifts are listed; filtering by a status keeps only the gifts in it; a gift opens its detail.
     */
    @Test
    public void myGiftsFilterAndDetail() throws Exception {
        ContainerActivity activity = launchOwner();
        openGifts(activity);
        AppHost.click(activity, R.id.imageRight);
        View mine = awaitFragment(activity, MyGiftFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(mine).contains("Colouring book"), 15000));
        AppHost.settle(() -> false, 800);
        mine.findViewById(R.id.selectedStatusLayout).performClick();
        View filter = awaitFragment(activity, PopupFilterGiftCartFragment.class).requireView();
        clickRow(filter, R.id.recyclerFilter, 1);
        assertTrue(AppHost.settle(() -> !AppHost.texts(mine).contains("Colouring book") && AppHost.texts(mine).contains("Tote bag"), 15000));
        clickText(mine, R.id.recyclerMyGift, "Tote bag");
        View detail = awaitFragment(activity, GiftDetailV2Fragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(detail).contains("Member club"), 15000));
    }

    // ---- hot deals

    // ---- vouchers

    /**
     * V1: the voucher tab shows the member's points and what a voucher costs; the history lists redeemed and used
     * vouchers.
     */
    @Test
    public void pointsVoucherTypesAndHistory() throws Exception {
        ContainerActivity activity = launchOwner();
        openTab(activity, R.id.action_voucher);
        View point = awaitFragment(activity, VoucherPointFragment.class).requireView();
        assertTrue(AppHost.settle(() -> String.valueOf(((TextView) point.findViewById(R.id.textPoint)).getText()).matches("[0-9.,]+")
                && point.findViewById(R.id.buttonAddVoucher).isEnabled(), 15000));
        AppHost.click(activity, R.id.imageRight);
        View history = awaitFragment(activity, HistoryVoucherFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(history, R.id.recyclerVoucher) > 0, 15000));
        assertTrue(AppHost.texts(history).contains(activity.getString(R.string.history_title_redeemvoucher)));
    }

    /**
     * V2: redeeming one voucher, confirmed by the OTP sent to the member's phone, takes its points and adds the
     * voucher to "my vouchers".
     */
    @Test
    public void redeemPointsForVoucherWithOtp() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        openTab(activity, R.id.action_voucher);
        View point = awaitFragment(activity, VoucherPointFragment.class).requireView();
        TextView shownPoints = point.findViewById(R.id.textPoint);
        assertTrue(AppHost.settle(() -> point.findViewById(R.id.buttonAddVoucher).isEnabled(), 15000));
        long before = number(shownPoints);
        AppHost.settle(() -> false, 800);
        point.findViewById(R.id.buttonAddVoucher).performClick();
        View number = awaitFragment(activity, AddVoucherNumberFragment.class).requireView();
        AppHost.settle(() -> false, 800);
        number.findViewById(R.id.buttonGetVoucher).performClick();
        View confirm = awaitFragment(activity, DialogTwoButtonFragment.class).requireView();
        confirm.findViewById(R.id.buttonConfirmContent).performClick();
        View otp = awaitFragment(activity, AddVoucherOtpFragment.class).requireView();
        assertTrue(AppHost.settle(() -> lastCode("OTP for 0907654321: ") != null, 10000));
        ((OtpView) otp.findViewById(R.id.otpView)).setOTP(lastCode("OTP for 0907654321: "));
        AppHost.settle(() -> false, 800);
        otp.findViewById(R.id.buttonConfirm).performClick();
        assertTrue(AppHost.settle(() -> number(shownPoints) < before, 20000));
        View mine = awaitFragment(activity, VoucherMyNewFragment.class).requireView();
        assertTrue(AppHost.settle(() -> rows(mine, R.id.recyclerMyVoucher) > 0, 15000));
    }

    /**
     * V3: at the till the member picks a voucher, shows its barcode and, once scanned, marks it used: it leaves
     * "my vouchers".
     */
    @Test
    public void useMyVoucherAtTheTill() throws Exception {
        ContainerActivity activity = launchOwner();
        openTab(activity, R.id.action_voucher);
        VoucherMyNewFragment my = awaitFragment(activity, VoucherMyNewFragment.class);
        View mine = my.requireView();
        assertTrue(AppHost.settle(() -> mine.findViewById(R.id.buttonUseVoucher).isEnabled(), 20000));
        AppHost.settle(() -> false, 800);
        mine.findViewById(R.id.buttonUseVoucher).performClick();
        View count = awaitFragment(activity, UseVoucherNumberFragment.class).requireView();
        AppHost.settle(() -> false, 800);
        count.findViewById(R.id.buttonConfirm).performClick();
        View till = awaitFragment(activity, UseVoucherItemsNewFragment.class).requireView();
        while (AppHost.top(activity) instanceof UseVoucherItemsNewFragment) {
            assertTrue(AppHost.settle(() -> till.findViewById(R.id.buttonDone).getVisibility() == View.VISIBLE
                    || !(AppHost.top(activity) instanceof UseVoucherItemsNewFragment), 15000));
            AppHost.settle(() -> false, 800);
            if (AppHost.top(activity) instanceof UseVoucherItemsNewFragment) till.findViewById(R.id.buttonDone).performClick();
            AppHost.settle(() -> false, 1500);
        }
        AppHost.click(activity, R.id.imageRight);
        View history = awaitFragment(activity, HistoryVoucherFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(history).contains(activity.getString(R.string.history_title_usevoucher)), 15000));
    }

    // ---- points

    /**
     * AP2: the bill history shows the member's bills with their states; a bill opens its detail.
     */
    @Test
    public void billHistoryAndDetail() throws Exception {
        ContainerActivity activity = launchOwner();
        openTab(activity, R.id.action_other);
        AppHost.settle(() -> false, 1000);
        awaitFragment(activity, OtherFragment.class).requireView().findViewById(R.id.itemAccumulateHistory).performClick();
        View history = awaitFragment(activity, AccumulatePointsHistoryFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(history).contains("TX1002-0001"), 15000));
    }

    /**
     * AP3: the sales history lists the points each purchase earned.
     */
    @Test
    public void pointAndSalesHistory() throws Exception {
        ContainerActivity activity = launchOwner();
        openTab(activity, R.id.action_other);
        AppHost.settle(() -> false, 1000);
        awaitFragment(activity, OtherFragment.class).requireView().findViewById(R.id.itemSalesTransactionsHistory).performClick();
        View history = awaitFragment(activity, SalesTransactionsHistoryFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(history).contains("TX1002-0001"), 30000));
    }

    /**
     * M3: the home shows the member's stamp card; "more" opens the programme's page.
     */
    @Test
    public void loyaltyStamps() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        View home = awaitFragment(activity, HomeFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(home).contains("3/10"), 20000));
        AppHost.settle(() -> false, 800);
        home.findViewById(R.id.llMore).performClick();
        awaitFragment(activity, DetailLoyaltyFragment.class);
    }

    // ---- how a member moves through the screens


    /** What the back end printed (OTPs), read back as a member reads an SMS. */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeClass
    public static void recordBackendLines() {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
    }

    private static String lastCode(String prefix) {
        String all;
        synchronized (printed) {
            all = printed.toString();
        }
        Matcher m = Pattern.compile(Pattern.quote(prefix) + "(\\d+)").matcher(all);
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Launches the app and logs in the member who owns most vouchers, bills and gifts, by OTP on a new device. */
    private static ContainerActivity launchOwner() throws Exception {
        ContainerActivity activity = AppHost.launch();
        if (AppHost.top(activity) instanceof MainFragment) return activity;
        AppHost.click(activity, R.id.btn_login);
        AppHost.settle(() -> AppHost.top(activity) instanceof LoginVer2Fragment, 5000);
        AppHost.type(activity, R.id.editPhone, "0901234567");
        AppHost.type(activity, R.id.editPassword, "123456");
        AppHost.click(activity, R.id.btn_login);
        Object[] asked = new Object[1];
        AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment
                || (asked[0] = find(activity, DialogTwoButtonFragment.class)) != null, 15000);
        if (!(AppHost.top(activity) instanceof MainFragment)) {
            ((DialogTwoButtonFragment) asked[0]).requireView().findViewById(R.id.buttonConfirmContent).performClick();
            AppHost.settle(() -> AppHost.top(activity) instanceof LoginOtpFragment, 10000);
            ((OtpView) AppHost.top(activity).requireView().findViewById(R.id.otpView)).setOTP(lastCode("OTP for 0901234567: "));
            AppHost.click(activity, R.id.btn_confirm_register);
        }
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment, 20000));
        AppHost.settle(() -> false, 1000);
        return activity;
    }

    private static Fragment find(ContainerActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isAdded()) return f;
        return null;
    }

    private static long number(TextView view) {
        String digits = String.valueOf(view.getText()).replaceAll("[^0-9]", "");
        return digits.isEmpty() ? -1 : Long.parseLong(digits);
    }

    /** Clicks the row of a list that shows the given text (nested lists included). */
    private static void clickText(View root, int id, String text) throws Exception {
        RecyclerView list = root.findViewById(id);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.settle(() -> false, 200);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null || !AppHost.texts(holder.itemView).contains(text)) continue;
            View hit = viewWithText(holder.itemView, text);
            AppHost.settle(() -> false, 800);
            while (hit != null && !hit.hasOnClickListeners() && hit != holder.itemView) hit = (View) hit.getParent();
            (hit == null ? holder.itemView : hit).performClick();
            return;
        }
        throw new AssertionError("no row " + text + " in " + AppHost.texts(list));
    }

    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static GiftHomeFragment openGifts(ContainerActivity activity) throws Exception {
        View home = awaitFragment(activity, HomeFragment.class).requireView();
        assertTrue(AppHost.settle(() -> AppHost.texts(home).contains("Birthday gift"), 20000));
        RecyclerView incentives = home.findViewById(R.id.recyclerIncentive);
        for (int i = 0; i < incentives.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = incentives.findViewHolderForAdapterPosition(i);
            if (holder != null && AppHost.texts(holder.itemView).contains("Birthday gift")) {
                AppHost.settle(() -> false, 800);
                holder.itemView.performClick();
                break;
            }
        }
        return awaitFragment(activity, GiftHomeFragment.class);
    }

    private static void openTab(ContainerActivity activity, int item) {
        BottomNavigationView bar = AppHost.top(activity).requireView().findViewById(R.id.bottom_navigation);
        bar.setSelectedItemId(item);
    }
}
