package com.lanlevio.camera.imagehash;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Makes a blurred copy of a picture off the main thread and hands it back on the main thread.
 */
public class BitmapCallbacks {

    public interface BitmapListener {
        void onBitmap(Bitmap bitmap);
    }

    public static void share(final Activity activity, final Bitmap bitmap, final BitmapListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap blurred = blur(bitmap);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            listener.onBitmap(blurred);
                        }
                    }
                });
            }
        }).start();
    }

    /** Shrinks to an eighth and stretches back with filtering. */
    static Bitmap blur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / 8), Math.max(1, h / 8), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }
}
