package com.bellavio.aeon.customer.start;

import android.view.View;
import android.widget.EditText;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.account.loginv2.LoginVer2Fragment;
import com.bellavio.aeon.customer.ui.account.welcomev2.WelcomeV2Fragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        AppHost.startServers();
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        AppHost.settle(() -> AppHost.top(activity) instanceof WelcomeV2Fragment || AppHost.top(activity) instanceof MainFragment, 30000);
        AppHost.settle(() -> false, 2000);
        show(activity, "start");
        String login = System.getProperty("start.login", "");
        if (login.contains("/") && AppHost.top(activity) instanceof WelcomeV2Fragment) {
            AppHost.top(activity).requireView().findViewById(R.id.btn_login).performClick();
            AppHost.settle(() -> AppHost.top(activity) instanceof LoginVer2Fragment, 5000);
            View view = AppHost.top(activity).requireView();
            ((EditText) view.findViewById(R.id.editPhone)).setText(login.substring(0, login.indexOf('/')));
            ((EditText) view.findViewById(R.id.editPassword)).setText(login.substring(login.indexOf('/') + 1));
            AppHost.settle(() -> false, 1000);
            view.findViewById(R.id.btn_login).performClick();
            AppHost.settle(() -> AppHost.top(activity) instanceof MainFragment, 30000);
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
