package com.dream.era.common.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Locale reads and writes on configurations and resources.
 */
final class LanguagesUtils {

    static Locale getLocale(Configuration configuration) {
        return configuration.getLocales().get(0);
    }

    /**
     * The system's language, which an app choice does not change.
     */
    static Locale getSystemLocale(Context context) {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    static void updateLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocales(new LocaleList(locale));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
