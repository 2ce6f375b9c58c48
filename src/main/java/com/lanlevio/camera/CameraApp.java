package com.lanlevio.camera;

import com.lib.common.base.BaseApplication;

/** The app's Application, named in the manifest. */
public class CameraApp extends BaseApplication {
}
