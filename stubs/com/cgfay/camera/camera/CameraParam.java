// Stand-in for the CainCamera fork's camera settings (one shared instance): which camera, the
// screen brightness, the flash, and the listeners that receive the photo.
package com.cgfay.camera.camera;

import com.cgfay.camera.listener.OnCameraMediaListener;
import com.cgfay.camera.listener.OnCaptureListener;
import com.cgfay.camera.listener.OnRendererListener;
import com.cgfay.camera.model.AspectRatio;

/** The camera settings shared by the builder, the controller, the renderer and the screen. */
public class CameraParam {
    private static final CameraParam INSTANCE = new CameraParam();

    /** Screen brightness for the preview (0-255), -1 to follow the system. */
    public int brightness = -1;
    /** Full screen brightness while previewing. */
    public boolean fullBrightness;
    /** The open camera has a flash. */
    public boolean supportFlash;
    /** Photo listener. */
    public OnCaptureListener captureListener;
    /** Renderer listener (context, shared GL context, frame rate). */
    public OnRendererListener rendererListener;
    /** Who receives the finished photo. */
    public OnCameraMediaListener mediaListener;
    /** Hand the photo back without the crop screen. */
    public boolean skipCrop;
    /** Hand the photo back to mediaListener (through the crop) once it is taken or picked. */
    public boolean returnPhoto = true;

    public boolean backCamera = true;
    public boolean showFps;
    public boolean showFacePoints;
    public AspectRatio aspectRatio = AspectRatio.Ratio_16_9;

    public static CameraParam getInstance() {
        return INSTANCE;
    }

    /** Back to the defaults, for a new camera session. */
    public void reset() {
        brightness = -1;
        fullBrightness = false;
        supportFlash = false;
        captureListener = null;
        rendererListener = null;
        mediaListener = null;
        skipCrop = false;
        returnPhoto = true;
        backCamera = true;
        showFps = false;
        showFacePoints = false;
        aspectRatio = AspectRatio.Ratio_16_9;
    }
}
