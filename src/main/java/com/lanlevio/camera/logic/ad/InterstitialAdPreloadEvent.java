package com.lanlevio.camera.logic.ad;

import com.lanlevio.camera.constant.AdScene;

/**
 * Asks MainActivity to preload the interstitial ad of a scene.
 */
public class InterstitialAdPreloadEvent {
    public final AdScene adScene;

    public InterstitialAdPreloadEvent(AdScene adScene) {
        this.adScene = adScene;
    }
}
