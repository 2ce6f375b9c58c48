package com.lib.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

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

    /** A Uri for an existing file, for the app's own screens; null when the file is missing. */
    public static Uri getUri(Context context, File file) {
        return file.isFile() ? Uri.fromFile(file) : null;
    }
}
