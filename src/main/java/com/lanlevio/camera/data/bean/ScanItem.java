package com.lanlevio.camera.data.bean;

import android.graphics.drawable.Drawable;

/**
 * A running app found by the speed-up scan, checked when it is to be stopped.
 */
public class ScanItem {

    public final String packageName;
    public final CharSequence label;
    public final Drawable icon;
    public boolean checked = true;

    public ScanItem(String packageName, CharSequence label, Drawable icon) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
