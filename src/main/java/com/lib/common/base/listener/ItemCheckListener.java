package com.lib.common.base.listener;

/** A tap on a list row's check, with the row's position and data. */
public interface ItemCheckListener<T> {
    void onItemChecked(int pos, T item);
}
