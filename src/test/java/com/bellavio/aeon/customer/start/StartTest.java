package com.bellavio.aeon.customer.start;

import com.bellavio.aeon.customer.ui.account.welcomev2.WelcomeV2Fragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * The app from its launcher activity against the back-end stand-in: A1 start-up sync and routing, A3 log in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A1: with nobody logged in, the resource sync routes to the welcome screen.
     */
    @Test
    public void startReachesWelcomeWhenNobodyIsLoggedIn() throws Exception {
        ContainerActivity activity = AppHost.launch();
        assertTrue(AppHost.top(activity) instanceof WelcomeV2Fragment);
    }

    /**
     * A3: a seed member logs in with phone and password and lands on the main screen.
     */
    @Test
    public void loginWithPhoneAndPasswordOpensMain() throws Exception {
        ContainerActivity activity = AppHost.launch();
        assertTrue(AppHost.logIn(activity, "0907654321", "Binh1234"));
    }
}
