// Stand-in for the CainCamera fork's media listener: where the camera hands its photo.
package com.cgfay.camera.listener;

import android.graphics.Bitmap;

/** Receives the photo taken or picked, as a file and (once cropped) a bitmap. */
public interface OnCameraMediaListener {
    void onPictureTaken(String path, Bitmap bitmap, int rotation);

    void onMediaResult(String outputPath, int rotation);

    void onMediaSelected(String outputPath, int rotation);
}
