package com.bellavio.aeon.customer.utils.functions;

import java.util.Random;

/**
 * Picks which survey to show.
 */
public final class SurveyUtils {

    private static final Random RANDOM = new Random();

    private SurveyUtils() {
    }

    /**
     * A random number from min to max, both included; max below min gives min.
     */
    public static int getRandomIntInRange(int min, int max) {
        if (max <= min) return min;
        return min + RANDOM.nextInt(max - min + 1);
    }
}
