package com.lib.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Hands a picture to the system's share sheet. */
public final class ShareUtils {

    /** The request code of the share sheet, seen again in onActivityResult. */
    public static final int REQUEST_SHARE = 100;

    private ShareUtils() {
    }

    /** Shares the picture file through the app's file provider. */
    public static void shareImage(Activity activity, String path) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_SHARE);
    }
}
