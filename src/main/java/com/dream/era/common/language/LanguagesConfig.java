/*
 * Chooses the app's locale from, in order, the language and country saved in the language_setting
 * preferences, a preset defaultLocale, and the platform locale. resolveLocale keeps its answer in
 * cachedLocale, which MultiLanguages and LanguagesObserver also overwrite when the language
 * changes.
 */
package com.dream.era.common.language;

import android.app.LocaleManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

final class LanguagesConfig {

    public static volatile Locale cachedLocale, defaultLocale;

    /**
     * A non-null defaultLocale counts as a choice, so this reports unset only when no default
     * exists and key_language is empty or missing.
     */
    public static boolean isLanguageUnset(Context context) {
        if (defaultLocale != null) {
            // 使用默认语言
            return false;
        }
        return TextUtils.isEmpty(context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                .getString("key_language", ""));
    }

    public static Locale resolveLocale(Context context) {
        if (cachedLocale != null) {
            return cachedLocale;
        }

        String language = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                .getString("key_language", "");
        String country = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                .getString("key_country", "");

        Locale locale;
        if (!TextUtils.isEmpty(language)) {
            // 使用用户选择的语言
            locale = new Locale(language, country);
        } else if (defaultLocale != null) {
            // 使用默认的语言
            locale = defaultLocale;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 使用系统的语言
            LocaleManager manager = context.getSystemService(LocaleManager.class);
            // On Android 13 and later the first per-app locale from LocaleManager wins. An empty
            // list yields null here, which falls through to the locale of the resources
            // configuration.
            if (manager != null) {
                cachedLocale = manager.getApplicationLocales().get(0);
                if (cachedLocale != null) {
                    return cachedLocale;
                }
            }

            locale = LanguagesUtils.getLocale(context.getResources().getConfiguration());
        } else {
            locale = LanguagesUtils.getLocale(context.getResources().getConfiguration());
        }
        cachedLocale = locale;
        return cachedLocale;
    }
}
