/*
 * Stand-in for Restring (dev.b3nedikt.restring), which the registry does not serve. It keeps the
 * string resources the app downloads, per locale; a later put for the same locale and key
 * replaces the earlier value.
 */
package dev.b3nedikt.restring;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class Restring {
    private static final Map<Locale, Map<String, CharSequence>> STRINGS = new HashMap<>();

    private Restring() {
    }

    public static void putStrings(Locale locale, Map<String, ? extends CharSequence> strings) {
        synchronized (STRINGS) {
            STRINGS.computeIfAbsent(locale, l -> new HashMap<>()).putAll(strings);
        }
    }
}
