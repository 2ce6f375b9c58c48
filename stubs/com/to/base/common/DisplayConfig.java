package com.to.base.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Size;

/**
 * Stand-in for the maker's SDK display helper: screen size and dp conversion from the system's
 * display metrics.
 */
public final class DisplayConfig {

    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();

    public static int screenWidth = METRICS.widthPixels;
    public static int screenHeight = METRICS.heightPixels;
    public static float density = METRICS.density;
    /** Screen size and orientation, as the splash ad request asks for them. */
    public static final Size SIZE = new Size(screenWidth, screenHeight);
    public static final int ORIENTATION = Resources.getSystem().getConfiguration().orientation;

    private DisplayConfig() {
    }

    public static int dp(float dp) {
        return Math.round(dp * density);
    }
}
