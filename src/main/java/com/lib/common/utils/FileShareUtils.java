package com.lib.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** App facts for the settings screens. */
public final class FileShareUtils {

    private FileShareUtils() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
