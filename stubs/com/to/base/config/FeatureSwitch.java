package com.to.base.config;

import com.google.gson.Gson;
import com.to.base.network2.NetworkApi;
import com.to.base.network2.RequestCallback;

/**
 * Stand-in for the maker's SDK remote switches (com.to.base.config.FeatureSwitch). requestConfig()
 * fetches the remote config from the backend stand-in ("config/feature"); until it has answered,
 * or when a value is missing, the defaults hold: the app's own screens on, the SDK's extras (hot
 * splash, guide popups) off, at most 3 guide shows 30 minutes apart.
 */
public class FeatureSwitch {
    private static volatile Config config;

    /** The remote config as the backend sends it. */
    public static class Config {
        public boolean splashEnabled;
        /** Seconds between two hot-start splashes. */
        public int splashInterval = 30;
        public boolean videoEnabled = true;
        public boolean tryDialogEnabled = true;
        public boolean exitPageEnabled = true;
        public boolean liveWallpaperEnabled = true;
        public ExternalGuideConfig externalGuide = new ExternalGuideConfig();
        public GuideConfig guide = new GuideConfig();
    }

    private static final Config DEFAULTS = new Config();

    public static void requestConfig() {
        NetworkApi.get("config/feature", new RequestCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                Config fetched = new Gson().fromJson(data, Config.class);
                if (fetched != null) {
                    config = fetched;
                }
            }
        });
    }

    /** The fetched config; null until the backend has answered. */
    public static Config getConfig() {
        return config;
    }

    private static Config values() {
        Config c = config;
        return c == null ? DEFAULTS : c;
    }

    public static boolean isVideoEnabled() {
        return values().videoEnabled;
    }

    public static boolean isTryDialogEnabled() {
        return values().tryDialogEnabled;
    }

    public static boolean isExitPageEnabled() {
        return values().exitPageEnabled;
    }

    public static boolean isLiveWallpaperEnabled() {
        return values().liveWallpaperEnabled;
    }

    public static boolean isExternalGuideEnabled() {
        return values().externalGuide.enabled;
    }

    public static int getMaxShowTimes() {
        return values().externalGuide.maxShowTimes;
    }

    public static int getShowIntervalMinutes() {
        return values().externalGuide.showIntervalMinutes;
    }

    public static ExternalGuideConfig.PopupConfig getHomeGuideConfig() {
        return values().externalGuide.home;
    }

    public static ExternalGuideConfig.PopupConfig getUnlockGuideConfig() {
        return values().externalGuide.unlock;
    }

    public static ExternalGuideConfig.PopupConfig getNetworkGuideConfig() {
        return values().externalGuide.network;
    }

    public static ExternalGuideConfig.PopupConfig getChargeGuideConfig() {
        return values().externalGuide.charge;
    }

    public static GuideConfig.Entry getGuideConfig6() {
        return values().guide.home;
    }

    public static GuideConfig.Entry getGuideConfig7() {
        return values().guide.unlock;
    }
}
