/*
 * Hands out fixed Locale constants for the languages the app offers, each through a getter that
 * stores the value in its own volatile static field. Getters may race on first use, but every
 * racer writes an equal Locale, so each call returns an equal value. The fields are public and
 * writable; a slot set back to null is refilled on its next read.
 */
package com.dream.era.common.language;

import java.util.Locale;

/**
 * The app's languages; each slot is filled on its first read.
 */
public final class LocaleContract {

    public static volatile Locale locale1;

    public static volatile Locale locale2;

    public static volatile Locale locale3;

    public static volatile Locale locale4;

    public static volatile Locale locale5;

    public static volatile Locale locale6;

    public static volatile Locale locale7;

    public static volatile Locale locale8;

    public static volatile Locale locale9;

    public static volatile Locale locale10;

    public static Locale getEnglishLocal() {
        if (locale1 == null) {
            locale1 = Locale.ENGLISH;
        }
        return locale1;
    }

    public static Locale getSimplifiedChineseLocal() {
        if (locale2 == null) {
            locale2 = Locale.SIMPLIFIED_CHINESE;
        }
        return locale2;
    }

    public static Locale getTraditionalChineseLocal() {
        if (locale3 == null) {
            locale3 = Locale.TRADITIONAL_CHINESE;
        }
        return locale3;
    }

    public static Locale getPortugueseLocal() {
        if (locale4 == null) {
            // Language only, with an empty country, so under equals it differs from a regional
            // locale such as pt_BR.
            locale4 = new Locale("pt");
        }
        return locale4;
    }

    public static Locale getSpanishLocal() {
        if (locale5 == null) {
            locale5 = new Locale("es");
        }
        return locale5;
    }

    public static Locale getRussiaLocal() {
        if (locale6 == null) {
            locale6 = new Locale("ru");
        }
        return locale6;
    }

    public static Locale getmIndonesianLocal() {
        if (locale7 == null) {
            locale7 = new Locale("in");
        }
        return locale7;
    }

    public static Locale getmArabLocal() {
        if (locale8 == null) {
            locale8 = new Locale("ar");
        }
        return locale8;
    }

    public static Locale getmGermanLocal() {
        if (locale9 == null) {
            // Like the other language-only entries this has an empty country, so
            // MultiLanguages.setLocale stores an empty key_country for it and resolveLocale
            // rebuilds the same locale.
            locale9 = Locale.GERMAN;
        }
        return locale9;
    }

    public static Locale getmFrenchLocal() {
        if (locale10 == null) {
            locale10 = Locale.FRENCH;
        }
        return locale10;
    }

}
