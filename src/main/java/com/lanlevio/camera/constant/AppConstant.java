package com.lanlevio.camera.constant;

import android.os.Environment;

/**
 * The app's folders: its own on the storage (temp files, the camera photo) and the one in
 * Pictures where reports are saved.
 */
public class AppConstant {
    private static final String STORAGE = Environment.getExternalStorageDirectory().getPath() + "/";
    public static final String rootDir = STORAGE + "FaceCamera/";
    public static final String imagePath = rootDir + "temp/camera.jpg";
    public static final String IMAGE_DIR = STORAGE + Environment.DIRECTORY_PICTURES + "/FaceCamera/";
}
