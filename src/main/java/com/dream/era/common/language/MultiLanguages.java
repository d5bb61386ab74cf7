/*
 * Public entry point for in-app language switching. init stores the application, which most other
 * methods read, and must run first. It installs activity callbacks, pushes a saved choice to the
 * Android 13+ LocaleManager and defers observer setup to the first idle moment of the calling
 * thread's queue. setLocale and resetLanguage write or clear the language_setting preferences and
 * update cachedLocale. Then, when the shown locale differs, they apply the new locale to the
 * activity's and the application's resources. wrapContext and updateResources apply the resolved
 * locale to a given context.
 */
package com.dream.era.common.language;

import android.app.Activity;
import android.app.Application;
import android.app.LocaleManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.os.Looper;

import com.garlerix.screen.record.app.XBApplication;

import java.util.Locale;

public final class MultiLanguages {

    public static Application application;
    /**
     * Optional; every notification checks it for null first.
     */
    public static OnLanguageListener listener;

    public static Locale getLocale() {
        return LanguagesConfig.resolveLocale(application);
    }

    public static boolean isLanguageUnset(XBApplication application) {
        return LanguagesConfig.isLanguageUnset(application);
    }

    /**
     * Returns the same context when its locale already matches; otherwise it returns a
     * configuration context for the resolved locale. It also updates the original resources in
     * place, so both agree.
     */
    public static Context wrapContext(Context context) {
        Locale newLocale = LanguagesConfig.resolveLocale(context);
        Locale currentLocale = LanguagesUtils.getLocale(context.getResources().getConfiguration());
        if (currentLocale.equals(newLocale)) {
            return context;
        }

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocales(new LocaleList(newLocale));
        Context newContext = context.createConfigurationContext(configuration);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return newContext;
    }

    public static void updateResources(Context context) {
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }

        Locale currentLocale = LanguagesUtils.getLocale(resources.getConfiguration());
        Locale newLocale = LanguagesConfig.resolveLocale(application);
        if (currentLocale.equals(newLocale)) {
            return;
        }

        LanguagesUtils.updateLocale(resources, newLocale);
    }

    /**
     * The choice is cached and saved even when the displayed locale already matches. In that case
     * false is returned and neither resources nor the listener are touched; for example, choosing
     * en while the activity shows en only records en.
     */
    public static boolean setLocale(Activity activity, Locale newLocale) {
        LanguagesConfig.cachedLocale = newLocale;
        activity.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                .edit()
                .putString("key_language", newLocale.getLanguage())
                .putString("key_country", newLocale.getCountry())
                .apply();

        Locale currentLocale = LanguagesUtils.getLocale(activity.getResources().getConfiguration());
        if (currentLocale.equals(newLocale)) {
            return false;
        }
        currentLocale = LanguagesUtils.getLocale(activity.getResources().getConfiguration());

        Resources resources = activity.getResources();
        LanguagesUtils.updateLocale(resources, newLocale);

        if ((Context) activity != application) {
            LanguagesUtils.updateLocale(application.getResources(), newLocale);
        }

        LocaleList.setDefault(activity.getResources().getConfiguration().getLocales());

        if (listener != null) {
            listener.onAppLocaleChanged(currentLocale, newLocale);
        }

        return true;
    }

    public static void init(Application application) {
        MultiLanguages.application = application;
        Resources resources = application.getResources();
        LocaleList.setDefault(resources.getConfiguration().getLocales());
        application.registerActivityLifecycleCallbacks(new ActivityLanguages());

        // Only a saved or default choice is pushed to the system, so an app that follows the
        // system leaves LocaleManager alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !LanguagesConfig.isLanguageUnset(application)) {
            LocaleManager manager = application.getSystemService(LocaleManager.class);
            if (manager != null) {
                Locale locale = LanguagesConfig.resolveLocale(application);
                manager.setApplicationLocales(new LocaleList(locale));
            }
        }

        // Looper.myQueue uses the calling thread, so init must be called on a thread that has a
        // Looper.
        Looper.myQueue().addIdleHandler(new MultiLanguagesObserverSetupIdleHandler(application));
    }

    public static void setDefaultLocale(Locale locale) {
        // Throws once any locale has been cached, since resolveLocale returns the cache and would
        // not see a later default.
        if (LanguagesConfig.cachedLocale != null) {
            throw new IllegalStateException("Please set this before application initialization");
        }

        LanguagesConfig.defaultLocale = locale;
    }

    public static void resetLanguage(Activity activity) {
        LanguagesConfig.cachedLocale = LanguagesUtils.getSystemLocale(activity);
        activity.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                .edit()
                .remove("key_language")
                .remove("key_country")
                .apply();

        // Returns early when the activity already shows the system locale; the preferences were
        // still cleared above.
        Locale currentLocale = LanguagesUtils.getLocale(activity.getResources().getConfiguration());
        Locale newLocale = LanguagesUtils.getSystemLocale(application);
        if (currentLocale.equals(newLocale)) {
            return;
        }

        LanguagesUtils.updateLocale(activity.getResources(), newLocale);

        LocaleList.setDefault(activity.getResources().getConfiguration().getLocales());

        if ((Context) activity != application) {
            LanguagesUtils.updateLocale(application.getResources(), newLocale);
        }
    }

}
