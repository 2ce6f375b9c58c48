package adsdk.core.api.interstitial;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;

/**
 * Stand-in for the ad SDK's interstitial listener (the app's AdListenerAdapter implements it).
 */
public interface InterstitialAdListener {
    void onAdLoaded(InterstitialAd ad, AdEvent adEvent, boolean isCache);

    void onAdClosed(AdEvent adEvent);

    void onAdFailed(AdError adError, AdEvent adEvent);
}
