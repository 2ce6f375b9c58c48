// Stand-in for the CainCamera fork's preview callback.
package com.cgfay.camera.camera;

/** Raw preview frame data. */
public interface PreviewCallback {
    void onPreviewFrame(byte[] data);
}
