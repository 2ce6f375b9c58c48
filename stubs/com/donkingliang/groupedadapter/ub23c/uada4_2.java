// Stand-in for GroupedRecyclerViewAdapter's view holder (com.donkingliang.groupedadapter), which no
// package registry serves: finds a row's child views by id once and keeps them. Members carry the
// names its callers use.
package com.donkingliang.groupedadapter.ub23c;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one header, child or footer row of a grouped list.
 */
public class uada4_2 extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public uada4_2(@NonNull View itemView) {
        super(itemView);
    }

    /** The child view with this id. */
    public View 궤(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /** Sets the text of the child TextView with this id. */
    public uada4_2 궤(int id, CharSequence text) {
        ((TextView) 궤(id)).setText(text);
        return this;
    }
}
