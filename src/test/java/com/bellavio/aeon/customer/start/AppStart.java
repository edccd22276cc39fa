package com.bellavio.aeon.customer.start;

import com.bellavio.aeon.customer.ui.account.welcomev2.WelcomeV2Fragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher of the README's start command (not part of the test run): the host builds ContainerActivity from
 * the manifest with the back-end stand-in and the broker up, lets the first screens settle, saves a picture of the
 * screen and prints what it shows. With -Dstart.login=PHONE/PASSWORD it then logs in through the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        ContainerActivity activity = AppHost.launch();
        show(activity, "start");
        String login = System.getProperty("start.login", "");
        if (login.contains("/") && AppHost.top(activity) instanceof WelcomeV2Fragment) {
            AppHost.logIn(activity, login.substring(0, login.indexOf('/')), login.substring(login.indexOf('/') + 1));
            AppHost.settle(() -> false, 3000);
            show(activity, "login");
        }
    }

    private static void show(ContainerActivity activity, String name) throws Exception {
        System.out.println("== screen: " + AppHost.top(activity).getClass().getSimpleName()
                + ", picture: " + AppHost.screenshot(activity, name));
        for (String text : AppHost.texts(activity.getWindow().getDecorView())) System.out.println("  " + text);
    }
}
