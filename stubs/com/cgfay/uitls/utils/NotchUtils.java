// Stand-in for the CainCamera fork's notch check.
package com.cgfay.uitls.utils;

import android.app.Activity;
import android.view.WindowInsets;

/** Whether the screen has a display cutout. */
public class NotchUtils {
    public static boolean hasNotchScreen(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
