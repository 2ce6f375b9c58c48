// Stand-in for KeepLive's live-wallpaper callback (com.fanjun.keeplive): the type the app's
// FingerGuidePaperCallback implements; method names kept as the app overrides them.
package com.fanjun.keeplive.callback;

/**
 * Hears how a request to set the live wallpaper goes.
 */
public interface WallpaperCallback {

    /** The system's live-wallpaper chooser has been shown. */
    void 눼();

    /** The chooser has closed (or could not be shown); the wallpaper may or may not be set. */
    void 궤();
}
