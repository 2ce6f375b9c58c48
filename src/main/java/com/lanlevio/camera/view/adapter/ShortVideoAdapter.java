package com.lanlevio.camera.view.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.uada4.uada4_2;
import com.lanlevio.camera.R;
import com.lanlevio.camera.data.clean.CleanItem;
import com.lib.common.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Short videos grouped by the day they were last changed: a thumbnail, length and check per video.
 * A tap on the check toggles it; a tap on the video opens it.
 */
public class ShortVideoAdapter extends uada4_2 {

    /** Reports selection changes and requests to open a video. */
    public interface SelectionListener {
        void onSelectionChanged(boolean allChecked, long selectedSize);

        void onOpenFile(String path);
    }

    private final List<CleanItem> items;
    private final List<List<CleanItem>> days = new ArrayList<>();
    private SelectionListener selectionListener;

    public ShortVideoAdapter(Context context, List<CleanItem> items) {
        super(context);
        this.items = items;
        String lastDay = null;
        for (CleanItem item : items) {
            String day = dayOf(item);
            if (!day.equals(lastDay)) {
                days.add(new ArrayList<>());
                lastDay = day;
            }
            days.get(days.size() - 1).add(item);
        }
    }

    private String dayOf(CleanItem item) {
        return DateFormat.getDateFormat(mContext).format(item.getDateModified() * 1000L);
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
        notifyDataSetChanged();
        notifySelection();
    }

    private void notifySelection() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(checkedCount() == items.size(), getSelectedSize());
        }
    }

    @Override
    public int 궤() {
        return days.size();
    }

    @Override
    public int 뒈(int groupPosition) {
        return days.get(groupPosition).size();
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
    public int 쉐(int viewType) {
        return R.layout.item_short_video_header;
    }

    @Override
    public int 눼(int viewType) {
        return 0;
    }

    @Override
    public int 뤠(int viewType) {
        return R.layout.item_short_video;
    }

    @Override
    public void 눼(com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int groupPosition) {
        holder.궤(R.id.tv_video_day, dayOf(days.get(groupPosition).get(0)));
    }

    @Override
    public void 궤(com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int groupPosition) {
    }

    @Override
    public void 궤(com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int groupPosition, int childPosition) {
        CleanItem item = days.get(groupPosition).get(childPosition);
        ImageLoader.getInstance().load(mContext, item.getPath(), null, (ImageView) holder.궤(R.id.iv_video));
        holder.궤(R.id.tv_video_duration, DateUtils.formatElapsedTime(item.getDuration() / 1000));
        ImageView check = (ImageView) holder.궤(R.id.iv_video_check);
        check.setImageResource(item.isChecked() ? R.drawable.icon_select : R.drawable.icon_unselected);
        check.setOnClickListener(v -> {
            item.setChecked(!item.isChecked());
            꿰(groupPosition);
            notifySelection();
        });
        holder.itemView.setOnClickListener(v -> {
            if (selectionListener != null) {
                selectionListener.onOpenFile(item.getPath());
            }
        });
    }
}
