// Stand-in for the CainCamera fork's camera controller. There is no camera device here: it keeps
// the facing, a 1280x720 preview and the flash state, and hands out an output texture.
package com.cgfay.camera.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;

/** The camera controller over the shared settings. */
public class CameraController implements ICameraController {
    private final CameraParam config = CameraParam.getInstance();
    private OnFrameAvailableListener frameListener;
    private OnSurfaceTextureListener textureListener;
    private PreviewCallback previewCallback;
    private SurfaceTexture texture;
    private boolean flashOn;

    public CameraController(Activity activity) {
    }

    @Override
    public void setOnFrameAvailableListener(OnFrameAvailableListener listener) {
        frameListener = listener;
    }

    @Override
    public void setOnSurfaceTextureListener(OnSurfaceTextureListener listener) {
        textureListener = listener;
    }

    @Override
    public void setPreviewCallback(PreviewCallback callback) {
        previewCallback = callback;
    }

    @Override
    public void openCamera() {
        closeCamera();
        // only the back camera has a flash
        config.supportFlash = config.backCamera;
        texture = new SurfaceTexture(0);
        if (textureListener != null) {
            textureListener.onSurfaceTexturePrepared(texture);
        }
    }

    @Override
    public void closeCamera() {
        if (texture != null) {
            texture.release();
            texture = null;
        }
        flashOn = false;
    }

    @Override
    public void stopPreview() {
        flashOn = false;
    }

    @Override
    public void setFlashLight(boolean on) {
        flashOn = on && config.supportFlash;
    }

    @Override
    public int getOrientation() {
        return config.backCamera ? 90 : 270;
    }

    @Override
    public int getPreviewWidth() {
        return 1280;
    }

    @Override
    public int getPreviewHeight() {
        return 720;
    }

    @Override
    public void switchCamera() {
        config.backCamera = !config.backCamera;
        openCamera();
    }
}
