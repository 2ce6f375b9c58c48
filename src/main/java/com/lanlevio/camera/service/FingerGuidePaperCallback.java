package com.lanlevio.camera.service;

import android.app.Activity;
import android.widget.Toast;

import com.fanjun.keeplive.callback.WallpaperCallback;
import com.lanlevio.camera.R;

/**
 * The app's answer to the live-wallpaper chooser: while the chooser is open, a guide shown above
 * it points the user at its set button; it goes when the chooser closes.
 */
public class FingerGuidePaperCallback implements WallpaperCallback {
    private final Activity activity;
    private Toast guide;

    public FingerGuidePaperCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChooserShown() {
        guide = Toast.makeText(activity.getApplicationContext(), R.string.wp_finger_guide_tip, Toast.LENGTH_LONG);
        guide.show();
    }

    @Override
    public void onChooserClosed() {
        if (guide != null) {
            guide.cancel();
            guide = null;
        }
    }
}
