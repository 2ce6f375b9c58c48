package com.lanlevio.camera.core.ad;

import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.logic.ad.InterstitialAdPreloadEvent;
import com.lib.common.utils.TLog;

import org.greenrobot.eventbus.EventBus;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;
import adsdk.core.api.AdRequest;
import adsdk.core.api.show.AdShowListener;
import adsdk.core.api.show.AdShowResult;

/**
 * Base listener for a full-screen interstitial video of one scene: logs each step, and once a
 * shown ad is closed asks MainActivity to preload the next one for the scene.
 */
public class AdCallback implements AdShowListener {
    private static final String TAG = "AdCallback";
    protected final AdRequest adRequest;
    protected final AdScene adScene;

    public AdCallback(AdRequest adRequest, AdScene adScene) {
        this.adRequest = adRequest;
        this.adScene = adScene;
    }

    @Override
    public void onAdLoaded(AdShowResult result, AdEvent adEvent, boolean isCache) {
        TLog.d(TAG, adScene, "loaded", isCache);
    }

    @Override
    public void onAdComplete(AdEvent adEvent) {
        TLog.d(TAG, adScene, "complete");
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
