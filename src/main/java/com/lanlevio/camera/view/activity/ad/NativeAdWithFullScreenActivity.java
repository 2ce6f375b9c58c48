/*
 * Fills the screen with a single native ad for the result-back scene and closes itself when the ad
 * fails or is closed. start opens the screen with a slide-in animation. initView fits the
 * container under a transparent status bar and requests the ad, whose view replaces the
 * container's content when it arrives. The ad is paused and resumed with the activity, and finish
 * destroys it and posts an AdSceneEvent on the default EventBus.
 */
package com.lanlevio.camera.view.activity.ad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.logic.ad.AdSceneEvent;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

import adsdk.core.api.AdError;
import adsdk.core.api.AdRequest;
import adsdk.core.api.RewardAdLoader;
import adsdk.core.api.nativead.NativeAdListener;
import adsdk.core.api.nativead.NativeAd;

public class NativeAdWithFullScreenActivity extends BaseActivity {
  
  @BindView(R.id.fl_ad_container) FrameLayout mFlAdContainer;
  
  private static final AdScene adScene = AdScene.NATIVE_RESULT_BACK;
  private NativeAd nativeAd;
  
  public static void start(Activity activity) {
    Intent intent = new Intent(activity, NativeAdWithFullScreenActivity.class);
    activity.startActivity(intent);
    // This has to be called right after startActivity for the enter and exit animations to take
    // effect.
    activity.overridePendingTransition(R.anim.ad_slide_in_bottom, R.anim.ad_fade_out);
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_native_ad_full_screen;
  }
  
  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
    StatusBarUtil.setLightMode(this);
    StatusBarUtils.fitStatusBar(this, mFlAdContainer);
    loadAd();
  }
  
  private void loadAd() {
    AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
    builder.setAdSceneId(adScene.getAdSceneId());
    builder.setAdSceneDesc(adScene.getAdSceneDesc());
    builder.setAdType(2);
    final AdRequest adRequest = builder.build();
    RewardAdLoader.getInstance().loadNativeAd(this, adRequest, new NativeAdListener() {
      @Override
      public void onAdFailed(AdError errorCode) {
        finish();
      }
      
      @Override
      public void onAdLoaded(NativeAd nativeAd, View adView) {
        // The ad is kept so that onPause, onResume and finish can reach it. removeAllViews keeps
        // the container holding exactly one ad view.
        NativeAdWithFullScreenActivity.this.nativeAd = nativeAd;
        mFlAdContainer.removeAllViews();
        mFlAdContainer.addView(adView);
      }
      
      @Override
      public void onAdShown(View adView) {
      
      }
      
      @Override
      public void onAdClosed() {
        finish();
      }
    });
  }
  
  @Override
  protected void onPause() {
    super.onPause();
    if (nativeAd != null) {
      nativeAd.pause();
    }
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    if (nativeAd != null) {
      nativeAd.resume();
    }
  }
  
  @Override
  public void finish() {
    // Failure, close and back navigation all end here, so cleanup and the event live in finish.
    // The event is posted even when no ad ever loaded.
    if (nativeAd != null) {
      nativeAd.destroy();
    }
    EventBus.getDefault()
        .post(new AdSceneEvent(adScene));
    super.finish();
  }
  
}
