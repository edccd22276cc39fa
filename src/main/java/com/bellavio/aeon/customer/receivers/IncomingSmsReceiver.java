/*
 * Reads the body of an incoming SMS broadcast and passes it to an optional listener. findOtp pulls
 * a six-digit code out of that kind of text. The receiver is registered for the action returned by
 * getFilter. With the no-argument constructor, listener stays null and received messages are
 * dropped.
 */
package com.bellavio.aeon.customer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.bellavio.aeon.customer.utils.AppLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IncomingSmsReceiver extends BroadcastReceiver {

    public static final String SMS_BUNDLE = "pdus";
    /**
     * Matches exactly six digits with no digit right before or after them. For example, "ref
     * 1234567 code 654321" skips the seven-digit run and returns 654321.
     */
    private static final Pattern OTP = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");
    private Listener listener;

    public IncomingSmsReceiver() {
    }

    public IncomingSmsReceiver(Listener listener) {
        this.listener = listener;
    }

    /**
     * The six-digit code of an SMS, e.g. 936064 of "Ma OTP 936064, het han sau 5 phut"; null when
     * the SMS has none.
     */
    public static String findOtp(String sms) {
        // A null SMS is treated as empty text, so the result is null.
        Matcher matcher = OTP.matcher(sms == null ? "" : sms);
        return matcher.find() ? matcher.group() : null;
    }

    public static IntentFilter getFilter() {
        return new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String sms = null;
        try {
            Bundle intentExtras = intent.getExtras();
            // Only the first PDU is decoded, so a multi-part SMS passes on only the body of its
            // first part. Any failure, such as missing extras or a bad PDU, is logged and sms
            // stays null.
            Object[] pdus = (Object[]) intentExtras.get(SMS_BUNDLE);
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[0]);
            sms = smsMessage.getMessageBody().trim();

        } catch (Exception e) {
            AppLogger.error(e);
        }

        // The listener is called even when decoding failed; in that case it gets null.
        if (listener != null) {
            listener.onConnected(sms);
        }
    }

    /**
     * Receives the trimmed SMS body, or null.
     */
    public interface Listener {
        void onConnected(String content);
    }
}
