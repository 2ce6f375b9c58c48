package com.lanlevio.camera.view.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.uada4.uada4_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Grouped list with a header for each section and no footers; subclasses say which section an
 * item is in and bind the rows.
 */
public abstract class SectionedAdapter<T> extends uada4_2 {

    protected final List<List<T>> sections = new ArrayList<>();

    public SectionedAdapter(Context context, List<T> items, int sectionCount) {
        super(context);
        for (int i = 0; i < sectionCount; i++) {
            sections.add(new ArrayList<>());
        }
        for (T item : items) {
            sections.get(getSection(item)).add(item);
        }
        for (int i = sectionCount - 1; i >= 0; i--) {
            if (sections.get(i).isEmpty()) {
                sections.remove(i);
            }
        }
    }

    /** The section an item belongs to, 0 up to the section count. */
    protected abstract int getSection(T item);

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
