/*
 * Requests the driving distance between two addresses and reports the first element's distance
 * value through DistanceCallback. doInBackground builds the query from the constructor's addresses
 * and reads the whole body on a background thread. It returns the body, or null on a URL or I/O
 * error. onPostExecute runs on the main thread, parses the body with Gson into
 * GoogleDistanceResponse, and calls onSuccess or onError.
 */
package com.bellavio.aeon.customer.lib.googlemap;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.MyApplication;
import com.bellavio.aeon.customer.lib.googlemap.response.GoogleDistanceResponse;
import com.bellavio.aeon.customer.utils.AppLogger;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ApiDirectionsAsyncTask extends AsyncTask<URL, Integer, StringBuilder> {

    /**
     * Must be non-null: onPostExecute calls it without a check.
     */
    private DistanceCallback mCallback;
    private String originAddress;
    private String destinationAddress;
    private static final String TAG = "ApiDirectionsAsyncTask";
    private static final String DIRECTIONS_API_BASE = AppConfigs.host("https://maps.googleapis.com/maps/api/distancematrix");
    private static final String OUT_JSON = "/json";
    /**
     * Element 0 must carry this status for its distance to be reported.
     */
    private static final String STATUS_OK = "OK";

    public ApiDirectionsAsyncTask(String originAddress, String destinationAddress, DistanceCallback mCallback) {
        this.originAddress = originAddress;
        this.destinationAddress = destinationAddress;
        this.mCallback = mCallback;
    }

    /**
     * Returns the raw body, or null on MalformedURLException or IOException; onPostExecute treats
     * null as an error.
     */
    @Override
    protected StringBuilder doInBackground(URL... urls) {
        AppLogger.error("ApiDirectionsAsyncTask doInBackground");
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(DIRECTIONS_API_BASE + OUT_JSON);
            // Addresses are appended as given, so they must already be in query-string form.
            sb.append("?origins=").append(originAddress);
            sb.append("&destinations=").append(destinationAddress);
            sb.append("&avoid=tolls");
            sb.append("&mode=driving");
            sb.append("&traffic_model=optimistic");
            sb.append("&departure_time=now");
            // logged before the key is appended so the key never reaches the log
            AppLogger.error("Link: " + sb);
            sb.append("&key=").append(MyApplication.key);
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            // getInputStream throws IOException on a failed connection or an error HTTP status,
            // which lands in the catch that returns null.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            int read;
            char[] buff = new char[1024];
            // Appends only the count actually read each pass, so a final chunk of 300 chars adds
            // 300, not 1024; -1 ends the loop.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            AppLogger.error("Error processing Distance Matrix API URL");
            return null;
        } catch (IOException e) {
            AppLogger.error("Error connecting to Distance Matrix");
            return null;
        } finally {
            // Runs on every path, including the returns inside the catches.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return jsonResults;
    }

    @Override
    protected void onPostExecute(StringBuilder result) {
        super.onPostExecute(result);
        AppLogger.error("onPostExecute");
        if (result != null) {
            Gson gson = new GsonBuilder().create();
            GoogleDistanceResponse response = gson.fromJson(result.toString(), GoogleDistanceResponse.class);
            // Only the first row and its first element are read. A missing list, element, distance
            // or value, or a status other than OK, reports onError. For example, a first element
            // with status OK and distance value 1234 passes and yields onSuccess(1234).
            if (response == null || response.getRows() == null || response.getRows().size() < 1 ||
                    response.getRows().get(0).getElements() == null || response.getRows().get(0).getElements().size() < 1 ||
                    !response.getRows().get(0).getElements().get(0).getStatus().equals(STATUS_OK) ||
                    response.getRows().get(0).getElements().get(0).getDistance() == null ||
                    response.getRows().get(0).getElements().get(0).getDistance().getValue() == null) {
                mCallback.onError();
                return;
            }
            // The value is unboxed into onSuccess's int parameter.
            mCallback.onSuccess(response.getRows().get(0).getElements().get(0).getDistance().getValue());
        } else {
            mCallback.onError();
        }
    }

    /**
     * onError covers both a failed request and an unusable response.
     */
    public interface DistanceCallback {
        void onSuccess(int result);

        void onError();
    }

}
