package com.elrotix.rojgarsangi;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the app's language in the default preferences and applies it to the context an
 * activity attaches to.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    // The language kept in the preferences, the device's when none was kept.
    public static String getLanguage(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /**
     * Also sets the JVM default locale, so locale-dependent formatting follows the chosen
     * language, not only the resources.
     */
    public static Context onAttach(Context context, String language) {
        // A bare language code, e.g. "hi", gives a locale with no country.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
