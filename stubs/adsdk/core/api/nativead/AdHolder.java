package adsdk.core.api.nativead;

/**
 * Stand-in for the ad SDK's loaded native ad handle (adsdk.core.api.nativead.AdHolder), which follows
 * its screen's lifecycle. With no fill none is ever handed out.
 */
public interface AdHolder {
    void pause();

    void resume();

    void destroy();
}
