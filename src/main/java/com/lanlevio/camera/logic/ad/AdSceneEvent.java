package com.lanlevio.camera.logic.ad;

import com.lanlevio.camera.constant.AdScene;

/**
 * Asks MainActivity to preload the native ad of a scene. adWidth is the wished width in pixels;
 * 0 leaves it to the ad SDK, as the height is.
 */
public class AdSceneEvent {
    public final AdScene adScene;
    public int adWidth;

    public AdSceneEvent(AdScene adScene) {
        this.adScene = adScene;
    }
}
