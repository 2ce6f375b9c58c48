// Stand-in for the CainCamera fork's preview callback.
package com.cgfay.camera.camera;

/** Raw preview frame data. */
public interface uc6e8 {
    void 궤(byte[] data);
}
