package adsdk.core.api.nativead;

import android.view.View;

import adsdk.core.api.AdError;

/**
 * Stand-in for the ad SDK's native ad listener (adsdk.core.api.nativead.AdListener). Load and failure
 * must be handled; show, click and close are optional.
 */
public interface AdListener {
    void onAdLoaded(NativeAdView ad, View adView);

    void onAdFailed(AdError adError);

    default void onAdShown(View adView) {
    }

    default void onAdClicked(View adView) {
    }

    default void onAdClosed() {
    }
}
