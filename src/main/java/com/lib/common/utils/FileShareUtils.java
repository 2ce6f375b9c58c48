package com.lib.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

/** App facts and tap timing for the settings screens. */
public final class FileShareUtils {

    /** Taps closer together than this belong to one run. */
    private static final long CONTINUOUS_CLICK_INTERVAL = 1000L;
    private static long lastClickTime;

    private FileShareUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** True when this tap follows the previous one within the interval. */
    public static boolean isContinuousClick() {
        long now = SystemClock.elapsedRealtime();
        boolean continuous = lastClickTime > 0 && now - lastClickTime < CONTINUOUS_CLICK_INTERVAL;
        lastClickTime = now;
        return continuous;
    }
}
