/*
 * Receives system locale changes from LanguagesObserver and app locale changes from
 * MultiLanguages.setLocale.
 */
package com.dream.era.common.language;

import java.util.Locale;

public interface OnLanguageListener {
    /**
     * 系统语言切换监听
     */
    void onSystemLocaleChanged(Locale oldLocale, Locale newLocale);

    /**
     * App 语言切换监听
     */
    void onAppLocaleChanged(Locale oldLocale, Locale newLocale);
}
