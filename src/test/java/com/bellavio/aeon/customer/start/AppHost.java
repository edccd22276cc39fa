package com.bellavio.aeon.customer.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.BaseDataManager;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.account.loginv2.LoginVer2Fragment;
import com.bellavio.aeon.customer.ui.account.welcomev2.WelcomeV2Fragment;
import com.bellavio.aeon.customer.ui.home.HomeFragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.other.OtherFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseActivity;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part around the app: starts the broker and the back-end stand-in on loopback, points the app's
 * host setting at them, lets the main looper and the network run, and reads what the screen shows.
 */
public final class AppHost {

    /** What this process printed (the back end's OTPs and reset codes), read back as a member reads an SMS. */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /** The activity that launch() started, kept so that recreate() can rebuild it. */
    private static ActivityController<ContainerActivity> launched;

    private AppHost() {
    }

    /**
     * Starts mosquitto (when nothing listens on 1883) and the back end, and points the app at the back end.
     */
    public static void startServers() throws Exception {
        if (!(System.out instanceof Recorder)) System.setOut(new Recorder(System.out));
        if (!listening(1883)) BackendServer.startMosquitto();
        BackendServer.start(0);
        System.setProperty(AppConfigs.HOST_SETTING, "http://127.0.0.1:" + BackendServer.port());
    }

    /**
     * Each launch is a new process on a device: the instances DataProvider built for an earlier application, and
     * the token and the event bus kept from it (with the earlier activities on it), are dropped (the context is this
     * test's application already).
     */
    static void freshProcess() throws Exception {
        freshDataProvider();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        reset(BaseDataManager.class, "loginToken", "");
        reset(BaseActivity.class, "canBackPress", true);
        reset(BaseActivity.class, "isLockBackPress", false);
        reset(BaseActivity.class, "backPressLockedUntil", 0L);
        reset(ContainerActivity.class, "isLoginDone", false);
    }

    /**
     * The instances DataProvider built for an earlier test's application are dropped, and its context is this
     * test's application, as in a new process.
     */
    public static void freshDataProvider() throws Exception {
        for (Field field : DataProvider.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        DataProvider.setContext(RuntimeEnvironment.getApplication());
    }

    /** Puts a static field back at the value a new process starts with. */
    private static void reset(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static boolean listening(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs the main looper in steps of 100 ms of app time, giving background calls real time to answer, until the
     * condition holds; false when it doesn't within the given real time.
     */
    public static boolean settle(BooleanSupplier until, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (until.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Launches the app from its launcher activity and waits for the start-up sync to route to a first screen.
     */
    public static ContainerActivity launch() throws Exception {
        startServers();
        freshProcess();
        launched = Robolectric.buildActivity(ContainerActivity.class).setup();
        ContainerActivity activity = launched.get();
        settle(() -> top(activity) instanceof WelcomeV2Fragment || top(activity) instanceof MainFragment, 30000);
        settle(() -> false, 1000);
        return activity;
    }

    /**
     * Recreates the launched activity, as a rotation or a process restore does, from the screens that it saved;
     * returns the new activity once the app has routed to a first screen again.
     */
    public static ContainerActivity recreate() throws Exception {
        ContainerActivity activity = launched.recreate().get();
        settle(() -> top(activity) instanceof WelcomeV2Fragment || top(activity) instanceof MainFragment, 30000);
        return activity;
    }

    /**
     * Logs in from the welcome screen with a phone and password, as a member types them; true when the main
     * screen opens.
     */
    public static boolean logIn(ContainerActivity activity, String phone, String password) throws Exception {
        click(activity, R.id.btn_login);
        if (!settle(() -> top(activity) instanceof LoginVer2Fragment, 5000)) return false;
        type(activity, R.id.editPhone, phone);
        type(activity, R.id.editPassword, password);
        click(activity, R.id.btn_login);
        return settle(() -> top(activity) instanceof MainFragment, 30000);
    }

    /**
     * Launches the app and logs in with the seed member that needs no OTP.
     */
    public static ContainerActivity launchLoggedIn() throws Exception {
        ContainerActivity activity = launch();
        if (!(top(activity) instanceof MainFragment) && !logIn(activity, "0907654321", "Binh1234")) {
            throw new AssertionError("login failed on " + top(activity));
        }
        settle(() -> false, 1000);
        return activity;
    }

    /**
     * Clicks a view of the top screen, after enough app time that debounced listeners take the click.
     */
    public static void click(ContainerActivity activity, int id) throws Exception {
        settle(() -> false, 800);
        top(activity).requireView().findViewById(id).performClick();
        settle(() -> false, 300);
    }

    /**
     * Taps a view as a member does: it must be shown with a size, else the tap fails the test.
     */
    public static void tap(View view) throws Exception {
        settle(() -> false, 800);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("no size to tap: " + view.getResources().getResourceEntryName(view.getId()));
        }
        view.performClick();
        settle(() -> false, 300);
    }

    /**
     * Taps a view of the top screen by its id, as {@link #tap(View)}.
     */
    public static void tap(ContainerActivity activity, int id) throws Exception {
        tap(top(activity).requireView().findViewById(id));
    }

    /**
     * Types a text into a field of the top screen.
     */
    public static void type(ContainerActivity activity, int id, String text) {
        ((EditText) top(activity).requireView().findViewById(id)).setText(text);
    }

    /**
     * The screen on top of the container, or null.
     */
    public static Fragment top(ContainerActivity activity) {
        return activity.getTopFragment();
    }

    /**
     * The texts of the shown text views, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    /**
     * Whether a member sees the view whole: shown, inside the window, and, for a text, wide enough for its longest word.
     */
    public static boolean onScreen(View view) {
        Rect seen = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(seen) || seen.width() < view.getWidth() || seen.height() < view.getHeight()) {
            return false;
        }
        if (!(view instanceof TextView)) return true;
        TextView text = (TextView) view;
        int room = text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight();
        for (String word : text.getText().toString().split("\\s+")) {
            if (text.getPaint().measureText(word) > room) return false;
        }
        return true;
    }

    /**
     * Draws the window into a PNG file.
     */
    public static File screenshot(ContainerActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * All that this process has printed since the servers started (the back end logs each request).
     */
    public static String printed() {
        synchronized (printed) {
            return printed.toString();
        }
    }

    /**
     * The last code the back end printed after the given prefix, e.g. "OTP for 0901234567: ".
     */
    public static String lastCode(String prefix) {
        Matcher m = Pattern.compile(Pattern.quote(prefix) + "(\\d+)").matcher(printed());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /**
     * A shown fragment of the given type (a screen, a dialog or one nested in them), or null.
     */
    public static <T extends Fragment> T shown(ContainerActivity activity, Class<T> type) {
        for (Fragment f : all(activity.getSupportFragmentManager())) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    private static List<Fragment> all(FragmentManager manager) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            out.add(f);
            if (f.isAdded()) out.addAll(all(f.getChildFragmentManager()));
        }
        return out;
    }

    /**
     * The home tab of the main screen.
     */
    public static HomeFragment home(ContainerActivity activity) {
        for (Fragment f : ((MainFragment) top(activity)).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab on " + top(activity));
    }

    /**
     * Opens the main screen's other tab, as a member taps it in the bottom bar.
     */
    public static OtherFragment otherTab(ContainerActivity activity) throws Exception {
        MainFragment main = (MainFragment) top(activity);
        ((BottomNavigationView) main.requireView().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_other);
        settle(() -> false, 1500);
        for (Fragment f : main.getChildFragmentManager().getFragments()) if (f instanceof OtherFragment) return (OtherFragment) f;
        throw new AssertionError("the other tab did not open");
    }

    /**
     * The map a screen placed (BaseFragment.addContent puts it in the activity's fragments), or null.
     */
    public static GoogleMap map(ContainerActivity activity) throws Exception {
        settle(() -> shown(activity, SupportMapFragment.class) != null, 5000);
        GoogleMap[] map = new GoogleMap[1];
        SupportMapFragment fragment = shown(activity, SupportMapFragment.class);
        if (fragment != null) fragment.getMapAsync(m -> map[0] = m);
        settle(() -> map[0] != null, 5000);
        return map[0];
    }

    /**
     * What the screen's web views were last given: their addresses and pages.
     */
    public static String loaded(Fragment screen) {
        if (screen.getView() == null) return "";
        List<WebView> views = new ArrayList<>();
        webViews(screen.requireView(), views);
        StringBuilder out = new StringBuilder();
        for (WebView w : views) {
            out.append(shadowOf(w).getLastLoadedUrl()).append(' ');
            if (shadowOf(w).getLastLoadDataWithBaseURL() != null) out.append(shadowOf(w).getLastLoadDataWithBaseURL().data);
            if (shadowOf(w).getLastLoadData() != null) out.append(shadowOf(w).getLastLoadData().data);
        }
        return out.toString().replace("null", "").trim();
    }

    private static void webViews(View view, List<WebView> out) {
        if (view instanceof WebView) out.add((WebView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) webViews(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Clicks the laid-out row of a list that shows the given text; false when no row shows it.
     */
    public static boolean clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).stream().anyMatch(t -> t.contains(text))) {
                return holder.itemView.performClick();
            }
        }
        return false;
    }

    /**
     * Clicks the nearest clickable view around a shown text; false when none.
     */
    public static boolean clickText(View root, String text) {
        List<View> found = new ArrayList<>();
        withText(root, text, found);
        for (View v : found) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.hasOnClickListeners()) return p.performClick();
            }
        }
        return false;
    }

    /**
     * Collects the text views that show exactly the given text.
     */
    public static void withText(View view, String text, List<View> out) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) withText(((ViewGroup) view).getChildAt(i), text, out);
        }
    }

    /** Passes what is printed on and keeps a copy for {@link #lastCode}. */
    private static final class Recorder extends PrintStream {
        Recorder(PrintStream out) {
            super(new OutputStream() {
                @Override
                public void write(int b) {
                    write(new byte[]{(byte) b}, 0, 1);
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    // whole runs, so that a character's bytes reach the output together
                    out.write(b, off, len);
                    synchronized (printed) {
                        printed.write(b, off, len);
                    }
                }
            }, true);
        }
    }
}
