// Stand-in for KeepLive (com.fanjun.keeplive.KeepLive): keeps the app alive by asking the user to
// set one of its live wallpapers.
package com.fanjun.keeplive;

import android.content.Context;
import android.service.wallpaper.WallpaperService;

import com.fanjun.keeplive.activity.LiveWallPaperActivity;
import com.fanjun.keeplive.callback.WallpaperCallback;

/**
 * Entry point: asks the user to set the given wallpaper service, with icon as the task icon shown
 * while the chooser is open.
 */
public final class KeepLive {

    private KeepLive() {
    }

    public static void startLiveWallpaper(Context context, int icon, WallpaperCallback callback,
            Class<? extends WallpaperService> service) {
        LiveWallPaperActivity.start(context, icon, callback, service);
    }
}
