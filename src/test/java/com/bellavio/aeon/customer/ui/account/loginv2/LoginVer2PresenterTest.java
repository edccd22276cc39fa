/*
 * Drives the login presenter without a network. An anonymous subclass hands the presenter a fake
 * use case that only records each login call and its callback, and a view that turns each call it
 * receives into a short string. Each test calls the presenter, completes a stored callback by hand
 * to play the back end's answer, and compares the list of view strings, so both the order and the
 * count of what the screen was told are checked. JUnit builds a new test instance per test, so
 * every test starts with an empty fake and an empty view.
 */
package com.bellavio.aeon.customer.ui.account.loginv2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.LoginResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseLoginVer2;
import com.bellavio.aeon.customer.utils.data.EncodeUtils;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Login: bad input stops before the back end, a 403 answer asks to confirm the device by
 * OTP while other errors show their message once, and a success that comes while the screen is
 * stopped still opens the app when it starts again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginVer2PresenterTest {

    private final FakeUseCase useCase = new FakeUseCase();
    private final RecordingView view = new RecordingView();

    /**
     * The override of getUseCase is how the fake reaches the presenter. Attaching the view before
     * returning gives every later callback a view to report to.
     */
    private LoginVer2Presenter presenter() {
        LoginVer2Presenter presenter = new LoginVer2Presenter() {
            @Override
            public UseCaseLoginVer2 getUseCase() {
                return useCase;
            }
        };
        presenter.onAttachView(view);
        return presenter;
    }

    @Test
    public void phoneOutside10To12CharactersOrEmptyPasswordIsNotSent() {
        LoginVer2Presenter presenter = presenter();
        // Nine digits here and thirteen on the next line are both reported through onPhoneEmpty
        // rather than through a separate length message, which the expected list below relies on.
        presenter.login("090123456", "123456");
        presenter.login("0901234567890", "123456");
        presenter.login("0901234567", "");
        assertEquals(Arrays.asList("phoneEmpty", "phoneEmpty", "passwordEmpty"), view.events);
        // No stored callback means none of the three bad inputs reached the use case.
        assertEquals(0, useCase.callbacks.size());

        presenter.login("0901234567", "123456");
        assertEquals(1, useCase.callbacks.size());
        // The use case gets the phone as converted by PhoneUtils.getSmsNumber and the password as
        // encoded by EncodeUtils, so the asserts compare against the same helpers instead of fixed
        // strings.
        assertEquals(PhoneUtils.getSmsNumber("0901234567"), useCase.phone);
        assertEquals(EncodeUtils.encodePassWord("123456"), useCase.password);
    }

    @Test
    public void code403AsksForDeviceOtpAndOtherErrorsShowTheirMessageOnce() {
        LoginVer2Presenter presenter = presenter();
        presenter.login("0901234567", "123456");
        // For code 403 the view hears onNeedOtp with the device message from the app's resources,
        // not the back end's text "otp needed", and gets no showMessage call.
        useCase.callbacks.get(0).onError(null, "otp needed", 403);
        String deviceMessage = RuntimeEnvironment.getApplication().getString(R.string.error_device_message);
        assertEquals(Arrays.asList("needOtp:" + deviceMessage), view.events);

        view.events.clear();
        presenter.login("0901234567", "wrong");
        // Index 1 works because the fake keeps each callback in call order. A 400 error reaches
        // showMessage with both text and code, and it is recorded exactly once.
        useCase.callbacks.get(1).onError(null, "wrong password", 400);
        assertEquals(Arrays.asList("message:wrong password/400"), view.events);
    }

    @Test
    public void successWhileStoppedOpensTheAppOnceOnStart() {
        LoginVer2Presenter presenter = presenter();
        // The twelve-character "+84..." form passes the length check. The second call, made while
        // the first is still pending, stores no new callback, as the next assert shows.
        presenter.login("+84901234567", "123456");
        presenter.login("+84901234567", "123456");
        assertEquals(1, useCase.callbacks.size());

        presenter.onViewStop();
        // The success arrives after onViewStop, so the view must not hear of it yet.
        useCase.callbacks.get(0).onSuccess(null, "");
        assertEquals(0, view.events.size());

        // Start, stop, start: the held success has to be delivered on the first start only, so the
        // second start adds nothing.
        presenter.onViewStart();
        presenter.onViewStop();
        presenter.onViewStart();
        assertEquals(Arrays.asList("loginSuccess"), view.events);
    }

    /**
     * Only login records anything. The other members return fixed values or do nothing because
     * these tests never reach them.
     */
    private static class FakeUseCase implements UseCaseLoginVer2 {
        final List<DataCallBack<LoginResponse>> callbacks = new ArrayList<>();
        String phone;
        String password;

        @Override
        public void login(String userName, String password, DataCallBack<LoginResponse> dataCallBack) {
            this.phone = userName;
            this.password = password;
            callbacks.add(dataCallBack);
        }

        @Override public String getSavedUserName() { return ""; }
        @Override public void saveLanguage(String langCode, boolean defaultLang) { }
        @Override public void saveCartBadge(int cartBadge, PrefsCallBack<Integer> callback) { }
        @Override public void getProfile(Boolean isAddToDb, DataCallBack<ProfileResponse> callback) { }
        @Override public void restart() { }
        @Override public String getLanguage() { return "vi"; }
    }

    /**
     * Each callback that matters appends a tag, plus message and code where given. Loading,
     * keyboard and main-screen messages are not recorded, so they never appear in the compared
     * lists.
     */
    private static class RecordingView implements LoginVer2Contract.View {
        final List<String> events = new ArrayList<>();

        @Override public void onLoginSuccess() { events.add("loginSuccess"); }
        @Override public void onPhoneEmpty() { events.add("phoneEmpty"); }
        @Override public void onPasswordEmpty() { events.add("passwordEmpty"); }
        @Override public void onGetOtpSuccess() { events.add("otpSent"); }
        @Override public void onNeedOtp(String msg) { events.add("needOtp:" + msg); }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showKeyboard(EditText editText) { }
        @Override public void hideKeyboard() { }
        @Override public boolean isNetworkConnected() { return true; }
        @Override public void restart() { }
        @Override public <M> void showMessage(M message) { events.add("message:" + message); }
        @Override public <M> void showMessage(M message, int code) { events.add("message:" + message + "/" + code); }
        @Override public <M> void showMessageMain(M message) { }
        @Override public <M> void showMessageMain(M message, int code) { }
    }
}
