/*
 * Drives a grouped RecyclerView of similar photos: each PhotoGroup becomes a header row with a
 * group check mark, followed by its HashResult children as child rows. Checking a header, checking
 * a child, or a page-wide "select all" signal from SimilarPicViewModel.allCheckedLive each update
 * the checked flags on the shared PhotoGroup and HashResult objects. After each update the adapter
 * refreshes the affected rows. The header and child handlers also report the new choice back
 * through choiceLive, so the adapter and the view model share the selection state held in the
 * groups list.
 */
package com.lanlevio.camera.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanlevio.camera.R;
import com.lanlevio.camera.data.bean.HashResult;
import com.lanlevio.camera.data.bean.PhotoGroup;
import com.lanlevio.camera.viewmodel.clean.SimilarPicViewModel;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lib.common.image.ImageLoader;
import com.lib.common.utils.DurationFormatter;
import com.lib.common.utils.FileShareUtils;
import com.lib.common.utils.TLog;

import java.util.List;

public class PhotoGroupAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Held by reference, not copied; every bind and check method reads and mutates these same
     * PhotoGroup objects.
     */
    private List<PhotoGroup> groups;
    private Activity activity;
    private SimilarPicViewModel viewModel;

    /**
     * Must receive a FragmentActivity because the view model is scoped to it and the LiveData
     * observer is tied to its lifecycle.
     */
    public PhotoGroupAdapter(FragmentActivity activity, List<PhotoGroup> groups) {
        super(activity);
        this.activity = activity;
        this.groups = groups;
        viewModel = new ViewModelProvider(activity).get(SimilarPicViewModel.class);
        // Whenever the page-wide flag changes, every group's checked flag is overwritten with it.
        viewModel.allCheckedLive.observe(activity, aBoolean -> {
            setAllChecked(aBoolean);
        });
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_similar_group_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.adapter_similar_group_expand_footer;
    }

    /**
     * For example, a collapsed group with 7 items reports 4 rows and the same group expanded
     * reports 7, while a group with 3 items reports 3 either way.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        PhotoGroup group = groups.get(groupPosition);
        int size = group.getItems().size();
        // Collapsed groups show at most four children
        if (size >= 4 && !group.isExpanded()) {
            return 4;
        }
        return size;
    }

    /**
     * No group gets a footer, so the footer layout and onBindFooterViewHolder have nothing to
     * show.
     */
    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_similar_child;
    }

    @Override
    public int getGroupCount() {
        // A null list is treated as empty rather than failing.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        PhotoGroup group = groups.get(groupPosition);
        ImageView checkView = (ImageView) holder.get(R.id.img_check);
        // The icon is swapped at once for instant feedback; setGroupChecked then writes the model
        // and rebinds the group, so the icon set here is replaced by one read from the model.
        checkView.setOnClickListener(v -> {
            boolean check = !group.isChecked();
            checkView.setImageResource(check ? R.drawable.icon_select : R.drawable.icon_unselected);
            setGroupChecked(check, groupPosition);
        });
        checkView.setImageResource(group.isChecked() ? R.drawable.icon_select : R.drawable.icon_unselected);
        long duration = group.getDuration();
        // INVISIBLE rather than GONE keeps the header's layout space when there is no duration.
        holder.get(R.id.tv_duration).setVisibility(group.getDuration() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (duration > 0) {
            holder.setText(R.id.tv_duration, DurationFormatter.format(duration));
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Items come back untyped from PhotoGroup, so each child is cast to HashResult here and in
        // the check methods.
        HashResult item = (HashResult) groups.get(groupPosition).getItems().get(childPosition);
        holder.setText(R.id.tv_child_duration, DurationFormatter.format(item.getDuration()));
        ImageView imageView = (ImageView) holder.get(R.id.img);
        TLog.d("bobo", "onBindChildViewHolder", item.getPath());
        ImageLoader.getInstance().load(activity, item.getPath(), null, imageView);
        ImageView checkView = (ImageView) holder.get(R.id.img_child_check);
        // The listener captures this bind's item and positions; since every bind installs a fresh
        // one, a recycled view never acts on an old item.
        checkView.setOnClickListener(v -> {
            boolean check = !item.isChecked();
            checkView.setImageResource(check ? R.drawable.icon_select : R.drawable.icon_unselected);
            setChildChecked(check, groupPosition, childPosition);
        });
        checkView.setImageResource(item.isChecked() ? R.drawable.icon_select : R.drawable.icon_unselected);
        // Tapping anywhere on the child row shares its file through a FileProvider whose authority
        // ends in ".fileprovider".
        holder.itemView.setOnClickListener(v -> {
            FileShareUtils.shareFile(activity, item.getPath(), ".fileprovider");
        });
    }

    /**
     * postValue lets the signal be sent from any thread; the value is the last action taken, not
     * whether anything remains selected.
     */
    private void notifyChoiceChanged(boolean choice) {
        viewModel.choiceLive.postValue(choice);
    }

    /**
     * Items from index 1 onward receive the flag; the item at index 0 keeps its own state.
     */
    private void setGroupChecked(boolean checked, int groupPosition) {
        PhotoGroup group = groups.get(groupPosition);
        group.setChecked(checked);
        for (int i = 1; i < group.getItems().size(); i++) {
            ((HashResult) group.getItems().get(i)).setChecked(checked);
        }
        notifyGroupChanged(groupPosition);
        notifyChoiceChanged(checked);
    }

    /**
     * The group flag is recomputed from items index 1 onward: in a group [a, b, c], checking b and
     * c marks the group checked, and unchecking c clears it again.
     */
    private void setChildChecked(boolean checked, int groupPosition, int childPosition) {
        PhotoGroup group = groups.get(groupPosition);
        ((HashResult) group.getItems().get(childPosition)).setChecked(checked);
        boolean groupChecked = true;
        for (int i = 1; i < group.getItems().size(); i++) {
            if (!((HashResult) group.getItems().get(i)).isChecked()) {
                groupChecked = false;
                break;
            }
        }
        group.setChecked(groupChecked);
        notifyGroupChanged(groupPosition);
        notifyChoiceChanged(checked);
    }

    /**
     * Only group flags change here; each child's check mark still reflects its own item flag when
     * the full rebind runs.
     */
    private void setAllChecked(boolean checked) {
        for (PhotoGroup group : groups) {
            group.setChecked(checked);
        }
        notifyDataSetChanged();
    }
}
