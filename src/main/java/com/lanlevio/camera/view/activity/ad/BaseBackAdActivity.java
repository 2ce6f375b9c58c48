/*
 * Preloads an in-app interstitial ad when the view is set up and lets subclasses leave through it.
 * initView starts the load, and onAdLoaded keeps the ad. exitAd later either shows that ad once,
 * clearing the reference, or finishes at once when no ad is loaded. When a shown ad is closed, the
 * listener finishes the activity, so one exitAd call ends the screen in both cases.
 */
package com.lanlevio.camera.view.activity.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.ad.listener.AdListenerAdapter;
import com.lib.common.base.BaseActivity;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;
import adsdk.core.api.AdRequest;
import adsdk.core.api.RewardAdLoader;
import adsdk.core.api.interstitial.InterstitialAd;

/**
 * Activity that show an interstitial Ad before leave
 */
public abstract class BaseBackAdActivity extends BaseActivity {
  
  private static final AdScene adScene = AdScene.INTERSTITIAL_VIDEO_IN_APP;
  private InterstitialAd interstitialAd;
  
  private boolean adShown;
  
  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    loadAd();
  }
  
  protected void exitAd() {
    dismissAd();
  }
  
  /**
   * 展示广告
   */
  private void dismissAd() {
    // The reference is cleared right after show, so a second exitAd call finishes instead of
    // showing the same ad again.
    if (interstitialAd != null) {
      interstitialAd.show(this);
      interstitialAd = null;
    } else {
      finish();
    }
  }
  
  private void loadAd() {
    AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
    builder.setAdSceneId(adScene.getAdSceneId());
    builder.setAdSceneDesc(adScene.getAdSceneDesc());
    final AdRequest adRequest = builder.build();
    // Each listener override calls super first, so the adapter's own handling for this request and
    // scene still runs.
    RewardAdLoader.getInstance().loadInterstitialAd(this, adRequest, new AdListenerAdapter(adRequest, adScene) {
      @Override
      public void onAdLoaded(InterstitialAd ad, AdEvent adEvent, boolean isCache) {
        super.onAdLoaded(ad, adEvent, isCache);
        interstitialAd = ad;
      }
      
      @Override
      public void onAdClosed(AdEvent adEvent) {
        super.onAdClosed(adEvent);
        finish();
      }
      
      @Override
      public void onAdFailed(AdError errorCode, AdEvent adEvent) {
        super.onAdFailed(errorCode, adEvent);
        adShown = true;
      }
    });
  }
}
