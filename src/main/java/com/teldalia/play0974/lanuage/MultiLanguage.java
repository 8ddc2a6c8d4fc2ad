/*
 * Keeps the app's language separate from the system's, using one preferences file with two keys.
 * Startup code records the system language, and a user choice is stored under the selection key.
 * getPrefAppLocaleLanguage resolves the selection first, then the recorded system language, then
 * the JVM default. setLocal wraps a context in a copied configuration carrying that language,
 * while setApplicationLanguage rewrites the application's resources in place;
 * onConfigurationChanged repeats both steps after a system change.
 */
package com.teldalia.play0974.lanuage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language. The chosen one is saved in preferences; until one is chosen the app follows
 * the system language saved at start. Contexts get it as their Configuration locale.
 */
public class MultiLanguage {

    private static final String FILE_NAME = "multi_language";
    private static final String KEY_SELECT = "select";
    private static final String KEY_SYSTEM = "system";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveSystemCurrentLanguage(Context context) {
        saveSystemLanguage(context, context.getResources().getConfiguration());
    }

    private static void saveSystemLanguage(Context context, Configuration configuration) {
        // Only the first locale's language part is kept, so a list headed by zh-TW is recorded as
        // zh.
        String language = configuration.getLocales().get(0).getLanguage();
        sp(context).edit().putString(KEY_SYSTEM, language).apply();
    }

    /**
     * Saves the choice and applies it to the application; screens take it when they are recreated.
     */
    public static void saveSelectLanguage(Context context, Language language) {
        sp(context).edit().putString(KEY_SELECT, language.getCode()).apply();
        setApplicationLanguage(context.getApplicationContext());
    }

    /**
     * The chosen language code ("bo" for Tibetan, "zh" for Chinese), else the system's; never null.
     */
    public static String getPrefAppLocaleLanguage(Context context) {
        SharedPreferences sp = sp(context);
        // Example: with nothing chosen and nothing recorded yet, this gives
        // Locale.getDefault().getLanguage(). Once BO is chosen, bo wins whatever the system says.
        return sp.getString(KEY_SELECT, sp.getString(KEY_SYSTEM, Locale.getDefault().getLanguage()));
    }

    /**
     * A context like the given one with the app's language as its locale.
     */
    public static Context setLocal(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(getPrefAppLocaleLanguage(context)));
        return context.createConfigurationContext(configuration);
    }

    public static Context getLocalContext(Context context) {
        return setLocal(context);
    }

    /**
     * Puts the app's language into the application's own resources.
     */
    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(getPrefAppLocaleLanguage(context)));
        // This changes the Resources object itself, so anything read from these resources
        // afterwards uses the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The system configuration changed: keep its language as the system one and put the app's
     * language back.
     */
    public static void onConfigurationChanged(Context context, Configuration newConfig) {
        // Saving first matters. apply updates the in-memory preferences at once, so when no
        // language is chosen, setApplicationLanguage falls back to the new system language rather
        // than the old one.
        saveSystemLanguage(context, newConfig);
        setApplicationLanguage(context);
    }
}
