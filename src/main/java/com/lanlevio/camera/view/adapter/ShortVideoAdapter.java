/*
 * Builds the day sections once, at construction, from the flat item list, and keeps that same list
 * for selection. Check state lives on each CleanItem, so counting, summing sizes and select-all
 * walk the flat list, while binding reads the sections. Each toggle or select-all rebinds rows and
 * then reports to the listener whether all items are checked and how many bytes the checked ones
 * hold.
 */
package com.lanlevio.camera.view.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanlevio.camera.R;
import com.lanlevio.camera.data.clean.CleanItem;
import com.lib.common.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Short videos grouped by the day they were last changed: a thumbnail, length and check per video.
 * A tap on the check toggles it; a tap on the video opens it.
 */
public class ShortVideoAdapter extends SectionedAdapter<CleanItem> {

    /** Reports selection changes and requests to open a video. */
    public interface SelectionListener {
        /**
         * allChecked is true when the checked count equals the item count, which also holds for an
         * empty list (0 == 0). selectedSize is the sum of getSize() over the checked items.
         */
        void onSelectionChanged(boolean allChecked, long selectedSize);

        void onOpenFile(String path);
    }

    /**
     * The flat list the sections were built from. The sections hold the same CleanItem objects, so
     * a check set through either one is seen by both.
     */
    private final List<CleanItem> items;
    private SelectionListener selectionListener;

    public ShortVideoAdapter(Context context, List<CleanItem> items) {
        // Grouping happens only here, so items added to or removed from the list later are not
        // regrouped.
        super(context, byDay(context, items));
        this.items = items;
    }

    /** Runs of videos changed on the same day, in list order. */
    private static List<List<CleanItem>> byDay(Context context, List<CleanItem> items) {
        List<List<CleanItem>> days = new ArrayList<>();
        // null equals no day string, so the first item opens a section. An empty input gives no
        // sections.
        String lastDay = null;
        for (CleanItem item : items) {
            String day = dayOf(context, item);
            // A new section opens only when the day differs from the previous item's day. Unsorted
            // input with days A, B, A therefore gives three sections, two of them headed A.
            if (!day.equals(lastDay)) {
                days.add(new ArrayList<>());
                lastDay = day;
            }
            days.get(days.size() - 1).add(item);
        }
        return days;
    }

    private static String dayOf(Context context, CleanItem item) {
        // The modified time is multiplied by 1000 to turn seconds into milliseconds. The 1000L
        // keeps the product in long arithmetic, so large second counts do not overflow int.
        return DateFormat.getDateFormat(context).format(item.getDateModified() * 1000L);
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public boolean hasCheckedItems() {
        return checkedCount() > 0;
    }

    private int checkedCount() {
        int count = 0;
        for (CleanItem item : items) {
            count += item.isChecked() ? 1 : 0;
        }
        return count;
    }

    public long getSelectedSize() {
        long size = 0;
        for (CleanItem item : items) {
            size += item.isChecked() ? item.getSize() : 0;
        }
        return size;
    }

    public void setAllChecked(boolean checked) {
        for (CleanItem item : items) {
            item.setChecked(checked);
        }
        // Select-all can change rows in any section, so the whole list is rebound before the
        // listener is told.
        notifyDataSetChanged();
        notifySelection();
    }

    private void notifySelection() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(checkedCount() == items.size(), getSelectedSize());
        }
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_short_video_header;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_short_video;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The header shows the day of its section's first item. Every section byDay builds has at
        // least one item, so get(0) finds one.
        holder.setText(R.id.tv_video_day, dayOf(mContext, sections.get(groupPosition).get(0)));
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        CleanItem item = sections.get(groupPosition).get(childPosition);
        ImageLoader.getInstance().load(mContext, item.getPath(), null, (ImageView) holder.get(R.id.iv_video));
        // Duration is in milliseconds and is divided down to seconds; for example, 75500 ms gives
        // 75 s, shown as 01:15.
        holder.setText(R.id.tv_video_duration, DateUtils.formatElapsedTime(item.getDuration() / 1000));
        ImageView check = (ImageView) holder.get(R.id.iv_video_check);
        check.setImageResource(item.isChecked() ? R.drawable.icon_select : R.drawable.icon_unselected);
        // Toggles the captured item, rebinds only its section, then reports the new selection. A
        // new listener is set on each bind, so it refers to the item now shown in the row.
        check.setOnClickListener(v -> {
            item.setChecked(!item.isChecked());
            notifyGroupChanged(groupPosition);
            notifySelection();
        });
        holder.itemView.setOnClickListener(v -> {
            // Opening the file is left to the listener; with none set, a tap on the row does
            // nothing.
            if (selectionListener != null) {
                selectionListener.onOpenFile(item.getPath());
            }
        });
    }
}
