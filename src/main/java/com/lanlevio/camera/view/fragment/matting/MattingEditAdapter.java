/*
 * Paged list of matting items that shows each thumbnail with a selection mark. Selection is stored
 * per category and adapter position in an activity-scoped MattingEditViewModel, so every adapter
 * in the activity reads the same selection state. Tapping an unselected item posts it to
 * mattingResult, records it as selected, redraws the list and sends a stat event. Each adapter
 * observes mattingResult and redraws fully whenever any category posts, so marks in other
 * categories refresh as well.
 */
package com.lanlevio.camera.view.fragment.matting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.matting.MattingBean;
import com.lanlevio.camera.matting.MattingEditViewModel;
import com.lanlevio.camera.stat.StatEvent;
import com.bumptech.glide.Glide;
import com.lib.common.base.BaseApplication;
import com.lib.common.base.adapter.RViewHolder;
import com.lib.common.utils.ClickUtils;

public class MattingEditAdapter extends PagedListAdapter<MattingBean, RViewHolder> {

    private FragmentActivity activity;
    private MattingEditViewModel selectionViewModel;
    private int category;

    protected MattingEditAdapter(FragmentActivity activity, int category) {
        // Both callbacks compare only id, so an item whose other fields change under the same id
        // is treated as unchanged when diffing.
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
        // The activity scope gives every adapter and fragment of this activity the same view model
        // instance.
        selectionViewModel = new ViewModelProvider(activity).get(MattingEditViewModel.class);
        this.category = category;
        // The observer is bound to the activity's lifecycle rather than to this adapter, so it
        // stays registered until the activity is destroyed.
        selectionViewModel.mattingResult.observe(this.activity, new Observer<MattingBean>() {
            @Override
            public void onChanged(MattingBean mattingBean) {
                notifyDataSetChanged();
            }
        });
    }


    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters on the item's root element are dropped.
        View itemView = View.inflate(activity, R.layout.item_matting_edit, null);
        RViewHolder holder = new RViewHolder(activity, itemView, parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        MattingBean item = getItem(position);
        ImageView iconIv = (ImageView) holder.getView(R.id.iv_icon);
        ImageView selectIv = (ImageView) holder.getView(R.id.iv_select);
        Glide.with(BaseApplication.getInstance()).load(item.thumbUrl).into(iconIv);
        // Selection is looked up by position in this category, not by item id, so the mark follows
        // the slot.
        if (selectionViewModel.isSelected(category, position)) {
            selectIv.setVisibility(View.VISIBLE);
        } else {
            selectIv.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that ClickUtils.isFastClick reports are dropped before any state changes.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Tapping the item that is already selected does nothing: no post, no redraw and
                // no stat event.
                if (selectionViewModel.isSelected(category, position)) {
                    return;
                }
                // postValue queues delivery to the main thread, so observers run after setSelected
                // and the redraw below.
                selectionViewModel.mattingResult.postValue(item);
                selectionViewModel.setSelected(category, position);
                notifyDataSetChanged();
                StatEvent statEvent = StatEvent.create("click_picture_editing_picture");
                statEvent.addParam("picture_name", item.name);
                statEvent.send();
            }
        });

    }


}
