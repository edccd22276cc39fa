package com.bellavio.aeon.customer.start;

import android.view.View;

import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.account.welcomev2.WelcomeV2Fragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app from its launcher activity against the back-end stand-in: start-up sync and routing, log in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * With nobody logged in, the resource sync routes to the welcome screen.
     */
    @Test
    public void startReachesWelcomeWhenNobodyIsLoggedIn() throws Exception {
        ContainerActivity activity = AppHost.launch();
        assertTrue(AppHost.top(activity) instanceof WelcomeV2Fragment);
    }

    /**
     * Back end unreachable: after its retries the start screen shows the error's title and text above "try
     * again", and no longer its loading spinner.
     */
    @Test
    public void unreachableBackEndShowsTheError() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(AppConfigs.HOST_SETTING, "http://127.0.0.1:" + closedPort);
        try {
            AppHost.freshProcess();
            ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
            View error = activity.findViewById(R.id.llLoadError);
            assertTrue(AppHost.settle(error::isShown, 30000));
            assertTrue(AppHost.texts(error).containsAll(Arrays.asList(activity.getString(R.string.popupmessageerror_title_error),
                    activity.getString(R.string.message_connect_error), activity.getString(R.string.label_retry))));
            assertFalse(AppHost.top(activity).requireView().findViewById(R.id.progressLoading).isShown());
        } finally {
            AppHost.startServers();
        }
    }

    /**
     * A seed member logs in with phone and password and lands on the main screen.
     */
    @Test
    public void loginWithPhoneAndPasswordOpensMain() throws Exception {
        ContainerActivity activity = AppHost.launch();
        assertTrue(AppHost.logIn(activity, "0907654321", "Binh1234"));
    }
}
