// Stand-in for KeepLive's own live wallpaper (com.fanjun.keeplive.service.LiveWallPaper): a
// wallpaper service whose running keeps the app's process alive.
package com.fanjun.keeplive.service;

import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A plain live wallpaper: fills the screen with one colour whenever it is shown.
 */
public class LiveWallPaper extends WallpaperService {

    private static final int FILL_COLOR = Color.rgb(0x26, 0x32, 0x38);

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                super.onSurfaceChanged(holder, format, width, height);
                draw(holder);
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                super.onVisibilityChanged(visible);
                if (visible) {
                    draw(getSurfaceHolder());
                }
            }
        };
    }

    private static void draw(SurfaceHolder holder) {
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(FILL_COLOR);
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
