package adsdk.core.api.nativead;

/**
 * Stand-in for the ad SDK's loaded native ad handle (adsdk.core.api.nativead.NativeAdView), which follows
 * its screen's lifecycle. With no fill none is ever handed out.
 */
public interface NativeAdView {
    void pause();

    void resume();

    void destroy();
}
