/*
 * Static helpers for an Android client. They open the store page, other apps, web links, the
 * dialer and the home screen; read the device ID, app version and OS name; use the clipboard and
 * SMS; check notification settings; build multipart upload bodies; and edit text, such as name
 * substitution and URL removal. The methods share no fields, and most act on the Context or
 * Activity passed in.
 */
package com.bellavio.aeon.customer.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationManagerCompat;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.di.DataProvider;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Open playstore app
     */
    public static void openPlayStoreForApp(Context context) {
        // Tries the R.string.app_market_link URI plus the package name first. If no activity
        // handles it, it retries with R.string.app_google_play_store_link, and a second failure is
        // ignored.
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.app_market_link) +
                    context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.app_google_play_store_link) +
                        context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }

    public static void openOtherApp(Context context, String appPackage) {
        try {
            PackageManager manager = context.getPackageManager();
            Intent intent = manager.getLaunchIntentForPackage(appPackage);
            // A null launch intent means the package has no launchable activity, so its store page
            // opens instead. An ActivityNotFoundException switches to the
            // R.string.app_google_play_store_link URI.
            if (intent != null) {
                context.startActivity(intent);
            } else {
                // app not installed, open its store page
                context.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(context.getResources().getString(R.string.app_market_link) + appPackage)));
            }
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(context.getResources().getString(R.string.app_google_play_store_link) + appPackage)));
        }
    }

    public static void goHome(Activity fragment) {
        // Shows the launcher's home screen; this app's task stays in the background and is not
        // finished.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(startMain);
    }

    public static void runOutOfApp(Activity fragment) {
        // Passing true moves the whole task back even when this activity is not the task root.
        fragment.moveTaskToBack(true);
    }

    /**
     * Get device unique id
     */
    public static String getDeviceUniqueID(Activity activity) {
        // Returns Settings.Secure.ANDROID_ID, which on Android 8 and later differs by app signing
        // key and user.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppVersion(Context context) {
        // Returned when the package lookup throws NameNotFoundException.
        String versionName = "1.5.3";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException error) {
        }
        return versionName;
    }

    public static String getOSName() {
        String name = "Android";
        try {
            // Reflects over the Build.VERSION_CODES fields and takes the name at index SDK_INT +
            // 1. Any exception, including an index past the end, leaves plain "Android".
            name = "Android-" + Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT + 1].getName();
        } catch (Exception e) {
        }
        return name;
    }

    public static void openHttpLink(Context context, String link) {
        // Null or empty links are ignored; any other string goes to ACTION_VIEW as parsed.
        if (link == null || link.equals("")) {
            return;
        }
        Intent viewIntent = new Intent("android.intent.action.VIEW");
        viewIntent.setData(Uri.parse(link));
        context.startActivity(viewIntent);
    }

    public static void dialPhoneNumber(Activity context, String phonenumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Uri.encode keeps characters such as # from being read as URI syntax, so "*123#" becomes
        // "*123%23". resolveActivity skips the call when no dialer exists.
        intent.setData(Uri.parse("tel:" + Uri.encode(phonenumber)));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static void copyToClipBoard(Activity activity, String linkApp) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService((Activity.CLIPBOARD_SERVICE));
        // The clip label is the app name, and the text is stored as plain text.
        ClipData clip = ClipData.newPlainText(activity.getResources().getString(R.string.app_name), linkApp);
        clipboard.setPrimaryClip(clip);
    }

    public static String getClipBoardData(Activity activity)
    {
        if (activity==null) return "";
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService((Activity.CLIPBOARD_SERVICE));
        try {
            // Any failure, such as an empty clipboard or a clip with no text, returns an empty
            // string; otherwise the first item's text is trimmed.
            ClipData clipData = clipboard.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            String text = item.getText().toString();
            return text.trim();
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    public static void sendSms(String number, String message) {
        SmsManager sms = SmsManager.getDefault();
        // Sends at once, without user confirmation and with no sent or delivery callbacks; it
        // needs the SEND_SMS permission.
        sms.sendTextMessage(number, null, message, null, null);
    }

    public static boolean isNotificationEnabled(Context context) {
        try {
            // If greater Oreo, further check
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationManager notificationManager = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);

                if (!notificationManager.areNotificationsEnabled()) {
                    return false;
                } else {
                    List<NotificationChannel> list = notificationManager.getNotificationChannels();
                    for (NotificationChannel channel : list) {
                        if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                            return false;
                        }
                    }
                    return true;
                }

            } else {

                NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
                return managerCompat.areNotificationsEnabled();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any error reports notifications as enabled.
            return true;
        }
    }

    public static String replaceUserName(String body) {
        if (TextUtils.isEmpty(body)) return "";
        // Replaces every "#username" with the stored full name; null or empty input returns an
        // empty string.
        return body.replace("#username", DataProvider.providePrefs().getFullName());
    }

    public static int calculateNoOfColumns(Context context, float columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        // Example: 1080 px at density 3 is 360 dp, and with 100 dp columns, 3.6 + 0.5 truncates to
        // 4.
        return (int) (screenWidthDp / columnWidthDp + 0.5); // +0.5 for correct rounding to int.
    }

    public static MultipartBody getMultipartFileBody(Map<String, File> listFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Adds one form part per map entry in the map's iteration order, using the key as the
        // field name and the file's own name as the filename.
        for (String key : listFile.keySet()) {
            File file = listFile.get(key);
            builder.addFormDataPart(key, file.getName(),
                    RequestBody.create(MediaType.parse("media_type"), file));
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    public static MultipartBody getMultipartFileOneBody(String key, File file, String name) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Like getMultipartFileBody for one file, except the filename sent is name rather than the
        // file's own name.
        builder.addFormDataPart(key, name,
                RequestBody.create(MediaType.parse("media_type"), file));

        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    public static String removeUrl(String commentstr)
    {
        String urlPattern = "((https?|ftp|gopher|telnet|file|Unsure|http):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";
        Pattern p = Pattern.compile(urlPattern,Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(commentstr);
        StringBuffer b = new StringBuffer(commentstr.length());
        while (m.find()) {
            m.appendReplacement(b, "");
        }
        m.appendTail(b);
        return b.toString();
    }
}
