// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter), which no package
// registry serves: a RecyclerView adapter over groups, each an optional header, its children and an
// optional footer. Members carry the names its callers use.
package com.donkingliang.groupedadapter.uada4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Grouped list adapter: subclasses give the group and child counts, the three row layouts and bind
 * each kind of row.
 */
public abstract class uada4_2 extends RecyclerView.Adapter<com.donkingliang.groupedadapter.ub23c.uada4_2> {

    /** View type of a group header row. */
    public static final int 췌 = 1;
    private static final int TYPE_FOOTER = 2;
    /** View type of a child row. */
    public static final int TYPE_CHILD = 3;

    protected final Context mContext;

    public uada4_2(Context context) {
        mContext = context;
    }

    /** Number of groups. */
    public abstract int 궤();

    /** Number of children in a group. */
    public abstract int 뒈(int groupPosition);

    /** Whether a group has a header row. */
    public abstract boolean 퉤(int groupPosition);

    /** Whether a group has a footer row. */
    public abstract boolean 퀘(int groupPosition);

    /** Header row layout. */
    public abstract int 쉐(int viewType);

    /** Footer row layout. */
    public abstract int 눼(int viewType);

    /** Child row layout. */
    public abstract int 뤠(int viewType);

    /** Binds a header row. */
    public abstract void 눼(com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int groupPosition);

    /** Binds a footer row. */
    public abstract void 궤(com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int groupPosition);

    /** Binds a child row. */
    public abstract void 궤(com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int groupPosition, int childPosition);

    /** Redraws one group's rows. */
    public void 꿰(int groupPosition) {
        notifyItemRangeChanged(firstPosition(groupPosition), groupSize(groupPosition));
    }

    private int groupSize(int group) {
        return (퉤(group) ? 1 : 0) + 뒈(group) + (퀘(group) ? 1 : 0);
    }

    private int firstPosition(int group) {
        int position = 0;
        for (int g = 0; g < group; g++) {
            position += groupSize(g);
        }
        return position;
    }

    /** {group, index in group counting the header} of an adapter position. */
    private int[] locate(int position) {
        int group = 0;
        while (position >= groupSize(group)) {
            position -= groupSize(group);
            group++;
        }
        return new int[]{group, position};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < 궤(); g++) {
            count += groupSize(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (퉤(at[0]) && at[1] == 0) {
            return 췌;
        }
        int child = at[1] - (퉤(at[0]) ? 1 : 0);
        return child < 뒈(at[0]) ? TYPE_CHILD : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public com.donkingliang.groupedadapter.ub23c.uada4_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 췌 ? 쉐(viewType) : viewType == TYPE_FOOTER ? 눼(viewType) : 뤠(viewType);
        return new com.donkingliang.groupedadapter.ub23c.uada4_2(
                LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int position) {
        int[] at = locate(position);
        int type = getItemViewType(position);
        if (type == 췌) {
            눼(holder, at[0]);
        } else if (type == TYPE_FOOTER) {
            궤(holder, at[0]);
        } else {
            궤(holder, at[0], at[1] - (퉤(at[0]) ? 1 : 0));
        }
    }
}
