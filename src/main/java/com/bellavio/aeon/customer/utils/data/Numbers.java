package com.bellavio.aeon.customer.utils.data;

/**
 * Money amounts for display.
 */
public final class Numbers {

    private Numbers() {
    }

    /**
     * The amount with thousands separators, without a unit, e.g. 50000 gives "50,000" (or
     * "50.000" in Vietnamese).
     */
    public static String moneyFormat(long amount) {
        return StringUtil.getNumberText(amount);
    }

    public static String moneyFormat(int amount) {
        return moneyFormat((long) amount);
    }

    /**
     * The amount rounded to whole money units.
     */
    public static String moneyFormat(double amount) {
        return moneyFormat(Math.round(amount));
    }
}
