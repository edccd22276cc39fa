package com.bellavio.aeon.customer.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part around the app: starts the broker and the back-end stand-in on loopback, points the app's
 * host setting at them, lets the main looper and the network run, and reads what the screen shows.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Starts mosquitto (when nothing listens on 1883) and the back end, and points the app at the back end.
     */
    public static void startServers() throws Exception {
        if (!listening(1883)) BackendServer.startMosquitto();
        BackendServer.start(0);
        System.setProperty(AppConfigs.HOST_SETTING, "http://127.0.0.1:" + BackendServer.port());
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
}
