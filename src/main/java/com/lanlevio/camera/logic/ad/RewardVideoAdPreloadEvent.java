package com.lanlevio.camera.logic.ad;

import com.lanlevio.camera.constant.AdScene;

/**
 * Asks MainActivity to preload the reward video ad of a scene.
 */
public class RewardVideoAdPreloadEvent {
    public final AdScene adScene;

    public RewardVideoAdPreloadEvent(AdScene adScene) {
        this.adScene = adScene;
    }
}
