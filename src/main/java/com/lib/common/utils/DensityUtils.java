package com.lib.common.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size and dp to pixel conversion, from the system's display metrics. */
public final class DensityUtils {

    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();

    public static int screenWidth = METRICS.widthPixels;
    public static int screenHeight = METRICS.heightPixels;
    public static float density = METRICS.density;

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return Math.round(dp * density);
    }
}
