package com.dream.era.common.language;

import java.util.Locale;

/**
 * Ten volatile Locale slots; nothing in this class assigns them.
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

}
