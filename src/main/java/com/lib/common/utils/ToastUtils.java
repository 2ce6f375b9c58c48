/*
 * Shows a short toast with the application context from any thread, sending calls made off the
 * main thread to the main looper first.
 */
package com.lib.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.lib.common.base.BaseApplication;

/** Short toasts from any thread: a call off the main thread is handed to it. */
public final class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so posts from any thread run on the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(@StringRes int resId) {
        show(BaseApplication.getInstance().getString(resId));
    }

    public static void show(final String text) {
        // Null or empty text, including a resource that resolves to "", shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            // Re-enters show on the main thread, where the looper check now takes the direct
            // branch.
            MAIN.post(() -> show(text));
        }
    }
}
