// Stand-in for the CainCamera fork's camera entry point.
package camera.preview.builder;

import android.app.Activity;

import com.cgfay.camera.camera.ubb6c_2;
import com.cgfay.camera.model.AspectRatio;

/** Starts configuring a new camera session. */
public class CameraBuilder {
    private final Activity activity;

    private CameraBuilder(Activity activity) {
        this.activity = activity;
    }

    /** A fresh session: the shared settings go back to their defaults. */
    public static CameraBuilder with(Activity activity) {
        ubb6c_2.궤().reset();
        return new CameraBuilder(activity);
    }

    public CameraConfigBuilder setAspectRatio(AspectRatio ratio) {
        ubb6c_2.궤().aspectRatio = ratio;
        return new CameraConfigBuilder(activity);
    }
}
