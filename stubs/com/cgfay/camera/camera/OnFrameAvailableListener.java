// Stand-in for the CainCamera fork's frame listener.
package com.cgfay.camera.camera;

import android.graphics.SurfaceTexture;

/** A new preview frame is ready. */
public interface OnFrameAvailableListener {
    void onFrameAvailable(SurfaceTexture surfaceTexture);
}
