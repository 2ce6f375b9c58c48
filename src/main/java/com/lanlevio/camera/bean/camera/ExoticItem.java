package com.lanlevio.camera.bean.camera;

/**
 * One exotic-look style: its picture (a bundled drawable or a URL), title, the name sent with the
 * request, and the gender it is for.
 */
public class ExoticItem {
    public int iconRes;
    public String iconUrl;
    public boolean isResource;
    public String title;
    public String exoticName;
    public String gender;

    public ExoticItem(int iconRes, String title, String exoticName, String gender) {
        this.iconRes = iconRes;
        this.isResource = true;
        this.title = title;
        this.exoticName = exoticName;
        this.gender = gender;
    }
}
