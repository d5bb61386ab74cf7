package com.dream.era.common.utils;

import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * File checks and number texts.
 */
public class FileUtils {

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * The last modified time of the file in ms, 0 when it doesn't exist.
     */
    public static long getLastModifiedTime(String path) {
        return isFileExists(path) ? new File(path).lastModified() : 0L;
    }

    public static long getModifiedTime(String path) {
        return getLastModifiedTime(path);
    }

    /**
     * A number without trailing zeros, at most two decimals: 1.0 gives 1, 1.25 gives 1.25, 9.90
     * gives 9.9.
     */
    public static String formatFloat(float value) {
        BigDecimal decimal = new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP);
        return decimal.stripTrailingZeros().toPlainString();
    }

    public static String formatNumber(float value) {
        return formatFloat(value);
    }

    public static String formatPrice(float price) {
        return formatFloat(price);
    }

    /**
     * A playback speed as shown in the speed list, e.g. 1.5X.
     */
    public static String formatSpeed(float speed) {
        return formatFloat(speed) + "X";
    }
}
