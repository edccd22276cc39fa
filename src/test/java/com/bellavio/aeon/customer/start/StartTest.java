package com.bellavio.aeon.customer.start;

import android.view.View;
import android.widget.EditText;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.account.loginv2.LoginVer2Fragment;
import com.bellavio.aeon.customer.ui.account.welcomev2.WelcomeV2Fragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * The app from its launcher activity against the back-end stand-in: A1 start-up sync and routing, A3 log in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppHost.startServers();
    }

    /**
     * A1: with nobody logged in, the resource sync routes to the welcome screen.
     */
    @Test
    public void startReachesWelcomeWhenNobodyIsLoggedIn() throws Exception {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof WelcomeV2Fragment, 20000));
    }

    /**
     * A3: a seed member logs in with phone and password and lands on the main screen.
     */
    @Test
    public void loginWithPhoneAndPasswordOpensMain() throws Exception {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof WelcomeV2Fragment, 20000));
        AppHost.settle(() -> false, 1000);
        AppHost.top(activity).requireView().findViewById(R.id.btn_login).performClick();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof LoginVer2Fragment, 5000));
        View login = AppHost.top(activity).requireView();
        ((EditText) login.findViewById(R.id.editPhone)).setText("0907654321");
        ((EditText) login.findViewById(R.id.editPassword)).setText("123456");
        AppHost.settle(() -> false, 1000);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment, 20000));
    }
}
