package adsdk.core.api;

import android.util.Log;

/**
 * Stand-in for the ad SDK's manager (adsdk.core.api.AdSdkManager): init and start only record
 * that they ran, as there is no ad network to connect to.
 */
public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private boolean initialized;
    private boolean started;

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
        Log.i("AdSdk", "init");
    }

    public void start() {
        started = true;
        Log.i("AdSdk", "start, initialized=" + initialized);
    }
}
