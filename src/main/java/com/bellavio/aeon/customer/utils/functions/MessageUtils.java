package com.bellavio.aeon.customer.utils.functions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavio.aeon.customer.R;

/**
 * Error codes that the api callbacks hand to the screens, and the ways the app shows a message:
 * a toast, an in-app notification banner and a yes/no dialog.
 * <p>
 * Codes of 400 and above are the server's HTTP status; the app's own codes are below 400 so they
 * never clash with one.
 */
public final class MessageUtils {

    /**
     * HTTP status the server answers a login from a device it does not know yet with; the login
     * screen then asks for the OTP sent to the phone.
     */
    public static final int NEED_OTP_CODE = 403;
    /**
     * A protocol failure of the connection (an unexpected or malformed HTTP exchange).
     */
    public static final int NEED_OTP = -4;
    /**
     * The server answered with an error status below 400.
     */
    public static final int ERROR_CODE = 1;
    /**
     * Failure without a readable message.
     */
    public static final int ERROR_UNDEFINE_CODE = -1;
    /**
     * The server could not be reached or did not answer in time.
     */
    public static final int ERROR_CONNECTION_CODE = -2;
    /**
     * The device has no network.
     */
    public static final int NO_INTERNET_CODE = -3;

    private static final long BANNER_DURATION_MS = 4000;
    private static final String BANNER_TAG = "MessageUtils.banner";

    private MessageUtils() {
    }

    /**
     * Text for a message and its code: a non-empty text or string resource is shown as given;
     * otherwise the no-internet, connection or general error text that fits the code.
     */
    public static <M> String getMessage(Context context, M message, int code) {
        String text = null;
        if (message instanceof Integer) {
            text = context.getString((Integer) message);
        } else if (message != null) {
            text = message.toString();
        }
        if (!TextUtils.isEmpty(text)) return text;
        if (code == NO_INTERNET_CODE) return context.getString(R.string.message_no_internet);
        if (code == ERROR_CONNECTION_CODE) return context.getString(R.string.message_connect_error);
        return context.getString(R.string.popup_guide_error);
    }

    /**
     * Shows the message for the code as a toast.
     */
    public static <M> void showMessage(Context context, M message, int code) {
        if (context == null) return;
        toast(context, getMessage(context, message, code));
    }

    public static void toast(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows an in-app notification banner at the top of the activity; tapping it closes it and runs
     * the listener. It closes by itself after a few seconds. A newer banner replaces an older one.
     */
    public static void createNotification(Activity activity, String message, String title,
                                          View.OnClickListener onClickListener) {
        if (activity == null || activity.isFinishing()) return;
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        cancelAll(activity);

        final LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(Color.parseColor("#EE333333"));
        int padding = dp(activity, 12);
        banner.setPadding(padding, padding, padding, padding);
        banner.setTag(BANNER_TAG);
        banner.setClickable(true);

        if (!TextUtils.isEmpty(title)) {
            TextView textTitle = new TextView(activity);
            textTitle.setText(title);
            textTitle.setTextColor(Color.WHITE);
            textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textTitle.setTypeface(textTitle.getTypeface(), android.graphics.Typeface.BOLD);
            banner.addView(textTitle);
        }
        TextView textMessage = new TextView(activity);
        textMessage.setText(message);
        textMessage.setTextColor(Color.WHITE);
        textMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        banner.addView(textMessage);

        banner.setOnClickListener(v -> {
            content.removeView(banner);
            if (onClickListener != null) onClickListener.onClick(v);
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        content.addView(banner, params);
        new Handler(Looper.getMainLooper()).postDelayed(() -> content.removeView(banner), BANNER_DURATION_MS);
    }

    /**
     * Closes every in-app notification banner shown on the activity.
     */
    public static void cancelAll(Activity activity) {
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (BANNER_TAG.equals(child.getTag())) content.removeViewAt(i);
        }
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Yes/no dialog built step by step: with(activity).title(..).message(..).buttonYesText(..)
     * .buttonYesOnClick(..).create().show(). Without a "no" text only the yes button shows.
     */
    public static class Dialog {
        private final Activity activity;
        private String title;
        private String message;
        private String buttonYesText;
        private String buttonNoText;
        private Runnable buttonYesOnClick;
        private AlertDialog dialog;

        private Dialog(Activity activity) {
            this.activity = activity;
        }

        public static Dialog with(Activity activity) {
            return new Dialog(activity);
        }

        public Dialog title(String title) {
            this.title = title;
            return this;
        }

        public Dialog message(String message) {
            this.message = message;
            return this;
        }

        public Dialog buttonYesText(String buttonYesText) {
            this.buttonYesText = buttonYesText;
            return this;
        }

        public Dialog buttonNoText(String buttonNoText) {
            this.buttonNoText = buttonNoText;
            return this;
        }

        public Dialog buttonYesOnClick(Runnable buttonYesOnClick) {
            this.buttonYesOnClick = buttonYesOnClick;
            return this;
        }

        public Dialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(TextUtils.isEmpty(buttonYesText)
                            ? activity.getString(android.R.string.ok) : buttonYesText, (d, which) -> {
                        if (buttonYesOnClick != null) buttonYesOnClick.run();
                    });
            if (!TextUtils.isEmpty(buttonNoText)) {
                builder.setNegativeButton(buttonNoText, null);
            }
            dialog = builder.create();
            return this;
        }

        public void show() {
            if (dialog == null) create();
            if (activity != null && !activity.isFinishing()) dialog.show();
        }

        public void hide() {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }
    }
}
