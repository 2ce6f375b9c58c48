package com.lanlevio.camera;

import com.lib.common.utils.ClickUtils;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The tap throttles are one for the process: the app's ClickUtils and ButterKnife's debounce, which
 * re-opens through the main looper. Each test starts its clock and looper anew, so taps of an
 * earlier test must be forgotten before its own.
 */
public final class Taps {

    private Taps() {
    }

    public static void forgetEarlier() throws Exception {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
