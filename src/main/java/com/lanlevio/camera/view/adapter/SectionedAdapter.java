package com.lanlevio.camera.view.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.uada4.uada4_2;

import java.util.List;

/**
 * Grouped list with a header for each section and no footers; subclasses hand in their sections
 * and bind the rows.
 */
public abstract class SectionedAdapter<T> extends uada4_2 {

    protected final List<List<T>> sections;

    public SectionedAdapter(Context context, List<List<T>> sections) {
        super(context);
        this.sections = sections;
    }

    @Override
    public int 궤() {
        return sections.size();
    }

    @Override
    public int 뒈(int groupPosition) {
        return sections.get(groupPosition).size();
    }

    @Override
    public boolean 퉤(int groupPosition) {
        return true;
    }

    @Override
    public boolean 퀘(int groupPosition) {
        return false;
    }

    @Override
    public int 눼(int viewType) {
        return 0;
    }

    @Override
    public void 궤(com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int groupPosition) {
    }
}
