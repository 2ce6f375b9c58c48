package adsdk.core.api.interstitial;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's loaded interstitial (adsdk.core.api.interstitial.InterstitialAd). With
 * no fill none is ever handed out.
 */
public interface InterstitialAd {
    void show(Activity activity);
}
