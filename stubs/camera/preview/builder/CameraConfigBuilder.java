// Stand-in for the CainCamera fork's camera settings builder.
package camera.preview.builder;

import android.app.Activity;
import android.content.Intent;

import com.cgfay.camera.camera.CameraParam;
import com.cgfay.camera.listener.OnCameraMediaListener;

/** Fills the shared camera settings, then starts the camera screen. */
public class CameraConfigBuilder {
    private final Activity activity;
    private final CameraParam config = CameraParam.getInstance();

    CameraConfigBuilder(Activity activity) {
        this.activity = activity;
    }

    public CameraConfigBuilder showFacePoints(boolean show) {
        config.showFacePoints = show;
        return this;
    }

    public CameraConfigBuilder showFps(boolean show) {
        config.showFps = show;
        return this;
    }

    public CameraConfigBuilder backCamera(boolean back) {
        config.backCamera = back;
        return this;
    }

    public CameraConfigBuilder setOnCameraMediaListener(OnCameraMediaListener listener) {
        config.mediaListener = listener;
        return this;
    }

    /** Starts the camera screen named by intent. */
    public void launch(Intent intent) {
        activity.startActivity(intent);
    }
}
