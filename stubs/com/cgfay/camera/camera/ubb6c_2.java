// Stand-in for the CainCamera fork's camera settings (one shared instance): which camera, the
// screen brightness, the flash, and the listeners that receive the photo.
package com.cgfay.camera.camera;

import com.cgfay.camera.listener.OnCameraMediaListener;
import com.cgfay.camera.listener.uada4_2;
import com.cgfay.camera.listener.ub23c_2;
import com.cgfay.camera.model.AspectRatio;

/** The camera settings shared by the builder, the controller, the renderer and the screen. */
public class ubb6c_2 {
    private static final ubb6c_2 INSTANCE = new ubb6c_2();

    /** Screen brightness for the preview (0-255), -1 to follow the system. */
    public int 줴 = -1;
    /** Full screen brightness while previewing. */
    public boolean 웨;
    /** The open camera has a flash. */
    public boolean 쉐;
    /** Photo listener. */
    public uada4_2 퀘;
    /** Frame-rate listener. */
    public ub23c_2 퉤;
    /** Who receives the finished photo. */
    public OnCameraMediaListener 췌;
    /** Hand the photo back without the crop screen. */
    public boolean 쮀;
    /** Hand the photo back to 췌 (through the crop) once it is taken or picked. */
    public boolean 쒜 = true;

    public boolean backCamera = true;
    public boolean showFps;
    public boolean showFacePoints;
    public AspectRatio aspectRatio = AspectRatio.Ratio_16_9;

    public static ubb6c_2 궤() {
        return INSTANCE;
    }

    /** Back to the defaults, for a new camera session. */
    public void reset() {
        줴 = -1;
        웨 = false;
        쉐 = false;
        퀘 = null;
        퉤 = null;
        췌 = null;
        쮀 = false;
        쒜 = true;
        backCamera = true;
        showFps = false;
        showFacePoints = false;
        aspectRatio = AspectRatio.Ratio_16_9;
    }
}
