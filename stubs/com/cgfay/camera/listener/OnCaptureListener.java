// Stand-in for the CainCamera fork's capture listener.
package com.cgfay.camera.listener;

import android.graphics.Bitmap;

/** The renderer took a picture. */
public interface OnCaptureListener {
    void onCapture(Bitmap bitmap);
}
