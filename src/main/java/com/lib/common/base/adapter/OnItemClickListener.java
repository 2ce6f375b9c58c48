package com.lib.common.base.adapter;

/** A tap on a list row, with the row's position and data. */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T data);
}
