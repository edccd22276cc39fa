package com.bellavio.aeon.customer.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OtpView;
import com.bellavio.aeon.customer.data.helpers.local.prefs.ProfileCache;
import com.bellavio.aeon.customer.data.helpers.network.aeon.ApiCallHelper;
import com.bellavio.aeon.customer.deeplink.DeepLinkActivity;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.start.AppHost;
import com.bellavio.aeon.customer.ui.account.loginv2.LoginVer2Fragment;
import com.bellavio.aeon.customer.ui.account.loginv2.login_otp.LoginOtpFragment;
import com.bellavio.aeon.customer.ui.account.password.change.ChangePasswordFragment;
import com.bellavio.aeon.customer.ui.account.password.change.PasswordViewChangeNew;
import com.bellavio.aeon.customer.ui.account.password.forget.reset.ForgetResetPasswordFragment;
import com.bellavio.aeon.customer.ui.account.passwordv2.ForgetPasswordVer2Fragment;
import com.bellavio.aeon.customer.ui.account.passwordv2.otp.ForgetOtpPasswordVer2Fragment;
import com.bellavio.aeon.customer.ui.account.passwordv2.reset.ForgetResetPasswordVer2Fragment;
import com.bellavio.aeon.customer.ui.account.register.detail.confirm.RegisterConfirmFragment;
import com.bellavio.aeon.customer.ui.account.register.success.RegisterSuccessFragment;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.otp.RegisterAeonMemberOTPFragment;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.pass.RegisterAeonMemberPassFragment;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.phone.RegisterAeonMemberPhoneFragment;
import com.bellavio.aeon.customer.ui.account.registerv2.policy.RegisterPolicyV2Fragment;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step1.RegisterNewDetailStep1Fragment;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step2.RegisterNewDetailStep2Fragment;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step3.RegisterNewDetailStep3Fragment;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.otp.RegisterNewOTPFragment;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.pass.RegisterNewPassFragment;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.phone.RegisterNewPhoneFragment;
import com.bellavio.aeon.customer.ui.account.welcomev2.WelcomeV2Fragment;
import com.bellavio.aeon.customer.ui.address.country.CountryFragment;
import com.bellavio.aeon.customer.ui.address.district.DistrictFragment;
import com.bellavio.aeon.customer.ui.address.province.ProvinceFragment;
import com.bellavio.aeon.customer.ui.address.ward.WardFragment;
import com.bellavio.aeon.customer.ui.home.popup.PopupEventFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonFragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.other.language.LanguageFragment;
import com.bellavio.aeon.customer.ui.other.profile.ProfileFragment;
import com.bellavio.aeon.customer.ui.other.profile.choose.UpdateAvatarChooseFragment;
import com.bellavio.aeon.customer.ui.other.support.SupportFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs from the app's start against the back-end stand-in: language, device OTP, sign-up, passwords,
 * profile, log out and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Each test starts as a new app process would: no member profile held in memory from an earlier test (the
     * process-wide ProfileCache outlives Robolectric's Application in the same JVM).
     */
    @Before
    public void newProcess() {
        ProfileCache.Companion.getInstance().setProfile(null);
    }

    private static <F extends Fragment> F waitShown(ContainerActivity activity, Class<F> type) throws Exception {
        AppHost.settle(() -> AppHost.shown(activity, type) != null, 10000);
        AppHost.settle(() -> false, 800);
        F f = AppHost.shown(activity, type);
        assertNotNull(type.getSimpleName() + " not shown; top " + AppHost.top(activity), f);
        return f;
    }

    private static boolean topIs(ContainerActivity activity, Class<?> type, long timeoutMs) throws Exception {
        boolean ok = AppHost.settle(() -> type.isInstance(AppHost.top(activity)), timeoutMs);
        if (!ok) System.out.println("[test] expected " + type.getSimpleName() + ", top " + AppHost.top(activity));
        return ok;
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }


    /** Puts a text into a view of a screen, as typing (or the date picker for a date field) does. */
    private static void fill(Fragment screen, int id, String text) {
        View v = screen.requireView().findViewById(id);
        if (v instanceof PasswordViewChangeNew) v = ((PasswordViewChangeNew) v).getEditText();
        ((TextView) v).setText(text);
    }

    private static void press(Fragment screen, int id) throws Exception {
        AppHost.settle(() -> false, 800);
        screen.requireView().findViewById(id).performClick();
        AppHost.settle(() -> false, 300);
    }

    /**
     * Taps the answer of a two-button question that reads the given label, as a member taps what the button says.
     */
    private static void answer(DialogTwoButtonFragment question, int label) throws Exception {
        AppHost.settle(() -> false, 800);
        assertTrue("no button reads " + question.getString(label), AppHost.clickText(question.requireView(), question.getString(label)));
        AppHost.settle(() -> false, 300);
    }

    private static void typeOtp(ContainerActivity activity, String phone) {
        String otp = AppHost.lastCode("OTP for " + phone + ": ");
        assertNotNull("no OTP printed for " + phone, otp);
        ((OtpView) AppHost.top(activity).requireView().findViewById(R.id.otpView)).setOTP(otp);
    }

    /** Calls the member API of the back-end stand-in directly: what another device or the mail server did. */
    private static int api(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppConfigs.host(ApiCallHelper.HOST) + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        if (in != null) System.out.println("[test] " + method + " " + path + " -> " + status + " " + new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        return status;
    }

    /** A member who signed up and logged in earlier on another device, with a password of the app's current rules. */
    static void signedUpMember(String phone, String password, String name, String email) throws Exception {
        String id = "0791990" + phone.substring(5);
        AppHost.startServers();
        assertEquals(200, api("GET", "customers/check_v2?phone_number=" + phone + "&from_page=1", null));
        assertEquals(200, api("POST", "auth/sign_up", "{\"phone_number\":\"" + phone + "\",\"otp\":\""
                + AppHost.lastCode("OTP for " + phone + ": ") + "\",\"password\":\"" + password + "\",\"full_name\":\""
                + name + "\",\"email\":\"" + email + "\",\"passport\":\"" + id + "\",\"mbr_ic_type\":\"1\"}"));
        assertTrue(backendTakesPassword(phone, password));
    }

    /** True when the back end takes the phone and password (a new device is asked for its OTP, a wrong password is not). */
    private static boolean backendTakesPassword(String phone, String password) throws Exception {
        return api("POST", "auth", "{\"phone_number\":\"" + phone + "\",\"password\":\"" + password + "\"}") != 400;
    }

    /** Logs in from the welcome screen on this (new) device, confirming it by OTP when asked. */
    static void logInOnNewDevice(ContainerActivity activity, String phone, String password) throws Exception {
        AppHost.click(activity, R.id.btn_login);
        assertTrue(topIs(activity, LoginVer2Fragment.class, 5000));
        AppHost.type(activity, R.id.editPhone, phone);
        AppHost.type(activity, R.id.editPassword, password);
        AppHost.click(activity, R.id.btn_login);
        AppHost.settle(() -> AppHost.shown(activity, DialogTwoButtonFragment.class) != null || AppHost.top(activity) instanceof MainFragment, 15000);
        if (!(AppHost.top(activity) instanceof MainFragment)) {
            answer(waitShown(activity, DialogTwoButtonFragment.class), R.string.process_title);
            assertTrue(topIs(activity, LoginOtpFragment.class, 10000));
            typeOtp(activity, phone);
            AppHost.click(activity, R.id.btn_confirm_register);
        }
        assertTrue(topIs(activity, MainFragment.class, 20000));
        AppHost.settle(() -> false, 1000);
    }

    /** Logs out from the other tab, confirming the question; true when the welcome screen shows again. */
    private static boolean logOut(ContainerActivity activity) throws Exception {
        press(AppHost.otherTab(activity), R.id.itemLogout);
        answer(waitShown(activity, DialogTwoButtonFragment.class), R.string.insurance_alert_agree_button);
        return AppHost.settle(() -> AppHost.top(activity) instanceof WelcomeV2Fragment, 20000);
    }

    /** Launches the app on the welcome screen (logging out a member an earlier test left logged in). */
    private static ContainerActivity launchAtWelcome() throws Exception {
        ContainerActivity activity = AppHost.launch();
        if (AppHost.top(activity) instanceof MainFragment) assertTrue(logOut(activity));
        AppHost.settle(() -> false, 1000);
        return activity;
    }

    private static Fragment profile(ContainerActivity activity) throws Exception {
        Fragment other = AppHost.otherTab(activity);
        press(other, R.id.layoutUser);
        assertTrue(topIs(activity, ProfileFragment.class, 5000));
        AppHost.settle(() -> false, 1500);
        return AppHost.top(activity);
    }

    /** The member's name at the top of the other tab; the tab's version line names the app's version. */
    private static String otherTabName(ContainerActivity activity) throws Exception {
        Fragment other = AppHost.otherTab(activity);
        TextView name = other.requireView().findViewById(R.id.textUserName);
        AppHost.settle(() -> name.getText().length() > 0, 10000);
        assertTrue("the name is off screen", AppHost.onScreen(name));
        assertEquals(other.getString(R.string.app_version, "1.5.3"), ((TextView) other.requireView().findViewById(R.id.textVersion)).getText().toString());
        return name.getText().toString();
    }

    // ---- Pick language before login ----

    /**
     * On the welcome screen the member opens the language list, picks English, and the choice is saved.
     */
    @Test
    public void pickLanguageBeforeLogin() throws Exception {
        ContainerActivity activity = launchAtWelcome();
        assertTrue(AppHost.top(activity) instanceof WelcomeV2Fragment);
        // the language row shows where to tap
        TextView language = AppHost.top(activity).requireView().findViewById(R.id.tvLanguage_login);
        assertTrue(language.getText().length() > 0 && AppHost.onScreen(language));
        try {
            AppHost.click(activity, R.id.rlLanuage_login);
            LanguageFragment dialog = waitShown(activity, LanguageFragment.class);
            RecyclerView list = dialog.requireView().findViewById(R.id.recyclerLanguage);
            AppHost.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 5000);
            clickRow(list, 1);
            AppHost.settle(() -> "en".equals(DataProvider.providePrefs().getLanguage()), 5000);
            assertEquals("en", DataProvider.providePrefs().getLanguage());
            assertTrue(topIs(activity, WelcomeV2Fragment.class, 5000));
        } finally {
            DataProvider.providePrefs().saveLanguage("vi");
        }
    }

    // ---- Confirm a new device by OTP ----

    /**
     * The member logs in from a new device, agrees to confirm it, types the OTP from the SMS and reaches main.
     */
    @Test
    public void confirmNewDeviceByOtp() throws Exception {
        ContainerActivity activity = launchAtWelcome();
        AppHost.click(activity, R.id.btn_login);
        assertTrue(topIs(activity, LoginVer2Fragment.class, 5000));
        AppHost.type(activity, R.id.editPhone, "0901234567");
        AppHost.type(activity, R.id.editPassword, "Lan12345");
        AppHost.click(activity, R.id.btn_login);
        answer(waitShown(activity, DialogTwoButtonFragment.class), R.string.process_title);
        assertTrue(topIs(activity, LoginOtpFragment.class, 10000));
        View otpScreen = AppHost.top(activity).requireView();
        // the six cells in one row leave the phone's line and the confirm button on screen
        for (int id : new int[]{R.id.otp_six_edit_text, R.id.tv_customer_des_phone, R.id.btn_confirm_register}) {
            assertTrue(otpScreen.getResources().getResourceEntryName(id) + " off screen", AppHost.onScreen(otpScreen.findViewById(id)));
        }
        String otp = AppHost.lastCode("OTP for 0901234567: ");
        assertNotNull(otp);
        ((OtpView) AppHost.top(activity).requireView().findViewById(R.id.otpView)).setOTP(otp);
        AppHost.click(activity, R.id.btn_confirm_register);
        assertTrue(topIs(activity, MainFragment.class, 20000));
    }


    /**
     * Wrong code: a wrong OTP on the new-device screen shows an error and the member stays there, not logged in.
     */
    @Test
    public void wrongDeviceOtpShowsError() throws Exception {
        signedUpMember("0933000014", "Before123", "Vy Cao", "vy@example.com");
        ContainerActivity activity = launchAtWelcome();
        AppHost.click(activity, R.id.btn_login);
        assertTrue(topIs(activity, LoginVer2Fragment.class, 5000));
        AppHost.type(activity, R.id.editPhone, "0933000014");
        AppHost.type(activity, R.id.editPassword, "Before123");
        AppHost.click(activity, R.id.btn_login);
        answer(waitShown(activity, DialogTwoButtonFragment.class), R.string.process_title);
        assertTrue(topIs(activity, LoginOtpFragment.class, 10000));
        String otp = AppHost.lastCode("OTP for 0933000014: ");
        String wrong = String.format("%06d", (Integer.parseInt(otp) + 1) % 1000000);
        ((OtpView) AppHost.top(activity).requireView().findViewById(R.id.otpView)).setOTP(wrong);
        AppHost.click(activity, R.id.btn_confirm_register);
        // the popup is wide enough that its message reads whole
        View error = waitShown(activity, PopupErrorFragment.class).requireView();
        assertTrue(AppHost.onScreen(error.findViewById(R.id.textGuide)) && error.getWidth() >= activity.getWindow().getDecorView().getWidth() / 2);
        assertTrue(AppHost.top(activity) instanceof LoginOtpFragment);
        // a rotation on the OTP screen rebuilds the activity, which starts again at the welcome screen
        ContainerActivity rebuilt = AppHost.recreate();
        assertTrue(AppHost.top(rebuilt) instanceof WelcomeV2Fragment);
    }

    // ---- Register a new member ----

    /**
     * A new member registers: phone, OTP, password (reading the policy), details 1 to 3, confirm; the app logs
     * the member in, the highlighted event of the mall picked pops up when the member comes back to the dashboard,
     * and the other tab shows the name given.
     */
    @Test
    public void registerNewMember() throws Exception {
        // a new process starts with the highlight switch at its first value
        AppConfigs.IS_SHOW_HIGHLIGHT_POPUP = false;
        ContainerActivity activity = launchAtWelcome();
        registerUpToConfirm(activity, "0933000005", "Thu Vo", "079199000555");
        assertTrue(topIs(activity, RegisterSuccessFragment.class, 20000));
        // with no gift the end screen offers "finish" alone
        assertFalse(AppHost.top(activity).requireView().findViewById(R.id.btnGoToGift).isShown());
        AppHost.tap(activity, R.id.btnMainRegisterComplete);
        assertTrue(topIs(activity, MainFragment.class, 10000));
        HomeBusJobsTest.openBusHome(activity);
        activity.onBackPressed();
        assertTrue(AppHost.settle(() -> AppHost.shown(activity, PopupEventFragment.class) != null || HomeBusJobsTest.popupEvent() != null, 15000));
        assertEquals("Thu Vo", otherTabName(activity));
    }

    /**
     * Away from the app: the new member taps continue on the phone screen and leaves the app before the answer
     * comes; back in the app, the OTP screen is open.
     */
    @Test
    public void newMemberOtpAnsweredWhileAwayOpensOtpScreen() throws Exception {
        ContainerActivity activity = launchAtWelcome();
        AppHost.click(activity, R.id.btn_register_new);
        assertTrue(topIs(activity, RegisterNewPhoneFragment.class, 5000));
        AppHost.type(activity, R.id.edt_id_phone, "0933000031");
        continueAndLeave(activity, R.id.btn_continue_register);
        assertTrue(topIs(activity, RegisterNewOTPFragment.class, 10000));
    }

    /**
     * Location: the phone learns where it is only after the member has picked the address of step 2; the
     * address picked stays.
     */
    @Test
    public void lateLocationKeepsThePickedAddress() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ContainerActivity activity = launchAtWelcome();
        Fragment step2 = registerUpToStep2(activity, "0933000033", "Tam Ly", "079199000533");
        pickAddress(activity, step2);
        TextView city = step2.requireView().findViewById(R.id.edt_city_new_member);
        String picked = city.getText().toString();
        assertTrue(picked.length() > 0);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(10.78);
        here.setLongitude(106.70);
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(here);
        AppHost.settle(() -> false, 1000);
        assertEquals(picked, city.getText().toString());
        assertEquals("5 River Road", ((TextView) step2.requireView().findViewById(R.id.edt_input_address_num)).getText().toString());
    }

    /**
     * Mailers: on step 3 the member ticks "No need", then changes their mind and unticks it; the printed catalogue
     * ticked before stays ticked, and "By e-mail" is not ticked for the member.
     */
    @Test
    public void untickingNoNeedKeepsTheCatalogue() throws Exception {
        ContainerActivity activity = launchAtWelcome();
        Fragment step3 = registerUpToStep3(activity, "0933000032", "Nam Le", "079199000532");
        assertTrue(AppHost.settle(() -> mailer(step3, "Printed catalogue") != null, 10000));
        assertTrue(mailer(step3, "Printed catalogue").isChecked());
        AppHost.tap(mailer(step3, "No need"));
        AppHost.tap(mailer(step3, "No need"));
        assertTrue(mailer(step3, "Printed catalogue").isChecked());
        assertFalse(mailer(step3, "By e-mail").isChecked());
    }

    /** The mailer box of a screen that reads the given label, or null. */
    private static CheckBox mailer(Fragment screen, String label) {
        List<View> found = new ArrayList<>();
        AppHost.withText(screen.requireView(), label, found);
        for (View v : found) if (v instanceof CheckBox) return (CheckBox) v;
        return null;
    }

    /** Taps continue and leaves the screen at once, as a member switching apps, until the answer has come; then returns. */
    private static void continueAndLeave(ContainerActivity activity, int button) throws Exception {
        Fragment screen = AppHost.top(activity);
        AppHost.settle(() -> false, 800);
        screen.requireView().findViewById(button).performClick();
        screen.getParentFragmentManager().beginTransaction().setMaxLifecycle(screen, Lifecycle.State.CREATED).commitNow();
        AppHost.settle(() -> false, 3000);
        screen.getParentFragmentManager().beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow();
    }

    /** Goes through the new-member screens from the welcome screen up to confirming the details of step 3. */
    private static void registerUpToConfirm(ContainerActivity activity, String phone, String name, String id) throws Exception {
        Fragment step3 = registerUpToStep3(activity, phone, name, id);
        fill(step3, R.id.edt_input_email, "member-" + phone + "@example.com");
        press(step3, R.id.btn_complete_register);
        RegisterConfirmFragment confirm = waitShown(activity, RegisterConfirmFragment.class);
        assertTrue(AppHost.texts(confirm.requireView()).contains(activity.getString(R.string.register_confirm_question)));
        press(confirm, R.id.buttonConfirm);
    }

    /** Goes through the new-member screens from the welcome screen up to step 2 of the details. */
    private static Fragment registerUpToStep2(ContainerActivity activity, String phone, String name, String id) throws Exception {
        AppHost.click(activity, R.id.btn_register_new);
        assertTrue(topIs(activity, RegisterNewPhoneFragment.class, 5000));
        AppHost.type(activity, R.id.edt_id_phone, phone);
        AppHost.click(activity, R.id.btn_continue_register);
        assertTrue(topIs(activity, RegisterNewOTPFragment.class, 10000));
        typeOtp(activity, phone);
        AppHost.click(activity, R.id.btn_confirm_register);
        assertTrue(topIs(activity, RegisterNewPassFragment.class, 10000));

        AppHost.click(activity, R.id.tvTermsOfUse);
        assertTrue(topIs(activity, RegisterPolicyV2Fragment.class, 5000));
        View close = AppHost.top(activity).requireView().findViewById(R.id.imageClosePolicy);
        assertTrue(AppHost.settle(() -> AppHost.loaded(AppHost.top(activity)).length() > 0, 10000) && AppHost.onScreen(close));
        AppHost.tap(close);
        assertTrue(topIs(activity, RegisterNewPassFragment.class, 5000));
        AppHost.type(activity, R.id.editPasswordLocal, "Welcome123");
        AppHost.type(activity, R.id.editConfirmPasswordLocal, "Welcome123");
        AppHost.click(activity, R.id.buttonDone);
        assertTrue(topIs(activity, RegisterNewDetailStep1Fragment.class, 10000));

        Fragment step1 = AppHost.top(activity);
        fill(step1, R.id.edt_input_name, name);
        fill(step1, R.id.edt_input_IDnumber_new, id);
        ((RadioButton) step1.requireView().findViewById(R.id.rdb_female)).setChecked(true);
        fill(step1, R.id.edt_input_birthday, DateUtils.intToDateString(activity, 1995, 4, 20));
        // the nationality picker's list takes its room: rows below the first show whole, and the member taps the second
        AppHost.tap(step1.requireView().findViewById(R.id.edt_input_region));
        RecyclerView countries = waitShown(activity, CountryFragment.class).requireView().findViewById(R.id.recyclerView);
        assertTrue(AppHost.settle(() -> countries.getChildCount() > 1 && AppHost.onScreen(countries.getChildAt(1)), 10000));
        String country = AppHost.texts(countries.getChildAt(1)).get(0);
        AppHost.tap(countries.getChildAt(1));
        assertTrue(AppHost.settle(() -> AppHost.texts(step1.requireView()).contains(country), 5000));
        press(step1, R.id.btn_continue_register);
        assertTrue(topIs(activity, RegisterNewDetailStep2Fragment.class, 10000));
        return AppHost.top(activity);
    }

    /** Goes through the new-member screens from the welcome screen up to step 3 of the details. */
    private static Fragment registerUpToStep3(ContainerActivity activity, String phone, String name, String id) throws Exception {
        Fragment step2 = registerUpToStep2(activity, phone, name, id);
        // nationality was taken in step 1: step 2 asks for it no more
        assertTrue(step2.requireView().findViewById(R.id.edt_input_region) == null);
        pickAddress(activity, step2);
        Spinner stores = step2.requireView().findViewById(R.id.spinner_store);
        AppHost.settle(() -> stores.getAdapter() != null && stores.getAdapter().getCount() > 1, 10000);
        // before a choice the store field says what to choose
        assertTrue(AppHost.onScreen(stores.getSelectedView().findViewById(R.id.textHint)));
        stores.setSelection(1);
        press(step2, R.id.btn_continue_register);
        assertTrue(topIs(activity, RegisterNewDetailStep3Fragment.class, 10000));
        return AppHost.top(activity);
    }

    /** Picks the first province, district and ward of step 2 and types the house number. */
    private static void pickAddress(ContainerActivity activity, Fragment step2) throws Exception {
        press(step2, R.id.edt_city_new_member);
        pickFirst(activity, ProvinceFragment.class, R.id.recyclerProvince);
        press(step2, R.id.edt_input_district_new_member);
        pickFirst(activity, DistrictFragment.class, R.id.recyclerView);
        press(step2, R.id.edt_input_ward_new_member);
        pickFirst(activity, WardFragment.class, R.id.recyclerAddress);
        fill(step2, R.id.edt_input_address_num, "5 River Road");
    }

    private static void pickFirst(ContainerActivity activity, Class<? extends Fragment> dialog, int listId) throws Exception {
        RecyclerView list = waitShown(activity, dialog).requireView().findViewById(listId);
        AppHost.settle(() -> list.getChildCount() > 0, 10000);
        AppHost.tap(list.getChildAt(0));
        AppHost.settle(() -> AppHost.shown(activity, dialog) == null, 5000);
    }

    // ---- Register with an existing member card ----

    /**
     * The holder of a member card registers with its phone: OTP, password; the app logs in, and the home's
     * header reads the card's name and points, with the stamps collected on the card at its mall.
     */
    @Test
    public void registerWithMemberCard() throws Exception {
        ContainerActivity activity = launchAtWelcome();
        AppHost.tap(activity, R.id.btn_register_aeon_member);
        assertTrue(topIs(activity, RegisterAeonMemberPhoneFragment.class, 5000));
        AppHost.type(activity, R.id.edt_id_phone, "0912345678");
        AppHost.tap(activity, R.id.btn_continue_register);
        assertTrue(topIs(activity, RegisterAeonMemberOTPFragment.class, 10000));
        typeOtp(activity, "0912345678");
        AppHost.tap(activity, R.id.btn_confirm_register);
        assertTrue(topIs(activity, RegisterAeonMemberPassFragment.class, 10000));
        AppHost.type(activity, R.id.editPasswordLocal, "Member123");
        AppHost.type(activity, R.id.editConfirmPasswordLocal, "Member123");
        AppHost.tap(activity, R.id.buttonDone);
        assertTrue(topIs(activity, RegisterSuccessFragment.class, 20000));
        AppHost.tap(activity, R.id.btnMainRegisterComplete);
        assertTrue(topIs(activity, MainFragment.class, 10000));
        // the home's header reads the card's name and points, with the stamps the card collected at its mall
        View home = AppHost.home(activity).requireView();
        TextView name = home.findViewById(R.id.textHomeUserName), points = home.findViewById(R.id.textHomePoint);
        assertTrue(AppHost.settle(() -> "Minh Tran".contentEquals(name.getText()) && AppHost.texts(home).contains("2/6"), 15000));
        assertEquals(activity.getString(R.string.home_text_points, "300", 0), points.getText().toString());
        // Robolectric's window is not in touch mode, so the stamp card's button takes focus and the home scrolls to
        // it, which a member's finger would not do: back at the top, the header shows whole
        ((View) name.getParent().getParent()).scrollTo(0, 0);
        assertTrue(AppHost.onScreen(name) && AppHost.onScreen(points));
        assertEquals("Minh Tran", otherTabName(activity));
    }

    /**
     * Away from the app: the card holder taps continue and leaves the app before the answer comes; back in the
     * app, the OTP screen is open.
     */
    @Test
    public void memberCardOtpAnsweredWhileAwayOpensOtpScreen() throws Exception {
        ContainerActivity activity = launchAtWelcome();
        AppHost.tap(activity, R.id.btn_register_aeon_member);
        assertTrue(topIs(activity, RegisterAeonMemberPhoneFragment.class, 5000));
        AppHost.type(activity, R.id.edt_id_phone, "0918765432");
        continueAndLeave(activity, R.id.btn_continue_register);
        assertTrue(topIs(activity, RegisterAeonMemberOTPFragment.class, 10000));
    }

    // ---- Reset a forgotten password ----

    /**
     * From the login screen the member resets a forgotten password by phone and OTP and is logged in; the back
     * end takes the new password.
     */
    @Test
    public void resetForgottenPasswordByOtp() throws Exception {
        signedUpMember("0933000007", "Before123", "Quang Do", "quang@example.com");
        ContainerActivity activity = launchAtWelcome();
        AppHost.click(activity, R.id.btn_login);
        assertTrue(topIs(activity, LoginVer2Fragment.class, 5000));
        AppHost.click(activity, R.id.btn_forgetPassword);
        assertTrue(topIs(activity, ForgetPasswordVer2Fragment.class, 5000));
        AppHost.type(activity, R.id.edt_phone_forget, "0933000007");
        AppHost.click(activity, R.id.btn_confirm_forget_password);
        assertTrue(topIs(activity, ForgetOtpPasswordVer2Fragment.class, 10000));
        typeOtp(activity, "0933000007");
        AppHost.click(activity, R.id.btn_confirm);
        assertTrue(topIs(activity, ForgetResetPasswordVer2Fragment.class, 10000));
        AppHost.type(activity, R.id.editPasswordLocal, "After1234");
        AppHost.type(activity, R.id.editConfirmPasswordLocal, "After1234");
        AppHost.click(activity, R.id.buttonDone);
        assertTrue(topIs(activity, MainFragment.class, 20000));
        assertEquals("Quang Do", otherTabName(activity));
        assertTrue(backendTakesPassword("0933000007", "After1234"));
        assertFalse(backendTakesPassword("0933000007", "Before123"));
    }

    /**
     * Away from the app: the member asks for the reset OTP and leaves the app before the answer comes; back in the
     * app, the OTP screen is open.
     */
    @Test
    public void resetOtpAnsweredWhileAwayOpensOtpScreen() throws Exception {
        ContainerActivity activity = launchAtWelcome();
        AppHost.click(activity, R.id.btn_login);
        assertTrue(topIs(activity, LoginVer2Fragment.class, 5000));
        AppHost.click(activity, R.id.btn_forgetPassword);
        assertTrue(topIs(activity, ForgetPasswordVer2Fragment.class, 5000));
        AppHost.type(activity, R.id.edt_phone_forget, "0907654321");
        continueAndLeave(activity, R.id.btn_confirm_forget_password);
        assertTrue(topIs(activity, ForgetOtpPasswordVer2Fragment.class, 10000));
    }

    // ---- Reset password from an e-mail link ----

    /**
     * The member opens the reset link of the e-mail (DeepLinkActivity); the app, back in front, opens the reset
     * screen and the new password is taken.
     */
    @Test
    public void resetPasswordFromEmailLink() throws Exception {
        signedUpMember("0933000008", "Before123", "Hai Ngo", "hai@example.com");
        AppHost.startServers();
        ActivityController<ContainerActivity> app = Robolectric.buildActivity(ContainerActivity.class).setup();
        ContainerActivity activity = app.get();
        AppHost.settle(() -> AppHost.top(activity) instanceof WelcomeV2Fragment || AppHost.top(activity) instanceof MainFragment, 30000);
        assertEquals(200, api("POST", "forget_password", "{\"email\":\"hai@example.com\"}"));
        String code = AppHost.lastCode("reset link for hai@example.com: code ");

        app.pause().stop();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://members.retailer.example/reset-password?token=" + code + "&email=hai%40example.com"));
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        app.newIntent(new Intent(activity, ContainerActivity.class)).restart();
        if (!activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) app.start();
        app.resume();
        assertTrue(topIs(activity, ForgetResetPasswordFragment.class, 5000));
        // a password shorter than 8 characters is refused, and the link still works for the next try
        AppHost.type(activity, R.id.editPassword, "Mailed1");
        AppHost.click(activity, R.id.buttonDone);
        press(waitShown(activity, PopupErrorFragment.class), R.id.buttonConfirm);
        assertTrue(AppHost.top(activity) instanceof ForgetResetPasswordFragment);
        AppHost.type(activity, R.id.editPassword, "Mailed1234");
        AppHost.click(activity, R.id.buttonDone);
        AppHost.settle(() -> !(AppHost.top(activity) instanceof ForgetResetPasswordFragment), 15000);
        assertTrue(backendTakesPassword("0933000008", "Mailed1234"));
        assertFalse(backendTakesPassword("0933000008", "Before123"));
    }

    // ---- Change password ----

    /**
     * A seed member, logged in, changes the password from the profile; the back end takes the new one only.
     */
    @Test
    public void changePasswordFromProfile() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        Fragment profile = profile(activity);
        // the profile scrolls down to the password line
        View edit = profile.requireView().findViewById(R.id.imgEditPassword);
        edit.requestRectangleOnScreen(new Rect(0, 0, edit.getWidth(), edit.getHeight()), true);
        AppHost.settle(() -> false, 300);
        assertTrue(AppHost.onScreen(edit));
        press(profile, R.id.imgEditPassword);
        assertTrue(topIs(activity, ChangePasswordFragment.class, 5000));
        Fragment change = AppHost.top(activity);
        // the eye that shows the new password is an icon beside its field
        View eye = change.requireView().findViewById(R.id.imageShowPassLocal);
        assertTrue(AppHost.onScreen(eye) && eye.getWidth() < change.requireView().findViewById(R.id.editPasswordLocal).getWidth());
        // a new password without a digit is refused with the rule it breaks
        fill(change, R.id.edtCurrentPassword, "Binh1234");
        fill(change, R.id.edtNewPassword, "Changedpass");
        press(change, R.id.btnConfirmChange);
        PopupErrorFragment refused = waitShown(activity, PopupErrorFragment.class);
        assertTrue(AppHost.texts(refused.requireView()).contains(change.getString(R.string.VALIDATE_PASS_CONTAIN_NUMBER_LETTER)));
        press(refused, R.id.buttonConfirm);
        assertTrue(backendTakesPassword("0907654321", "Binh1234"));
        fill(change, R.id.edtCurrentPassword, "Binh1234");
        fill(change, R.id.edtNewPassword, "Changed123");
        press(change, R.id.btnConfirmChange);
        AppHost.settle(() -> false, 3000);
        try {
            assertTrue(backendTakesPassword("0907654321", "Changed123"));
            assertFalse(backendTakesPassword("0907654321", "Binh1234"));
        } finally {
            // the seed password again, for the tests after this one
            HttpURLConnection c = (HttpURLConnection) new URL(AppConfigs.host(ApiCallHelper.HOST) + "profile/password").openConnection();
            c.setRequestMethod("PUT");
            c.setRequestProperty("Authorization", "BEARER " + DataProvider.providePrefs().getLoginToken());
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            c.getOutputStream().write("{\"password\":\"Changed123\",\"new_password\":\"Binh1234\"}".getBytes(StandardCharsets.UTF_8));
            c.getResponseCode();
        }
    }

    // ---- Edit profile and avatar ----

    /**
     * In the profile the member changes the e-mail and picks a new avatar from the gallery (cropped square);
     * the back end holds both.
     */
    @Test
    public void editProfileAndAvatar() throws Exception {
        signedUpMember("0933000010", "Before123", "Kim Bui", "kim@example.com");
        ContainerActivity activity = AppHost.launch();
        logInOnNewDevice(activity, "0933000010", "Before123");
        Fragment profile = profile(activity);
        // the member's barcode is drawn at a size the till reads
        View barcode = profile.requireView().findViewById(R.id.img_logo);
        assertTrue(AppHost.onScreen(barcode) && barcode.getWidth() >= profile.requireView().getWidth() / 2);
        press(profile, R.id.imgEditEmail);
        fill(profile, R.id.edt_input_email_profile, "kim.bui@example.com");
        press(profile, R.id.imgEditEmail);
        AppHost.settle(() -> myProfile().contains("kim.bui@example.com"), 10000);
        assertTrue(myProfile().contains("\"email\":\"kim.bui@example.com\""));

        press(profile, R.id.img_avatar_account);
        AppHost.tap(waitShown(activity, UpdateAvatarChooseFragment.class).requireView().findViewById(R.id.chooseGallery));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no image picker opened", pick);
        File photo = new File(activity.getCacheDir(), "gallery-photo.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.settle(() -> false, 500);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no cropper opened", crop);
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppHost.settle(() -> myProfile().contains("/files/avatar-"), 15000);
        assertTrue(myProfile().contains("/files/avatar-"));
    }

    /** A member with no ID number on file opens the profile, which offers to enter one. */
    @Test
    public void profileWithoutIdNumber() throws Exception {
        AppHost.startServers();
        api("GET", "customers/check_v2?phone_number=0933000015&from_page=1", null);
        api("POST", "auth/sign_up", "{\"phone_number\":\"0933000015\",\"otp\":\"" + AppHost.lastCode("OTP for 0933000015: ")
                + "\",\"password\":\"Before123\",\"full_name\":\"Tam Vo\"}");
        ContainerActivity activity = AppHost.launch();
        logInOnNewDevice(activity, "0933000015", "Before123");
        View editId = profile(activity).requireView().findViewById(R.id.imgEditId);
        assertTrue(AppHost.settle(() -> editId.getVisibility() == View.VISIBLE, 5000));
    }

    /** The logged-in member's profile as the back end holds it. */
    private static String myProfile() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppConfigs.host(ApiCallHelper.HOST) + "profile").openConnection();
            c.setRequestProperty("Authorization", "BEARER " + DataProvider.providePrefs().getLoginToken());
            return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            return "";
        }
    }

    // ---- Delete account ----

    /**
     * The member deletes the account from support; the app goes back to the start and the login is refused.
     */
    @Test
    public void deleteAccountFromSupport() throws Exception {
        signedUpMember("0933000012", "Before123", "Lam Ha", "lam@example.com");
        ContainerActivity activity = launchAtWelcome();
        logInOnNewDevice(activity, "0933000012", "Before123");
        press(AppHost.otherTab(activity), R.id.itemSupport);
        assertTrue(topIs(activity, SupportFragment.class, 5000));
        press(AppHost.top(activity), R.id.buttonDeleteProfile);
        answer(waitShown(activity, DialogTwoButtonFragment.class), R.string.insurance_alert_agree_button);
        AppHost.settle(() -> AppHost.top(activity) instanceof WelcomeV2Fragment, 20000);
        assertTrue("top " + AppHost.top(activity), AppHost.top(activity) instanceof WelcomeV2Fragment);
        assertFalse(backendTakesPassword("0933000012", "Before123"));
    }

    // ---- Log out ----

    /**
     * From the other tab the member logs out and the app returns to the welcome screen.
     */
    @Test
    public void logOutReturnsToWelcome() throws Exception {
        ContainerActivity activity = AppHost.launchLoggedIn();
        assertTrue("top " + AppHost.top(activity), logOut(activity));
        assertTrue(AppHost.top(AppHost.launch()) instanceof WelcomeV2Fragment);
    }
}
