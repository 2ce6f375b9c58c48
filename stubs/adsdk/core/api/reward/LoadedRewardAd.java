package adsdk.core.api.reward;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's loaded reward video (adsdk.core.api.reward.LoadedRewardAd). With no
 * fill none is ever handed out.
 */
public interface LoadedRewardAd {
    void show(Activity activity);
}
