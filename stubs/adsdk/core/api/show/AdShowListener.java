package adsdk.core.api.show;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;

/**
 * Stand-in for the ad SDK's full-screen video listener (the app's AdCallback implements it).
 */
public interface AdShowListener {
    void onAdLoaded(AdShowResult result, AdEvent adEvent, boolean isCache);

    void onAdComplete(AdEvent adEvent);

    void onAdClosed(AdEvent adEvent);

    void onAdFailed(AdError adError, AdEvent adEvent);
}
