/*
 * Exit screen that shows a native ad before the app leaves. start() opens it with a custom
 * transition and a toast. initView lays a transparent status bar over the ad container, requests
 * the exit-scene ad and reports the page event. A loaded ad fills the container and is kept in
 * adView so that pause, resume and destroy follow the activity. If the ad fails or is closed,
 * exitWithAnimation runs.
 */
package com.lanlevio.camera.view.activity.exit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.stat.StatEvent;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.DensityUtils;
import com.lib.common.utils.ToastUtils;

import adsdk.core.api.AdError;
import adsdk.core.api.AdRequest;
import adsdk.core.api.RewardAdLoader;
import adsdk.core.api.nativead.AdListener;
import adsdk.core.api.nativead.NativeAdView;

public class ExitActivity extends BaseActivity {

    @BindView(R.id.fl_ad_container)
    FrameLayout mFlAdContainer;

    /**
     * Null until onAdLoaded runs; the lifecycle overrides check it because the ad may fail or
     * never arrive.
     */
    private NativeAdView adView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit;
    }

    /**
     * Back is swallowed, so leaving depends on the ad closing or failing to load.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    /**
     * Calling overridePendingTransition right after finish sets the animation for this closing
     * activity. The quit event is sent on both exit paths.
     */
    private void exitWithAnimation() {
        finish();

        overridePendingTransition(R.anim.anim_time_kill, R.anim.anim_time_kill2);
        StatEvent.create("quit_app_trigger").send();
    }

    private void loadExitAd() {
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneId(AdScene.NATIVE_EXIT_APP.getAdSceneId());
        builder.setSceneDesc(AdScene.NATIVE_EXIT_APP.getAdSceneDesc());
        builder.setSize(DensityUtils.screenWidth, 0);
        builder.setAdCount(2);

        AdRequest request = builder.build();
        RewardAdLoader.getInstance().load(this, request, new AdListener() {
            @Override
            public void onAdFailed(AdError error) {
                exitWithAnimation();
            }

            @Override
            public void onAdLoaded(NativeAdView ad, View nativeAd) {
                adView = ad;

                // Clearing first means a repeated onAdLoaded swaps the ad view instead of stacking
                // a second one.
                mFlAdContainer.removeAllViews();
                mFlAdContainer.addView(nativeAd);
                StatEvent.create("quit_app_show_ad").send();
            }

            @Override
            public void onAdClosed() {
                exitWithAnimation();
            }

            @Override
            public void onAdShown(View view) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Uses the same two animations for entering that exitWithAnimation uses for leaving.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ExitActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_time_kill, R.anim.anim_time_kill2);

        ToastUtils.show("正在退出...");
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        StatusBarUtil.setTransparentForImageView(this, mFlAdContainer);

        loadExitAd();
        StatEvent.create("quit_app_show_page").send();
    }
}
