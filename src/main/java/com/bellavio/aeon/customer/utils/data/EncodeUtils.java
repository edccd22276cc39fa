/*
 * Wraps android.util.Base64 with DEFAULT flags, so the encoded output may contain line breaks.
 * Also provides a password encoder and an AsyncTask variant that reports through a listener.
 */
package com.bellavio.aeon.customer.utils.data;

import android.os.AsyncTask;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class EncodeUtils {

    private EncodeUtils() {
    }

    public static String encodeBase64(byte[] input) {
        return Base64.encodeToString(input, Base64.DEFAULT);
    }
    /**
     * A fixed prefix is prepended before the UTF-8 bytes are Base64-encoded. If UTF-8 were
     * unsupported, the unencoded prefixed text would be returned.
     */
    public static String encodePassWord(String input) {
        String result = "YOUR_PASSWORD_PREFIX" + input;
        try {
            result = encodeBase64(result.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }
    public static byte[] decodeBase64(String input) {
        return Base64.decode(input, Base64.DEFAULT);
    }

    /**
     * Encoding runs in doInBackground. onPostExecute hands the result to the listener on the main
     * thread. A null listener simply discards the result.
     */
    public static void encodeBase64Async(byte[] input, final EncodeListener listener) {
        new AsyncTask<byte[], Void, String>() {

            @Override
            protected String doInBackground(byte[]... params) {
                return encodeBase64(params[0]);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (listener == null) {
                    return;
                }
                listener.onDone(s);
            }
        }.execute(input);
    }

    public interface EncodeListener {
        void onDone(String result);
    }

    public interface DecodeListener {
        void onDone(byte[] result);
    }
}
