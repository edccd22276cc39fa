/*
 * Reads a dialing-code JSON asset into Country objects on a background AsyncTask and turns country
 * codes into display names. getCountriesList first stores the language, then reads and parses the
 * asset off the main thread. It hands the list to the callback on the main thread only when the
 * list is not empty. The stored language is shared static state that getCountryNameByCode uses to
 * build its Locale.
 */
package com.bellavio.aeon.customer.data.helpers.local.assets;

import android.content.Context;
import android.os.AsyncTask;

import com.bellavio.aeon.customer.ui.address.model.Country;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryUtils {
    /**
     * Default "vi"; overwritten by setLanguage and by every getCountriesList call.
     */
    private static String language = "vi";

    public static void setLanguage(String currentLanguage) {
        language = currentLanguage;
    }

    /**
     * Lowercases with Locale.ENGLISH so the device locale cannot change the letters. getIdentifier
     * returns 0 when no mipmap has that name.
     */
    public static int getMipmapResId(Context context, String drawableName) {
        return context.getResources().getIdentifier(
                drawableName.toLowerCase(Locale.ENGLISH), "mipmap", context.getPackageName());
    }

    /**
     * Reads the whole asset as one string. On an IO or JSON error it prints the trace and returns
     * null.
     */
    private static JSONObject getCountriesJSON(Context context) {
        try (InputStream inputStream = context.getAssets().open("address/countries_dialing_code.json")) {
            return new JSONObject(CountryUtils.convertStreamToString(inputStream));

        } catch (JSONException e) {

            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Each top-level key becomes a Country built from that key and its value, so values must be
     * strings. An entry that throws JSONException is skipped.
     */
    private static List<Country> parseCountries(JSONObject jsonObject) {
        List<Country> countries = new ArrayList<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                String value = (String) jsonObject.get(key);
                Country country = new Country(key, value);
                countries.add(country);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return countries;
    }

    public static void getCountriesList(Context context, String currentLanguage, GetCountriesCallback callback) {
        setLanguage(currentLanguage);
        // doInBackground runs off the main thread; onPostExecute, which calls the callback, runs
        // on the main thread. The context reaches doInBackground through execute.
        new AsyncTask<Object, Void, List<Country>>() {
            @Override
            protected List<Country> doInBackground(Object... objects) {
                return parseCountries(getCountriesJSON((Context) objects[0]));
            }

            @Override
            protected void onPostExecute(List<Country> list) {
                super.onPostExecute(list);
                // An empty list means the callback is never called; the callback has no failure
                // method.
                if (!list.isEmpty()) {
                    callback.onSuccess(list, currentLanguage);
                }
            }
        }.execute(context);
    }

    public static String convertStreamToString(InputStream is) {
        // The "\A" delimiter matches only the start of input, so next() returns the whole stream
        // as one token; an empty stream gives "".
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    public static String getCountryNameByCode(String countryCode) {
        if (countryCode == null || countryCode.isEmpty())
            return "";
        // The stored language becomes the Locale's language and the code its country; a null or
        // empty code returns "" before this point.
        Locale obj = new Locale(language, countryCode);
        return obj.getDisplayCountry();
    }

    public interface GetCountriesCallback {
        void onSuccess(List<Country> countries, String currentLanguage);
    }
}
