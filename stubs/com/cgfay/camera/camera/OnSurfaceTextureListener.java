// Stand-in for the CainCamera fork's surface texture listener.
package com.cgfay.camera.camera;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

/** The camera's output texture is ready. */
public interface OnSurfaceTextureListener {
    void onSurfaceTexturePrepared(@NonNull SurfaceTexture surfaceTexture);
}
