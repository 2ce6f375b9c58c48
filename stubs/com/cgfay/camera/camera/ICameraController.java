// Stand-in for the CainCamera fork's camera controller interface.
package com.cgfay.camera.camera;

/** Opens and drives the device camera. */
public interface ICameraController {
    void setOnFrameAvailableListener(OnFrameAvailableListener listener);

    void setOnSurfaceTextureListener(OnSurfaceTextureListener listener);

    void setPreviewCallback(PreviewCallback callback);

    /** Opens the camera chosen in the settings. */
    void openCamera();

    /** Closes the camera. */
    void closeCamera();

    /** Stops the preview. */
    void stopPreview();

    /** Flash on or off. */
    void setFlashLight(boolean on);

    /** Sensor orientation in degrees. */
    int getOrientation();

    /** Preview width. */
    int getPreviewWidth();

    /** Preview height. */
    int getPreviewHeight();

    /** Front to back and back again. */
    void switchCamera();
}
