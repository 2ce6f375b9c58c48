package com.lib.common.base;

import android.app.Application;

/**
 * The application that the common library's helpers reach through getInstance(): the one
 * context that outlives every screen.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
