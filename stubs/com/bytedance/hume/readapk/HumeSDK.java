package com.bytedance.hume.readapk;

/**
 * Stand-in for HumeSDK (com.bytedance.hume.readapk.HumeSDK), the channel reader packed into the
 * APK, which can't be had here: it reports this stand-in's own version.
 */
public class HumeSDK {
    private static final String VERSION = "1.0.0-stand-in";

    public static String getVersion() {
        return VERSION;
    }
}
