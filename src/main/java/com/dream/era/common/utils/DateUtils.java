package com.dream.era.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time texts. Durations are in milliseconds.
 */
public class DateUtils {

    /**
     * The time-based name given to new recordings and work files.
     */
    private static final String FILE_TIME_PATTERN = "yyyy-MM-dd-HH-mm-ss";

    public static String format(long timeMs, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMs));
    }

    public static String formatDate(long timeMs, String pattern) {
        return format(timeMs, pattern);
    }

    /**
     * Today as yyyy-MM-dd, to tell whether a day has passed since a stored date.
     */
    public static String getToday() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String getFileTimeName() {
        return format(System.currentTimeMillis(), FILE_TIME_PATTERN);
    }

    public static String getTimeFileName() {
        return getFileTimeName();
    }

    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * HH:mm:ss, e.g. 3723000 gives 01:02:03.
     */
    public static String formatDuration(long durationMs) {
        long seconds = Math.max(0L, durationMs) / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
    }

    /**
     * mm:ss, with the hours in front only from one hour on (1:02:03). ffmpeg also reads this form
     * as a time position.
     */
    public static String formatTime(long durationMs) {
        long seconds = Math.max(0L, durationMs) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60L % 60L, seconds % 60L);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }

    /**
     * Reads the date of a media file's metadata (e.g. 20240115T093012.000Z, in UTC). Returns 0 when
     * there is none or it can't be read.
     */
    public static long parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0L;
        }
        String[] patterns = {"yyyyMMdd'T'HHmmss.SSS'Z'", "yyyyMMdd'T'HHmmss'Z'", "yyyyMMdd'T'HHmmss"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parsed = format.parse(date);
                if (parsed != null) {
                    return parsed.getTime();
                }
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return 0L;
    }
}
