package com.lib.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Environment;
import android.view.View;

import java.io.File;

/** Pictures made from views, rounded copies, and pictures written to files. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** A copy with its corners rounded: top-left, top-right, bottom-right, bottom-left radii in px. */
    public static Bitmap createRoundedBitmap(Bitmap source, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        if (source == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), new float[]{
                topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft},
                Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    public static Bitmap createBitmap(View view) {
        return createBitmap(view, Bitmap.Config.ARGB_8888);
    }

    /** Draws the laid-out view into a new bitmap of its size; null while it has no size. */
    public static Bitmap createBitmap(View view, Bitmap.Config config) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes a JPEG under the app's pictures folder; its path, or null when it can't be written. */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        String path = new File(dir, fileName).getAbsolutePath();
        return saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG) ? path : null;
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        return bitmap != null && DurationFormatter.saveBitmap(bitmap, path, 100, format);
    }
}
