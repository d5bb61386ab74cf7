/*
 * Watches for system language changes in two ways: as ComponentCallbacks it reacts to
 * configuration changes, and as a Runnable it polls the system locale every second on the
 * main-thread handler. Both paths compare against the shared lastLocale. On a change they update
 * lastLocale, and when no language was chosen they refresh LanguagesConfig.cachedLocale and drop
 * the saved language keys. They then notify MultiLanguages.listener with the old and new locale.
 */
package com.dream.era.common.language;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Locale;

final class LanguagesObserver implements ComponentCallbacks, Runnable {

    /**
     * Bound to the main looper, so run always executes on the main thread whoever posts it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static volatile Locale lastLocale;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        if (newConfig == null) {
            return;
        }

        // Only the first locale of the new configuration is used; for example, a list of fr-FR
        // then en-US counts as fr-FR.
        Locale newLocale = newConfig.getLocales().get(0);
        Locale lastLocale = LanguagesObserver.lastLocale;

        // 设置 App 当前语言, 避免系统语言发生变化

        Context context = MultiLanguages.application;
        // Reapplies the app locale on every configuration change, before the equality check, so a
        // system change never replaces it in application resources. An app that follows the system
        // takes the new system locale, which the cache below does not hold yet.
        Configuration config = new Configuration(newConfig);
        Locale locale = LanguagesConfig.isLanguageUnset(context) ? newLocale : LanguagesConfig.resolveLocale(context);
        config.setLocales(new LocaleList(locale));
        Resources resources = context.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        // Equal locales, as after a configuration change that does not touch the language, stop
        // here once the resources were refreshed.
        if (newLocale.equals(lastLocale)) {
            return;
        }

        // Written before the listener call so a change is reported once; the local copy keeps the
        // old value for the listener.
        LanguagesObserver.lastLocale = newLocale;

        if (LanguagesConfig.isLanguageUnset(MultiLanguages.application)) {
            // 更新缓存
            LanguagesConfig.cachedLocale = LanguagesUtils.getSystemLocale(MultiLanguages.application);
            // 删除历史语言设置
            MultiLanguages.application.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                    .edit()
                    .remove("key_language")
                    .remove("key_country")
                    .apply();
        }

        if (MultiLanguages.listener != null) {
            MultiLanguages.listener.onSystemLocaleChanged(lastLocale, newLocale);
        }
    }

    @Override
    public final void onLowMemory() {
        // empty
    }

    @Override
    public final void run() {
        Locale newLocale = LanguagesUtils.getSystemLocale(MultiLanguages.application);
        Locale lastLocale = LanguagesObserver.lastLocale;

        // Only language and country are compared, so a change of script or variant alone is not
        // reported.
        if (TextUtils.equals(newLocale.getLanguage(), lastLocale.getLanguage()) &&
                TextUtils.equals(newLocale.getCountry(), lastLocale.getCountry())) {
            // 未改变
        } else {
            LanguagesObserver.lastLocale = newLocale;

            if (LanguagesConfig.isLanguageUnset(MultiLanguages.application)) {
                // 更新缓存
                LanguagesConfig.cachedLocale = LanguagesUtils.getSystemLocale(MultiLanguages.application);
                // 删除历史语言设置
                MultiLanguages.application.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                        .edit()
                        .remove("key_language")
                        .remove("key_country")
                        .apply();
            }

            if (MultiLanguages.listener != null) {
                MultiLanguages.listener.onSystemLocaleChanged(lastLocale, newLocale);
            }
        }

        // 每隔 1 秒获取一次
        handler.postDelayed(this, 1000L);
    }
}
