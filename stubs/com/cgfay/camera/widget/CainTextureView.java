// Stand-in for the CainCamera fork's preview texture view.
package com.cgfay.camera.widget;

import android.content.Context;
import android.view.TextureView;

/** The view the camera preview is drawn into. */
public class CainTextureView extends TextureView {
    public CainTextureView(Context context) {
        super(context);
    }
}
