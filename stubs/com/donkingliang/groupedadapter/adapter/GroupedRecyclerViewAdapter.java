// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter), which no package
// registry serves: a RecyclerView adapter over groups, each an optional header, its children and an
// optional footer.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;


/**
 * Grouped list adapter: subclasses give the group and child counts, the three row layouts and bind
 * each kind of row.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** View type of a group header row. */
    public static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    /** View type of a child row. */
    public static final int TYPE_CHILD = 3;

    protected final Context mContext;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    /** Number of groups. */
    public abstract int getGroupCount();

    /** Number of children in a group. */
    public abstract int getChildrenCount(int groupPosition);

    /** Whether a group has a header row. */
    public abstract boolean hasHeader(int groupPosition);

    /** Whether a group has a footer row. */
    public abstract boolean hasFooter(int groupPosition);

    /** Header row layout. */
    public abstract int getHeaderLayout(int viewType);

    /** Footer row layout. */
    public abstract int getFooterLayout(int viewType);

    /** Child row layout. */
    public abstract int getChildLayout(int viewType);

    /** Binds a header row. */
    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    /** Binds a footer row. */
    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    /** Binds a child row. */
    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** Redraws one group's rows. */
    public void notifyGroupChanged(int groupPosition) {
        notifyItemRangeChanged(firstPosition(groupPosition), groupSize(groupPosition));
    }

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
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
        for (int g = 0; g < getGroupCount(); g++) {
            count += groupSize(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (hasHeader(at[0]) && at[1] == 0) {
            return TYPE_HEADER;
        }
        int child = at[1] - (hasHeader(at[0]) ? 1 : 0);
        return child < getChildrenCount(at[0]) ? TYPE_CHILD : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType) : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] at = locate(position);
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, at[0]);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, at[0]);
        } else {
            onBindChildViewHolder(holder, at[0], at[1] - (hasHeader(at[0]) ? 1 : 0));
        }
    }
}
