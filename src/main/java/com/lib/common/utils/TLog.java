/*
 * Thin wrapper over android.util.Log that joins any number of parts into one message. The debug
 * and info levels obey a process-wide switch, but errors are always logged.
 */
package com.lib.common.utils;

import android.util.Log;

/** Log lines made of a tag and any number of parts, joined by spaces. */
public final class TLog {

    /**
     * Checked by d and i only; nothing shown here sets it.
     */
    private static boolean enabled = true;

    private TLog() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void d(String tag, Object... parts) {
        if (enabled) {
            Log.d(tag, join(parts));
        }
    }

    public static void i(String tag, Object... parts) {
        if (enabled) {
            Log.i(tag, join(parts));
        }
    }

    /**
     * Ignores the enabled flag, so errors are logged even when debug and info output is off.
     */
    public static void e(String tag, Object... parts) {
        Log.e(tag, join(parts));
    }

    /**
     * Same as d, including the enabled check.
     */
    public static void log(String tag, Object... parts) {
        d(tag, parts);
    }

    /**
     * Each part goes through StringBuilder.append, so null shows as "null". A space is added only
     * once text exists: ("", "a") gives "a", but ("a", "", "b") gives "a  b".
     */
    private static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
