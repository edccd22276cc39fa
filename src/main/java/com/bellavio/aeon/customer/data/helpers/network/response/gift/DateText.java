package com.bellavio.aeon.customer.data.helpers.network.response.gift;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the back end's date texts into the dd/MM/yyyy the screens show.
 */
public final class DateText {

    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    private DateText() {
    }

    /**
     * dd/MM/yyyy of the given date text; a text in none of the known forms is returned unchanged,
     * null as "".
     */
    public static String toDisplayDate(String text) {
        if (text == null) return "";
        for (String pattern : PATTERNS) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.US).parse(text);
                if (date != null) return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date);
            } catch (ParseException ignored) {
            }
        }
        return text;
    }
}
