package com.lanlevio.camera.bean.wallpaper;

/**
 * One wallpaper category tab; an empty imageUrl means the bundled icon.
 */
public class WallpaperBean {
    public int categoryId;
    public String title;
    public String imageUrl;
}
