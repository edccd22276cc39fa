/*
 * Logs a seeded member in, then, from inside the login's success callback, asks for the profile
 * with the session just opened, and waits for either callback chain to record an outcome. The test
 * passes only when the profile arrives and belongs to the phone that logged in.
 */
package com.bellavio.aeon.customer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bellavio.aeon.customer.data.helpers.network.response.auth.LoginResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.start.AppHost;
import com.bellavio.aeon.customer.utils.data.EncodeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After a member logs in, the calls made with the session's token (the profile here) are
 * accepted by the back end: the token goes in the Authorization header once, with its scheme.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDataManagerSessionTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @Test
    public void loggedInMemberGetsTheirProfile() throws Exception {
        DataProvider.provideApi().resetClient();
        AppDataManager dataManager = (AppDataManager) DataProvider.provideDataManager();
        // One-element arrays, because the anonymous callbacks can only capture effectively final
        // locals yet must hand their results back to the test.
        final String[] outcome = {null};
        final ProfileResponse[] profile = {null};
        dataManager.login("0907654321", EncodeUtils.encodePassWord("Binh1234"), new DataCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response, String message) {
                // The profile is asked for only after login succeeds, so its request goes out
                // within the session that login opened.
                dataManager.getProfile(true, new DataCallBack<ProfileResponse>() {
                    @Override
                    public void onSuccess(ProfileResponse response, String message) {
                        profile[0] = response;
                        // Set after the profile, so once the wait sees an outcome the profile is
                        // already in place for the last assertion.
                        outcome[0] = "profile";
                    }

                    @Override
                    public void onError(Throwable throwable, String message, int errorCode) {
                        outcome[0] = "error " + errorCode;
                    }

                    @Override
                    public void onNeedLogout() {
                        // A separate outcome, so a refused session fails the assertion as "logout"
                        // and not as a timeout.
                        outcome[0] = "logout";
                    }
                });
            }

            @Override
            public void onError(Throwable throwable, String message, int errorCode) {
                outcome[0] = "login error " + errorCode;
            }
        });

        assertTrue(AppHost.settle(() -> outcome[0] != null, 20000));
        assertEquals("profile", outcome[0]);
        assertEquals("0907654321", profile[0].phoneNumber);
    }
}
