package adsdk.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adsdk.core.api.interstitial.InterstitialAdListener;
import adsdk.core.api.nativead.AdListener;
import adsdk.core.api.nativead.AdLoadListener;
import adsdk.core.api.nativead.NativeAdListener;
import adsdk.core.api.reward.RewardAdListener;
import adsdk.core.api.show.AdShowListener;

/**
 * Stand-in for the ad SDK's loader (adsdk.core.api.RewardAdLoader). No ad inventory can be had
 * here, so every load answers later on the main thread, as an SDK does, through the listener's
 * failure callback with {@link AdError#NO_FILL}. Preloads fill nothing either.
 */
public class RewardAdLoader {
    private static final String TAG = "AdSdk";
    private static final RewardAdLoader INSTANCE = new RewardAdLoader();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RewardAdLoader getInstance() {
        return INSTANCE;
    }

    /** Reward video. */
    public void load(Activity activity, AdRequest request, RewardAdListener listener) {
        answer(request, () -> listener.onAdFailed(AdError.noFill(), new AdEvent()));
    }

    /** Full-screen interstitial video. */
    public void load(Activity activity, AdRequest request, AdShowListener listener) {
        answer(request, () -> listener.onAdFailed(AdError.noFill(), new AdEvent()));
    }

    /** Native ad. */
    public void load(Activity activity, AdRequest request, AdListener listener) {
        answer(request, () -> listener.onAdFailed(AdError.noFill()));
    }

    /** Native ad. */
    public void load(Activity activity, AdRequest request, AdLoadListener listener) {
        answer(request, () -> listener.onAdFailed(AdError.noFill()));
    }

    /** Draw (in-feed video) ad. */
    public void loadAd(Activity activity, AdRequest request, AdLoadListener listener) {
        answer(request, () -> listener.onAdFailed(AdError.noFill()));
    }

    public void loadInterstitialAd(Activity activity, AdRequest request, InterstitialAdListener listener) {
        answer(request, () -> listener.onAdFailed(AdError.noFill(), new AdEvent()));
    }

    public void loadNativeAd(Activity activity, AdRequest request, NativeAdListener listener) {
        answer(request, () -> listener.onAdFailed(AdError.noFill()));
    }

    /** The listener may be null; then the no-fill answer goes only to the log. */
    public void preloadInterstitialAd(Activity activity, AdRequest request, InterstitialAdListener listener) {
        answer(request, listener == null ? null : () -> listener.onAdFailed(AdError.noFill(), new AdEvent()));
    }

    public void preloadNativeAd(Activity activity, AdRequest request) {
        answer(request, null);
    }

    /** The listener may be null; then the no-fill answer goes only to the log. */
    public void preloadRewardVideoAd(Activity activity, AdRequest request, RewardAdListener listener) {
        answer(request, listener == null ? null : () -> listener.onAdFailed(AdError.noFill(), new AdEvent()));
    }

    private void answer(AdRequest request, Runnable failure) {
        mainHandler.post(() -> {
            Log.i(TAG, "no fill for " + request);
            if (failure != null) {
                failure.run();
            }
        });
    }
}
