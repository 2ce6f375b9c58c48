/*
 * Paged grid of one category's matting items, each showing a thumbnail, a name and a use count.
 * Tapping an item raises its local use count, reports its id through the activity-scoped
 * MattingViewModel and redraws that cell. It then opens MattingPreviewActivity with the view
 * model's tab list, the category, a copy of the loaded items and the tapped position, and sends a
 * stat event.
 */
package com.lanlevio.camera.view.fragment.matting;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.matting.MattingBean;
import com.lanlevio.camera.bean.matting.MattingTabItem;
import com.lanlevio.camera.matting.MattingViewModel;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.view.activity.matting.MattingPreviewActivity;
import com.bumptech.glide.Glide;
import com.lib.common.base.BaseApplication;
import com.lib.common.base.adapter.RViewHolder;
import com.lib.common.utils.ClickUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class MattingGridAdapter extends PagedListAdapter<MattingBean, RViewHolder> {

    private FragmentActivity activity;
    private MattingViewModel viewModel;
    private int category;

    protected MattingGridAdapter(FragmentActivity activity, int category) {
        // Both callbacks compare only id, so a changed use count under the same id is not picked
        // up by diffing.
        super(new DiffUtil.ItemCallback<MattingBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull MattingBean oldItem, @NonNull MattingBean newItem) {
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull MattingBean oldItem, @NonNull MattingBean newItem) {
                return oldItem.id == newItem.id;
            }
        });
        this.activity = activity;
        viewModel = new ViewModelProvider(activity).get(MattingViewModel.class);
        this.category = category;
    }


    /**
     * Forwards the clicked item's id to the view model's reportMatting.
     */
    private void markClicked(int id) {
        viewModel.reportMatting(id);
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false keeps the item root's layout
        // parameters and leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_matting_main, parent, false);
        RViewHolder holder = new RViewHolder(activity, itemView, parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        MattingBean item = getItem(position);
        ImageView iconIv = (ImageView) holder.getView(R.id.iv_icon);
        TextView nameTv = (TextView) holder.getView(R.id.tv_name);
        TextView useNumTv = (TextView) holder.getView(R.id.use_num_tv);
        Glide.with(BaseApplication.getInstance()).load(item.thumbUrl).into(iconIv);
        // Without a name the text view is cleared, so a recycled holder shows no earlier name.
        if (!TextUtils.isEmpty(item.name)) {
            nameTv.setText(item.name);
        } else {
            nameTv.setText(null);
        }
        // The count is formatted through the matting_use_count string resource with useNum as its
        // argument.
        useNumTv.setText(BaseApplication.getInstance().getString(R.string.matting_use_count, item.useNum));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The count is raised on the bean held in the paged list itself. The redraw shows
                // the new value, and the copied list passed to the preview holds the same bean,
                // all without reloading.
                item.useNum++;
                markClicked(item.id);
                // Only this cell is rebound, which is enough to show the new count.
                notifyItemChanged(position);
                // getValue returns null if no tab list has been set yet, and that null is passed
                // on as it is.
                ArrayList<MattingTabItem> tabItems = viewModel.tabItems.getValue();
                // The copy keeps the paged list's order and size, so position indexes the same
                // item in it.
                MattingPreviewActivity.start(activity, tabItems, category, toArrayList(getCurrentList()), position);
                StatEvent statEvent = StatEvent.create("click_background_main_picture");
                statEvent.addParam("picture_name", item.name);
                statEvent.send();
            }
        });

    }

    /**
     * Copies the paged list into a plain ArrayList of the same bean objects. Iteration covers the
     * list's full size, so slots not loaded yet stay as null entries when placeholders are
     * enabled.
     */
    private ArrayList<MattingBean> toArrayList(PagedList<MattingBean> currentList) {
        ArrayList<MattingBean> result = new ArrayList<>();
        Iterator<MattingBean> iterator = currentList.iterator();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result;
    }
}
