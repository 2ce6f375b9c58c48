// Stand-in for KeepLive's live-wallpaper callback (com.fanjun.keeplive): the type the app's
// FingerGuidePaperCallback implements.
package com.fanjun.keeplive.callback;

/**
 * Hears how a request to set the live wallpaper goes.
 */
public interface WallpaperCallback {

    /** The system's live-wallpaper chooser has been shown. */
    void onChooserShown();

    /** The chooser has closed (or could not be shown); the wallpaper may or may not be set. */
    void onChooserClosed();
}
