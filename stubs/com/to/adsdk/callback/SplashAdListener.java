package com.to.adsdk.callback;

import com.to.adsdk.config.AppConfig;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;

/**
 * Stand-in for the maker's splash ad listener (com.to.adsdk.callback.SplashAdListener).
 */
public interface SplashAdListener {
    void onAdClicked(AdEvent adEvent);

    void onAdClosed(AdEvent adEvent);

    void onAdShown(AdEvent adEvent);

    void onAdFailed(AdEvent adEvent);

    void onAdSkipped(AdEvent adEvent);

    void onAdReady(AppConfig config, AdEvent adEvent, boolean isCountDownHidden);

    void onAdLoadFailed(AdError adError, AdEvent adEvent);
}
