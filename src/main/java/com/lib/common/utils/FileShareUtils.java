package com.lib.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** App facts for the settings screens, and files handed to other apps. */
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

    /** True when a service of this class name is running. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Shares the file with another app, its type taken from its name. */
    public static void shareFile(Context context, String path, String authoritySuffix) {
        String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(path);
        String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        shareFile(context, new File(path), type != null ? type : "*/*", authoritySuffix);
    }

    /** Shares the file with another app through the app's file provider (package name + suffix). */
    public static void shareFile(Context context, File file, String type, String authoritySuffix) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + authoritySuffix, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
