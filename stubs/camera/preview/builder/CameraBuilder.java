// Stand-in for the CainCamera fork's camera entry point.
package camera.preview.builder;

import android.app.Activity;

import com.cgfay.camera.camera.CameraParam;
import com.cgfay.camera.model.AspectRatio;

/** Starts configuring a new camera session. */
public class CameraBuilder {
    private final Activity activity;

    private CameraBuilder(Activity activity) {
        this.activity = activity;
    }

    /** A fresh session: the shared settings go back to their defaults. */
    public static CameraBuilder with(Activity activity) {
        CameraParam.getInstance().reset();
        return new CameraBuilder(activity);
    }

    public CameraConfigBuilder setAspectRatio(AspectRatio ratio) {
        CameraParam.getInstance().aspectRatio = ratio;
        return new CameraConfigBuilder(activity);
    }
}
