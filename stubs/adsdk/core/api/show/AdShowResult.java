package adsdk.core.api.show;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's loaded full-screen video (adsdk.core.api.show.AdShowResult). With no
 * fill none is ever handed out.
 */
public interface AdShowResult {
    void show(Activity activity);
}
