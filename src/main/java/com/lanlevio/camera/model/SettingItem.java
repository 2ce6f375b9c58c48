package com.lanlevio.camera.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/** One row of a settings list: its icon and its title, which also tells the rows apart. */
public class SettingItem {
    @DrawableRes
    public final int iconResId;
    @StringRes
    public final int titleId;

    public SettingItem(@DrawableRes int iconResId, @StringRes int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }
}
