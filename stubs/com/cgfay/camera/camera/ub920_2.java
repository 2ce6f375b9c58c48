// Stand-in for the CainCamera fork's camera controller. There is no camera device here: it keeps
// the facing, a 1280x720 preview and the flash state, and hands out an output texture.
package com.cgfay.camera.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;

/** The camera controller over the shared settings. */
public class ub920_2 implements ubdb8 {
    private final ubb6c_2 config = ubb6c_2.궤();
    private uc934 frameListener;
    private uc250 textureListener;
    private uc6e8 previewCallback;
    private SurfaceTexture texture;
    private boolean flashOn;

    public ub920_2(Activity activity) {
    }

    @Override
    public void 궤(uc934 listener) {
        frameListener = listener;
    }

    @Override
    public void 궤(uc250 listener) {
        textureListener = listener;
    }

    @Override
    public void 궤(uc6e8 callback) {
        previewCallback = callback;
    }

    @Override
    public void 눼() {
        뒈();
        // only the back camera has a flash
        config.쉐 = config.backCamera;
        texture = new SurfaceTexture(0);
        if (textureListener != null) {
            textureListener.궤(texture);
        }
    }

    @Override
    public void 뒈() {
        if (texture != null) {
            texture.release();
            texture = null;
        }
        flashOn = false;
    }

    @Override
    public void 붸() {
        flashOn = false;
    }

    @Override
    public void 궤(boolean on) {
        flashOn = on && config.쉐;
    }

    @Override
    public int 뭬() {
        return config.backCamera ? 90 : 270;
    }

    @Override
    public int 궤() {
        return 1280;
    }

    @Override
    public int 뤠() {
        return 720;
    }

    @Override
    public void switchCamera() {
        config.backCamera = !config.backCamera;
        눼();
    }
}
