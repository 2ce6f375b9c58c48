/*
 * Adapts a list of sections to the grouped adapter: each inner list is one group with a header,
 * and its rows are that group's children. Footers are turned off. Subclasses still supply the
 * header and child layouts and their binding, and read sections directly to find the item at a
 * group and child position.
 */
package com.lanlevio.camera.view.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.List;

/**
 * Grouped list with a header for each section and no footers; subclasses hand in their sections
 * and bind the rows.
 */
public abstract class SectionedAdapter<T> extends GroupedRecyclerViewAdapter {

    /**
     * The outer index is the group position and the inner index the child position. The list is
     * held as given, so changes to it show only after the adapter is notified.
     */
    protected final List<List<T>> sections;

    public SectionedAdapter(Context context, List<List<T>> sections) {
        super(context);
        this.sections = sections;
    }

    @Override
    public int getGroupCount() {
        return sections.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return sections.get(groupPosition).size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    /**
     * Footers never show, so the footer layout 0 below is never inflated and footer binding has
     * nothing to do.
     */
    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }
}
