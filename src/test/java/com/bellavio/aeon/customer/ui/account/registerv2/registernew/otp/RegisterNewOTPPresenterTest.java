/*
 * Drives the registration OTP presenter the same way the login test does. An anonymous subclass
 * returns a fake use case that keeps check callbacks and resend callbacks in separate lists, along
 * with the last arguments each one got, and the view records what it is told as strings. A test
 * calls checkOtp or getOtp, completes a stored callback by index to stand in for the back end's
 * answer, and compares the recorded list. The onViewStop/onViewStart sequences check that an
 * answer arriving while the screen is stopped is held back and then delivered once.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.otp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPCheckResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterOTP;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registration OTP: only the answer "valid" lets the member go on to the password step, any
 * other answer shows its message and none shows the undefined error; a check answered while the
 * screen is stopped is shown once when it starts again; a failed or empty resend frees the resend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RegisterNewOTPPresenterTest {

    private final FakeUseCase useCase = new FakeUseCase();
    private final RecordingView view = new RecordingView();

    private RegisterNewOTPPresenter presenter() {
        RegisterNewOTPPresenter presenter = new RegisterNewOTPPresenter() {
            @Override
            public UseCaseRegisterOTP getUseCase() {
                return useCase;
            }
        };
        presenter.onAttachView(view);
        return presenter;
    }

    /**
     * Builds a check answer that carries only a message, the one field these tests vary.
     */
    private static OTPCheckResponse check(String message) {
        OTPCheckResponse response = new OTPCheckResponse();
        response.message = message;
        return response;
    }

    @Test
    public void onlyValidAnswerPassesOtherAnswersShowTheirMessage() {
        RegisterNewOTPPresenter presenter = presenter();
        // The fake joins mobile and OTP with "/", so the next assert checks that both arguments
        // pass through unchanged.
        presenter.checkOtp("84933000005", "123456");
        assertEquals("84933000005/123456", useCase.checked);
        useCase.checks.get(0).onSuccess(check("valid"), "");
        assertEquals(Arrays.asList("checkSuccess"), view.events);

        view.events.clear();
        // All three calls reach the use case and add callbacks at indexes 1 to 3, which the next
        // lines complete in order.
        for (int i = 1; i <= 3; i++) presenter.checkOtp("84933000005", "654321");
        useCase.checks.get(1).onSuccess(check("OTP expired"), "");
        // "Valid" with a capital letter does not pass. The match is case-sensitive, so this answer
        // is shown as an ordinary message with ERROR_CODE.
        useCase.checks.get(2).onSuccess(check("Valid"), "");
        // A null body is shown as the message "null" with MessageUtils.ERROR_UNDEFINE_CODE, while
        // both answers that carry text use ERROR_CODE.
        useCase.checks.get(3).onSuccess(null, "");
        assertEquals(Arrays.asList("message:OTP expired/" + MessageUtils.ERROR_CODE,
                "message:Valid/" + MessageUtils.ERROR_CODE,
                "message:null/" + MessageUtils.ERROR_UNDEFINE_CODE), view.events);
    }

    @Test
    public void checkAnsweredWhileStoppedIsShownOnceOnStart() {
        RegisterNewOTPPresenter presenter = presenter();
        presenter.checkOtp("84933000005", "123456");
        presenter.onViewStop();
        // An answer of "valid" arriving after onViewStop must not reach the view yet.
        useCase.checks.get(0).onSuccess(check("valid"), "");
        assertEquals(0, view.events.size());

        presenter.onViewStart();
        presenter.onViewStop();
        // The second start must not repeat checkSuccess, so the held answer is consumed by the
        // first start.
        presenter.onViewStart();
        assertEquals(Arrays.asList("checkSuccess"), view.events);
    }

    @Test
    public void resendFailureOrEmptyAnswerReportsErrorAndCodeReportsSuccess() {
        RegisterNewOTPPresenter presenter = presenter();
        // Each of the three calls adds a resend callback (indexes 0 to 2 are completed below),
        // while `requested` keeps only the last mobile.
        for (int i = 0; i < 3; i++) presenter.getOtp("84933000005");
        assertEquals("84933000005", useCase.requested);

        // A 429 error gives two view calls in this order: showMessage with text and code, then
        // onGetOtpError.
        useCase.sends.get(0).onError(null, "too many requests", 429);
        assertEquals(Arrays.asList("message:too many requests/429", "getOtpError"), view.events);

        view.events.clear();
        // A null body counts as a failure and gives only onGetOtpError, with no message.
        useCase.sends.get(1).onSuccess(null, "");
        OTPRegisterResponse sent = new OTPRegisterResponse();
        sent.OTPCode = "482913";
        // A body carrying OTPCode passes that code to onGetOtpSuccess, so "482913" appears in the
        // success tag.
        useCase.sends.get(2).onSuccess(sent, "");
        assertEquals(Arrays.asList("getOtpError", "getOtpSuccess:482913"), view.events);
    }

    @Test
    public void resendFailedWhileStoppedIsShownOnceOnStart() {
        RegisterNewOTPPresenter presenter = presenter();
        presenter.getOtp("84933000005");
        presenter.onViewStop();
        useCase.sends.get(0).onError(null, "too many requests", 429);
        // Anything the stopped view may have received is dropped here. The assert below then sees
        // only what the starts deliver: one onGetOtpError and no replayed message.
        view.events.clear();

        presenter.onViewStart();
        presenter.onViewStop();
        presenter.onViewStart();
        assertEquals(Arrays.asList("getOtpError"), view.events);
    }

    /**
     * Only the check and resend calls record anything. The other members are inert because no test
     * reaches them.
     */
    private static class FakeUseCase implements UseCaseRegisterOTP {
        final List<DataCallBack<OTPCheckResponse>> checks = new ArrayList<>();
        final List<DataCallBack<OTPRegisterResponse>> sends = new ArrayList<>();
        String checked, requested;

        @Override public void checkOtp(String mobile, String otp, DataCallBack<OTPCheckResponse> callback) {
            checked = mobile + "/" + otp;
            checks.add(callback);
        }
        @Override public void getOtpRegister(String mobile, DataCallBack<OTPRegisterResponse> callback) {
            requested = mobile;
            sends.add(callback);
        }
        @Override public void checkOtpMember(String mobile, String otp, DataCallBack<OTPCheckResponse> callback) { }
        @Override public void saveCartBadge(int cartBadge, PrefsCallBack<Integer> callback) { }
        @Override public void getProfile(Boolean isAddToDb, DataCallBack<ProfileResponse> callback) { }
        @Override public void restart() { }
        @Override public String getLanguage() { return "vi"; }
    }

    /**
     * Tags carry the argument where there is one. The otpEmpty and otpNotMatch tags would show up
     * in a list if the presenter reported them, but none of the expectations here includes them.
     */
    private static class RecordingView implements RegisterNewOTPContract.View {
        final List<String> events = new ArrayList<>();

        @Override public void onGetOtpSuccess(String code) { events.add("getOtpSuccess:" + code); }
        @Override public void onCheckOtpSuccess() { events.add("checkSuccess"); }
        @Override public void onOTPEmpty() { events.add("otpEmpty"); }
        @Override public void onOTPNotMatch() { events.add("otpNotMatch"); }
        @Override public void onGetOtpError() { events.add("getOtpError"); }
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
