package com.lanlevio.camera;

import com.lanlevio.camera.imagehash.HeartBeatTask;
import com.lib.common.base.BaseApplication;
import com.to.withdraw.helper.RemoteConfigHelper;

/** The app's Application, named in the manifest. */
public class CameraApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The agreement and privacy pages' addresses, read by the About screen.
        RemoteConfigHelper.requestConfig();
        HeartBeatTask.getInstance().start();
    }
}
