package com.lib.common.utils;

import android.os.Build;

import java.util.Locale;

/** Tells the makers' own Android builds apart. */
public final class RomUtils {

    /** Makers whose builds ship their own launcher and wallpaper chooser. */
    private static final String[] SPECIAL_MAKERS = {"xiaomi", "huawei", "honor", "oppo", "vivo"};

    private RomUtils() {
    }

    public static boolean isSpecialRom() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        for (String special : SPECIAL_MAKERS) {
            if (maker.contains(special)) {
                return true;
            }
        }
        return false;
    }
}
