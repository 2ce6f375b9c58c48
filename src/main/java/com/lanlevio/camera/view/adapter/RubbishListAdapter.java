/*
 * Sorts junk files into sections and binds them through SectionedAdapter. Each file's getSection
 * picks one of the SECTION_TITLES; sections keep that order and empty ones are dropped. Each
 * header shows the summed size of its files, and tapping a row toggles that file's check and
 * redraws its whole section.
 */
package com.lanlevio.camera.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lanlevio.camera.R;
import com.lanlevio.camera.data.clean.CleanResultFile;
import com.lib.common.utils.DurationFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Junk files in their sections (caches, leftovers, temporary files): each header shows the
 * section's name and size, each row the file's name, size and check.
 */
public class RubbishListAdapter extends SectionedAdapter<CleanResultFile> {

    /**
     * Indexed by CleanResultFile.getSection, so only 0 to 2 are valid section values. Any other
     * value throws in bySection.
     */
    private static final int[] SECTION_TITLES = {R.string.junk_section_cache, R.string.junk_section_leftover, R.string.junk_section_temp};

    public RubbishListAdapter(Context context, List<CleanResultFile> files) {
        super(context, bySection(files));
    }

    /** The files in their sections, in section order; empty sections are left out. */
    private static List<List<CleanResultFile>> bySection(List<CleanResultFile> files) {
        List<List<CleanResultFile>> sections = new ArrayList<>();
        for (int i = 0; i < SECTION_TITLES.length; i++) {
            sections.add(new ArrayList<>());
        }
        for (CleanResultFile file : files) {
            sections.get(file.getSection()).add(file);
        }
        // After empty sections are removed, a group position no longer equals a section index. For
        // example, with only leftover and temp files, groups 0 and 1 hold sections 1 and 2, so
        // headers take their title from their first file's section.
        sections.removeIf(List::isEmpty);
        return sections;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_rubbish_section;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_rubbish_file;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        List<CleanResultFile> files = sections.get(groupPosition);
        long size = 0;
        for (CleanResultFile file : files) {
            size += file.getSize();
        }
        // Every kept section has at least one file, so get(0) is never out of range.
        holder.setText(R.id.tv_section_title, mContext.getString(SECTION_TITLES[files.get(0).getSection()]));
        // The summed size goes through the same formatter as each row's size.
        holder.setText(R.id.tv_section_size, DurationFormatter.format(size));
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        CleanResultFile file = sections.get(groupPosition).get(childPosition);
        holder.setText(R.id.tv_file_name, file.getFile().getName());
        holder.setText(R.id.tv_file_size, DurationFormatter.format(file.getSize()));
        ImageView check = (ImageView) holder.get(R.id.iv_file_check);
        check.setImageResource(file.isChecked() ? R.drawable.icon_select : R.drawable.icon_unselected);
        holder.itemView.setOnClickListener(v -> {
            file.setChecked(!file.isChecked());
            // The whole group is rebound, so both the tapped row and its section header are
            // refreshed.
            notifyGroupChanged(groupPosition);
        });
    }
}
