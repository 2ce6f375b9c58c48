package com.lanlevio.camera.ad.listener;

import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.logic.ad.InterstitialAdPreloadEvent;
import com.lib.common.utils.TLog;

import org.greenrobot.eventbus.EventBus;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;
import adsdk.core.api.AdRequest;
import adsdk.core.api.interstitial.InterstitialAd;
import adsdk.core.api.interstitial.InterstitialAdListener;

/**
 * Base listener for an interstitial of one scene: logs each step, and once a shown ad is closed
 * asks MainActivity to preload the next one for the scene.
 */
public class AdListenerAdapter implements InterstitialAdListener {
    private static final String TAG = "AdListenerAdapter";
    protected final AdRequest adRequest;
    protected final AdScene adScene;

    public AdListenerAdapter(AdRequest adRequest, AdScene adScene) {
        this.adRequest = adRequest;
        this.adScene = adScene;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad, AdEvent adEvent, boolean isCache) {
        TLog.d(TAG, adScene, "loaded", isCache);
    }

    @Override
    public void onAdClosed(AdEvent adEvent) {
        TLog.d(TAG, adScene, "closed");
        EventBus.getDefault().post(new InterstitialAdPreloadEvent(adScene));
    }

    @Override
    public void onAdFailed(AdError adError, AdEvent adEvent) {
        TLog.d(TAG, adScene, "failed", adRequest, adError.getCode(), adError.getMessage());
    }
}
