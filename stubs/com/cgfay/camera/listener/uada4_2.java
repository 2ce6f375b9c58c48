// Stand-in for the CainCamera fork's capture listener.
package com.cgfay.camera.listener;

import android.graphics.Bitmap;

/** The renderer took a picture. */
public interface uada4_2 {
    void 궤(Bitmap bitmap);
}
