package adsdk.core.api.nativead;

/**
 * Stand-in for the ad SDK's loaded native ad handle (adsdk.core.api.nativead.NativeAd), which follows
 * its screen's lifecycle. With no fill none is ever handed out.
 */
public interface NativeAd {
    void pause();

    void resume();

    void destroy();
}
