package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this API 36 type in its methods, so under
 * SDK 35 WallpaperManager cannot load without it; the shadow's SDK 35 paths never use it.
 */
public final class WallpaperDescription {
}
