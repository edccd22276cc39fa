package com.bellavio.aeon.customer.utils.data;

import android.text.TextUtils;

import com.bellavio.aeon.customer.utils.extension.Validation;
import com.bellavio.aeon.customer.utils.functions.WebUtils;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Text helpers for display and search.
 */
public final class StringUtil {

    private static final Pattern COMBINING_MARKS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    private StringUtil() {
    }

    /**
     * The text, or "" for null.
     */
    public static String get(String text) {
        return text == null ? "" : text;
    }

    /**
     * The number with thousands separators in the default locale, like the app's money texts,
     * e.g. 1500000 gives "1,500,000" (or "1.500.000" in Vietnamese).
     */
    public static String getNumberText(long number) {
        return String.format("%,d", number);
    }

    public static String getNumberText(int number) {
        return getNumberText((long) number);
    }

    /**
     * A numeric text grouped the same way; other text is returned as it is, null as "0".
     */
    public static String getNumberText(String number) {
        if (number == null) return "0";
        try {
            return getNumberText(Long.parseLong(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * The text without Vietnamese accents: "Đà Nẵng" gives "Da Nang"; null gives "".
     */
    public static String removeAccent(String text) {
        if (text == null) return "";
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return COMBINING_MARKS.matcher(decomposed).replaceAll("")
                .replace('đ', 'd').replace('Đ', 'D');
    }

    /**
     * The HTML text's plain content with line breaks kept as &lt;br&gt;, ready for Html.fromHtml;
     * null gives "".
     */
    public static String getTextfromHtml(String html) {
        if (TextUtils.isEmpty(html)) return "";
        return WebUtils.getTextFromHtml(html).toString().trim().replace("\n", "<br>");
    }

    /**
     * A Vietnamese personal ID: the old ID card's 9 digits or the citizen card's 12.
     */
    public static boolean isValidPersonalID(String personalId) {
        if (personalId == null) return false;
        String id = personalId.trim();
        return Validation.INSTANCE.checkCMNDValidation(id) || Validation.INSTANCE.checkCCCDValidation(id);
    }
}
