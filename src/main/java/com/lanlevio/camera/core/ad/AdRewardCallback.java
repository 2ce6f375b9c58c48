package com.lanlevio.camera.core.ad;

import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.logic.ad.RewardVideoAdPreloadEvent;
import com.lib.common.utils.TLog;

import org.greenrobot.eventbus.EventBus;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;
import adsdk.core.api.AdRequest;
import adsdk.core.api.reward.LoadedRewardAd;
import adsdk.core.api.reward.RewardAdListener;

/**
 * Base listener for a reward video of one scene: logs each step, and once a shown ad is closed
 * asks MainActivity to preload the next one for the scene. Screens override what they need.
 */
public class AdRewardCallback implements RewardAdListener {
    private static final String TAG = "AdRewardCallback";
    protected final AdRequest adRequest;
    protected final AdScene adScene;

    public AdRewardCallback(AdRequest adRequest, AdScene adScene) {
        this.adRequest = adRequest;
        this.adScene = adScene;
    }

    @Override
    public void onAdLoaded(LoadedRewardAd ad, AdEvent adEvent, boolean isCache) {
        TLog.d(TAG, adScene, "loaded", isCache);
    }

    @Override
    public void onAdShown(AdEvent adEvent) {
        TLog.d(TAG, adScene, "shown");
    }

    @Override
    public void onAdClicked(AdEvent adEvent) {
        TLog.d(TAG, adScene, "clicked");
    }

    @Override
    public void onRewarded(AdEvent adEvent) {
        TLog.d(TAG, adScene, "rewarded");
    }

    @Override
    public void onAdClosed(AdEvent adEvent) {
        TLog.d(TAG, adScene, "closed");
        EventBus.getDefault().post(new RewardVideoAdPreloadEvent(adScene));
    }

    @Override
    public void onAdFailed(AdError adError, AdEvent adEvent) {
        TLog.d(TAG, adScene, "failed", adRequest, adError.getCode(), adError.getMessage());
    }
}
