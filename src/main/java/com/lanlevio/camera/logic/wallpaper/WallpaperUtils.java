package com.lanlevio.camera.logic.wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

/** Live-wallpaper state as the system reports it. */
public class WallpaperUtils {

    /** True when the system's current wallpaper is a live wallpaper of this app. */
    public static boolean isLiveWallpaperSet(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && context.getPackageName().equals(info.getPackageName());
    }
}
