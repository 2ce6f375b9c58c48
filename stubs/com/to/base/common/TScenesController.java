package com.to.base.common;

import android.content.Context;

import com.to.base.ContextHolder;

/**
 * Stand-in for the maker's SDK scene store (com.to.base.common.TScenesController): the SDK's own
 * saved values for its scenes, kept in the SDK's preferences file.
 */
public class TScenesController {

    public static int getInt(String key, int defValue) {
        return ContextHolder.getContext().getSharedPreferences("to_scenes", Context.MODE_PRIVATE).getInt(key, defValue);
    }
}
