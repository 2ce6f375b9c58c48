package com.to.base.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for the maker's SDK display helper: screen size and dp conversion from the system's
 * display metrics.
 */
public final class DisplayConfig {

    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();

    public static int screenWidth = METRICS.widthPixels;
    public static int screenHeight = METRICS.heightPixels;
    public static float density = METRICS.density;

    private DisplayConfig() {
    }

    public static int dp(float dp) {
        return Math.round(dp * density);
    }
}
