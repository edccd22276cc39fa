package com.bellavio.aeon.customer.utils.functions;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Switches the app's language and reads the one in use.
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    /**
     * Makes the given language code ("vi", "en"...) the default locale and the locale of the
     * context's resources and of the application's, so texts read afterwards come in it. An empty
     * code keeps the current language.
     */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context, String languageCode) {
        if (context == null || TextUtils.isEmpty(languageCode)) return;
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        Context application = context.getApplicationContext();
        if (application != null && application.getResources() != context.getResources()) {
            updateResources(application.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Language code of the context's resources, e.g. "vi".
     */
    @SuppressWarnings("deprecation")
    public static String getLanguageCode(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? configuration.getLocales().get(0) : configuration.locale;
        return locale == null ? Locale.getDefault().getLanguage() : locale.getLanguage();
    }

    /**
     * Name of the language in use, in that language and capitalised, e.g. "Tiếng Việt", "English".
     */
    public static String getLanguageName(Context context) {
        Locale locale = new Locale(getLanguageCode(context));
        String name = locale.getDisplayLanguage(locale);
        if (TextUtils.isEmpty(name)) return locale.getLanguage();
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
