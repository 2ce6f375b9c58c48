package adsdk.core.api;

import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in for the ad SDK's session manager (adsdk.core.api.AdSessionManager): prepare() opens a
 * new ad session and records when.
 */
public class AdSessionManager {
    private static final AdSessionManager INSTANCE = new AdSessionManager();

    private int sessionCount;
    private long sessionStart;

    public static AdSessionManager getInstance() {
        return INSTANCE;
    }

    public void prepare() {
        sessionCount++;
        sessionStart = SystemClock.elapsedRealtime();
        Log.i("AdSdk", "session " + sessionCount + " at " + sessionStart);
    }
}
