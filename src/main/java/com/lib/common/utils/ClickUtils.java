package com.lib.common.utils;

import android.os.SystemClock;

import java.math.BigDecimal;

/** Tap timing (one throttle for every screen) and number text for display. */
public final class ClickUtils {

    /** Taps closer together than this belong to one run. */
    private static final long FAST_CLICK_INTERVAL = 1000L;
    private static long lastClickTime;

    private ClickUtils() {
    }

    /** True when this tap follows the previous one within the interval. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime > 0 && now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /** A decimal number's text without trailing zeros ("12.50" to "12.5", "3.00" to "3"). */
    public static String format(String number) {
        try {
            return new BigDecimal(number).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }
}
