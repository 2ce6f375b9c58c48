/*
 * Shows a camera's live preview on a SurfaceView. setCamera has to be called before the surface is
 * created, because surfaceCreated binds the holder to that camera and starts the preview.
 */
package com.lanlevio.camera.function.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows a camera's preview while its surface exists.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Set through setCamera. If it is still null when the surface appears, the resulting exception
     * is caught and only printed.
     */
    private Camera camera;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The display must be attached before startPreview is called. A failure in either call
            // is only printed.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Size changes neither restart nor resize the preview.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
