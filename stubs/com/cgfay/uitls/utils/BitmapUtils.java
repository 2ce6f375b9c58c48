// Stand-in for CainCamera's bitmap helpers (com.cgfay.uitls.utils): decode a photo within a size,
// read one, write a bitmap to a file.
package com.cgfay.uitls.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lib.common.utils.DurationFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap file helpers.
 */
public class BitmapUtils {

    /** The image at path, or null. */
    public static Bitmap getBitmapFromFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The image in file, scaled down to fit maxWidth x maxHeight; null if it can't be decoded. */
    public static Bitmap getBitmapFromFile(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Writes bitmap to path as a JPEG (PNG when it has transparency); false if it fails. */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return DurationFormatter.saveBitmap(bitmap, path, 95, format);
    }
}
