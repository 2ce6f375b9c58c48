package com.to.base.config;

/**
 * Stand-in for the maker's SDK out-of-app guide settings (com.to.base.config.ExternalGuideConfig),
 * part of the remote config: the global switch, the show limits and one popup switch per position
 * (6 home, 7 unlock, 8 network switch, 9 charge). Missing values keep these defaults.
 */
public class ExternalGuideConfig {
    public boolean enabled;
    public int maxShowTimes = 3;
    public int showIntervalMinutes = 30;
    public PopupConfig home;
    public PopupConfig unlock;
    public PopupConfig network;
    public PopupConfig charge;

    /** One position's popup. */
    public static class PopupConfig {
        public boolean enabled;
    }
}
