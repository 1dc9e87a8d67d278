package com.business.shake.util;

import android.text.TextUtils;

import com.business.shake.AppConfig;

import java.util.Locale;

/**
 * Builds full URLs from the paths the server sends, and formats counts and times for display.
 */
public class TextFormatter {

    /**
     * A null or empty path gives "" (the default image); a path that is already a URL is kept.
     */
    private static String fullUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return AppConfig.OSS_BASE_URL + path;
    }

    public static String userImageUrl(String headpic) {
        return fullUrl(headpic);
    }

    public static String voiceUrl(String pic) {
        return fullUrl(pic);
    }

    public static String advertImageUrl(String pic) {
        return fullUrl(pic);
    }

    public static String giftImageUrl(String pic) {
        return fullUrl(pic);
    }

    public static String ossMediaUrl(String voiceurl) {
        return fullUrl(voiceurl);
    }

    public static String ossUrl(String voiceurl) {
        return fullUrl(voiceurl);
    }

    public static String ossObjectUrl(String voiceurl) {
        return fullUrl(voiceurl);
    }

    /**
     * "12345" gives "1.2万"; counts below ten thousand and text that is not a number stay as they
     * are.
     */
    public static String formatCountWithUnit(String money) {
        try {
            double value = Double.parseDouble(money);
            if (value >= 10000) {
                return String.format(Locale.getDefault(), "%.1f万", value / 10000);
            }
        } catch (Exception e) {
        }
        return money;
    }

    /**
     * Seconds as text, e.g. "65", give "01:05"; empty or unreadable text gives "00:00".
     */
    public static String formatSecondsString(String seconds) {
        long value = 0;
        try {
            value = (long) Double.parseDouble(seconds);
        } catch (Exception e) {
        }
        return formatSeconds(value);
    }

    /**
     * Milliseconds, e.g. 65000, give "01:05".
     */
    public static String formatMillis(long millis) {
        return formatSeconds(millis / 1000);
    }

    private static String formatSeconds(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
