package com.lib.common.utils;

import android.os.SystemClock;

/** Lets one submit through per interval, so a burst of taps sends once. */
public final class SubmitLimiter {

    private static final long MIN_INTERVAL = 1000L;
    private static final SubmitLimiter INSTANCE = new SubmitLimiter();

    private long lastSubmitTime;

    private SubmitLimiter() {
    }

    public static SubmitLimiter getInstance() {
        return INSTANCE;
    }

    public synchronized boolean canSubmit() {
        long now = SystemClock.elapsedRealtime();
        if (lastSubmitTime > 0 && now - lastSubmitTime < MIN_INTERVAL) {
            return false;
        }
        lastSubmitTime = now;
        return true;
    }
}
