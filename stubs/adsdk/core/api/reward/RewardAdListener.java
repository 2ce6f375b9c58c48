package adsdk.core.api.reward;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;

/**
 * Stand-in for the ad SDK's reward video listener (the app's AdRewardCallback implements it).
 */
public interface RewardAdListener {
    void onAdLoaded(LoadedRewardAd ad, AdEvent adEvent, boolean isCache);

    void onAdShown(AdEvent adEvent);

    void onAdClicked(AdEvent adEvent);

    void onRewarded(AdEvent adEvent);

    void onAdClosed(AdEvent adEvent);

    void onAdFailed(AdError adError, AdEvent adEvent);
}
