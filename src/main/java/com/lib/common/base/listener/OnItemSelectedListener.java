package com.lib.common.base.listener;

/** A list row chosen as the current one, with its position and data. */
public interface OnItemSelectedListener<T> {
    void onItemSelected(int position, T data);
}
