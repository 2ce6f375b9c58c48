package com.lanlevio.camera.constant;

import android.os.Environment;

/**
 * The app's folders: its own on the storage (temp files, the camera photo) and the one in
 * Pictures where reports are saved.
 */
public class AppConstant {
    public static final String rootDir = Environment.getExternalStorageDirectory().getPath() + "/FaceCamera/";
    public static final String imagePath = rootDir + "temp/camera.jpg";
    public static final String IMAGE_DIR =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/FaceCamera/";
}
