// Stand-in for the CainCamera fork's renderer host: its context, shared GL context and frame rate.
package com.cgfay.camera.listener;

import android.content.Context;
import android.opengl.EGLContext;

import androidx.annotation.NonNull;

/** What the renderer asks of the screen that owns it. */
public interface OnRendererListener {
    @NonNull
    Context getContext();

    void onBindSharedContext(EGLContext glContext);

    /** Frames per second. */
    void onFpsChanged(float fps);
}
