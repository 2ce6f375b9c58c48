package com.to.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.to.adsdk.callback.SplashAdListener;
import com.to.adsdk.view.ToSplashContainerLayout;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;

/**
 * Stand-in for the maker's splash ad SDK (com.to.adsdk.AdManager). No ad inventory can be had
 * here, so a splash load answers later on the main thread through onAdLoadFailed (no fill).
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadSplashAd(Activity activity, AdRequest request, View countDownView,
                             ToSplashContainerLayout container, SplashAdListener listener) {
        mainHandler.post(() -> {
            Log.i("ToAdSdk", "no fill for splash " + request);
            listener.onAdLoadFailed(AdError.noFill(), new AdEvent());
        });
    }
}
