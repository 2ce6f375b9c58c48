package com.lanlevio.camera.function.camera;

import android.hardware.Camera;

/**
 * Opens a device camera by facing and picks its picture size.
 */
public class CameraHelper {

    /** The first camera with this facing, opened; null when there is none or it is busy. */
    public static Camera open(int facing) {
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    return Camera.open(i);
                } catch (RuntimeException e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static Camera.CameraInfo getCameraInfo(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return info;
            }
        }
        return info;
    }

    /** The largest picture size the camera offers, or null. */
    public static Camera.Size selectPictureSize(Camera camera) {
        Camera.Size best = null;
        for (Camera.Size size : camera.getParameters().getSupportedPictureSizes()) {
            if (best == null || size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best;
    }
}
