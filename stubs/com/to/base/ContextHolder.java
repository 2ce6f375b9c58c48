package com.to.base;

import android.content.Context;

import com.lib.common.base.BaseApplication;

/**
 * Stand-in for the maker's SDK context holder (com.to.base.ContextHolder): the application context
 * that the SDK's helpers use, here the app's own Application.
 */
public class ContextHolder {

    public static Context getContext() {
        return BaseApplication.getInstance();
    }
}
