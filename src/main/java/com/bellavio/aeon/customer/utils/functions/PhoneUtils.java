package com.bellavio.aeon.customer.utils.functions;

/**
 * The two forms of a Vietnamese phone number: the local one people type and see ("0901234567")
 * and the international one the server and SMS use ("+84901234567").
 */
public final class PhoneUtils {

    public static final String COUNTRY_PREFIX = "+84";

    private PhoneUtils() {
    }

    /**
     * International form: spaces, dots and dashes are dropped, a leading 0 or 84 becomes +84,
     * e.g. "0901 234 567" and "84901234567" give "+84901234567". A number already starting with +
     * is kept; null gives "".
     */
    public static String getSmsNumber(String phone) {
        String number = clean(phone);
        if (number.isEmpty() || number.startsWith("+")) return number;
        if (number.startsWith("0")) return COUNTRY_PREFIX + number.substring(1);
        if (number.startsWith("84") && number.length() == 11) return "+" + number;
        return number;
    }

    /**
     * Local form: a leading +84 (or 84 on an 11-digit number) becomes 0, e.g. "+84901234567" gives
     * "0901234567". Other numbers are returned cleaned; null gives "".
     */
    public static String getPhoneNumber(String phone) {
        String number = clean(phone);
        if (number.startsWith(COUNTRY_PREFIX)) return "0" + number.substring(COUNTRY_PREFIX.length());
        if (number.startsWith("84") && number.length() == 11) return "0" + number.substring(2);
        return number;
    }

    private static String clean(String phone) {
        if (phone == null) return "";
        return phone.trim().replaceAll("[\\s.\\-()]", "");
    }
}
