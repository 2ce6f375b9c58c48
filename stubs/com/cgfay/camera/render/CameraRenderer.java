// Stand-in for the CainCamera fork's GL camera renderer. Nothing is drawn here; a picture is the
// photo file named by the system property "camera.photo" (a run sets it to feed in its own photo),
// or a black frame of the preview size when there is none, as from a covered lens.
package com.cgfay.camera.render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import com.cgfay.camera.camera.CameraParam;
import com.cgfay.camera.listener.OnRendererListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The camera renderer: display surface, sizes, and taking a picture. */
public class CameraRenderer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OnRendererListener host;
    private SurfaceTexture input;
    private SurfaceTexture display;
    private int textureWidth = 720;
    private int textureHeight = 1280;
    private boolean running;

    public CameraRenderer(OnRendererListener host) {
        this.host = host;
    }

    /** Starts the renderer. */
    public void initRenderer() {
        running = true;
    }

    /** Camera frame size. */
    public void setTextureSize(int width, int height) {
        textureWidth = width;
        textureHeight = height;
    }

    /** Display surface size. */
    public void onSurfaceChanged(int width, int height) {
    }

    /** The display surface. */
    public void onSurfaceCreated(SurfaceTexture surfaceTexture) {
        display = surfaceTexture;
    }

    /** The camera's output texture. */
    public void bindInputSurfaceTexture(SurfaceTexture surfaceTexture) {
        input = surfaceTexture;
    }

    public void onSurfaceDestroyed() {
        display = null;
    }

    public void resumeRender() {
        running = true;
    }

    public void pauseRender() {
        running = false;
    }

    /** Asks for a frame to be drawn. */
    public void requestRender() {
    }

    /** Lets go of the surfaces. */
    public void releaseSurfaces() {
        display = null;
        input = null;
    }

    /** Stops for good. */
    public void destroyRenderer() {
        releaseSurfaces();
        running = false;
    }

    /** Reads the picture off the main thread and hands it to the settings' capture listener. */
    public void takePicture() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String path = System.getProperty("camera.photo");
                if (path != null) {
                    try (InputStream in = new FileInputStream(path)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bitmap == null) {
                    bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
                }
                final Bitmap picture = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (CameraParam.getInstance().captureListener != null) {
                            CameraParam.getInstance().captureListener.onCapture(picture);
                        }
                    }
                });
            }
        }).start();
    }
}
