package com.lanlevio.camera;

import com.lib.common.base.BaseApplication;
import com.to.withdraw.helper.RemoteConfigHelper;

import videocache.VideoCache;

/** The app's Application, named in the manifest. */
public class CameraApp extends BaseApplication {
    private static VideoCache videoCache;

    public static synchronized VideoCache getVideoCache() {
        return videoCache != null ? videoCache : (videoCache = new VideoCache(getInstance()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The agreement and privacy pages' addresses, read by the About screen.
        RemoteConfigHelper.requestConfig();
    }
}
