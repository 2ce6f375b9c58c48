package com.to.withdraw.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.to.adsdk.AdManager;
import com.to.adsdk.AdRequest;
import com.to.adsdk.callback.SplashAdListener;
import com.to.adsdk.config.AppConfig;
import com.to.adsdk.view.ToSplashContainerLayout;
import com.to.tosdk.AdActivity;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;

/**
 * Stand-in for the maker's splash SDK screen (com.to.withdraw.activity.ToSplashAdActivity), the base
 * of the app's launcher: shows the host's start page (getLayoutId() on getStartPageBackground()),
 * asks the splash ad SDK for an ad in a container over it, and calls onSplashFinished() once the ad
 * is over or, with no fill, at once.
 */
public abstract class ToSplashAdActivity extends AppCompatActivity implements AdActivity, SplashAdListener {
    private boolean finished;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useImmersiveMode()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
        findViewById(android.R.id.content).setBackgroundResource(getStartPageBackground());
        ToSplashContainerLayout container = new ToSplashContainerLayout(this);
        addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AdRequest request = new AdRequest.Builder().setName("splash").build();
        AdManager.getInstance().loadSplashAd(this, request, null, container, this);
    }

    protected boolean useImmersiveMode() {
        return true;
    }

    public abstract void onSplashFinished();

    public abstract boolean isFirstEnter();

    public abstract int getLayoutId();

    public abstract int getStartPageBackground();

    public abstract int getStartPopBackground();

    public abstract int getLogoRes();

    private void finishSplash() {
        if (!finished && !isFinishing()) {
            finished = true;
            onSplashFinished();
        }
    }

    @Override
    public void onAdLoadFailed(AdError adError, AdEvent adEvent) {
        finishSplash();
    }

    @Override
    public void onAdFailed(AdEvent adEvent) {
        finishSplash();
    }

    @Override
    public void onAdClosed(AdEvent adEvent) {
        finishSplash();
    }

    @Override
    public void onAdSkipped(AdEvent adEvent) {
        finishSplash();
    }

    @Override
    public void onAdClicked(AdEvent adEvent) {
    }

    @Override
    public void onAdShown(AdEvent adEvent) {
    }

    @Override
    public void onAdReady(AppConfig config, AdEvent adEvent, boolean isCountDownHidden) {
    }
}
