/*
 * Builds the main screen's function list as a two-column grid: a section banner, a hot-functions
 * title with six image cells in pairs, and a tools title with four file-clean entries. createItems
 * fixes the order and view types once in the constructor. onCreateViewHolder inflates a layout per
 * view type, and onBindViewHolder fills the holder and wires clicks to OnItemClickListener with a
 * function type. The span lookup decides how many columns each row covers. updateCleanState writes
 * an event's time into the camera_cache preferences and redraws the matching clean entry, whose
 * description bindDescription then derives from that stored time.
 */
package com.lanlevio.camera.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.camera.R;
import com.lanlevio.camera.model.event.MainEntryEvent;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DurationFormatter;
import com.lib.common.utils.SpUtils;
import com.lib.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MainCameraRecyclerAdapter extends FuncListAdapter {
    @Keep private static final String TAG = "MainCameraRecyclerAdapter";
    private Context context;

    /**
     * Read at bind time, so rows bound before setItemClickListener get no click handler until they
     * are bound again.
     */
    private OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        /**
         * type is the function code of the row, and isViewPager is true only for the section
         * banner.
         */
        void onItemClick(int position, int type, boolean isViewPager);
    }
    public MainCameraRecyclerAdapter(Context context) {
        this.context = context;
        List<FuncItem> items = createItems();
        setItems(items);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Each holder type expects the data kind that createItems paired with its view type; a
        // mismatch would throw ClassCastException in the casts below.
        FuncItem item = items.get(position);
        boolean isViewPager = false;
        int type = 0;
        Object data;
        // Each branch picks the type reported on click: 0 for titles, the item's data for the
        // section banner (301 as built), the HotFuncItem type for hot cells and the FileCleanItem
        // type for clean entries.
        if (holder instanceof TitleViewHolder) {
            data = (TitleViewHolder.TitleItem) item.getData();
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.bind((TitleViewHolder.TitleItem) data);
            type = 0;
        } else if (holder instanceof SectionViewHolder) {
            data = item.getData();
            type = (int) data;
            isViewPager = true;
        } else if (holder instanceof HotFuncViewHolder) {
            data = (HotFuncViewHolder.HotFuncItem) item.getData();
            HotFuncViewHolder viewHolder = (HotFuncViewHolder) holder;
            viewHolder.bind((HotFuncViewHolder.HotFuncItem) data);
            type = ((HotFuncViewHolder.HotFuncItem) data).type;
        } else if (holder instanceof FileCleanViewHolder) {
            data = (FileCleanViewHolder.FileCleanItem) item.getData();
            FileCleanViewHolder viewHolder = (FileCleanViewHolder) holder;
            viewHolder.bind((FileCleanViewHolder.FileCleanItem) data);
            type = ((FileCleanViewHolder.FileCleanItem) data).type;
        }

        if (itemClickListener != null) {
            final boolean finalIsViewPager = isViewPager;
            final int finalType = type;
            // The position and type passed on click are the ones captured when the row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position, finalType, finalIsViewPager);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // 32: section, 16: title, 64: file clean entry, 48 and 49: hot function cells
        switch (viewType) {
            case 32:
                View view = LayoutInflater.from(context).inflate(R.layout.main_item_top_banner, parent, false);
                viewHolder = new SectionViewHolder(view);
                break;
            case 16:
                view = LayoutInflater.from(context).inflate(R.layout.main_item_title, parent, false);
                viewHolder = new TitleViewHolder(view);
                break;
            case 64:
                view = LayoutInflater.from(context).inflate(R.layout.main_item_file_clean, parent, false);
                viewHolder = new FileCleanViewHolder(view);
                break;
            // Types 48 and 49 share HotFuncViewHolder and differ only in layout; createItems gives
            // 49 to the first hot cell alone.
            case 48:
                view = LayoutInflater.from(context).inflate(R.layout.main_item_hot_func, parent, false);
                viewHolder = new HotFuncViewHolder(view);
                break;
            case 49:
                view = LayoutInflater.from(context).inflate(R.layout.main_item_hot_func_first, parent, false);
                viewHolder = new HotFuncViewHolder(view);
                break;
        }

        return viewHolder;
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        // Two spans per row; applySpanSizeLookup sets how many of them each item covers.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setAdapter(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        applySpanSizeLookup(layoutManager);

        FuncSpaceDecoration decoration = new FuncSpaceDecoration();
        recyclerView.addItemDecoration(decoration);
    }

    private void applySpanSizeLookup(final GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Given the view types from createItems, positions 2 to 7, the six hot cells, fill
                // three rows of two, while positions 0, 1, 8 and 9 to 12 each fill a whole row.
                int viewType = getItemViewType(position);
                // hot function cells take one column, everything else the whole row
                switch (viewType) {
                    case 48:
                    case 49:
                        return 1;
                    case 32:
                    case 16:
                    case 64:
                    default:
                        return 2;
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Saves the event's time for its function type and marks the matching clean entry so it
     * redraws. For type 201 the key is sp_key_can_clean_func_type_201 in camera_cache, the same
     * key bindDescription reads.
     */
    public void updateCleanState(MainEntryEvent event) {
        int type = event.type;
        long last = event.time;
        boolean cleaned = event.cleaned;
        SpUtils spUtils = SpUtils.getInstance("camera_cache");
        spUtils.putLong("sp_key_can_clean_func_type_" + type, last);
        int index = -1;
        // Scans all items for the FileCleanItem with the event's type; types 201 to 204 are each
        // used once in createItems, so at most one row matches.
        for (FuncItem item : items ) {
            Object data = item.getData();
            if (data instanceof FileCleanViewHolder.FileCleanItem) {
                FileCleanViewHolder.FileCleanItem fileCleanItem = (FileCleanViewHolder.FileCleanItem) data;
                if (fileCleanItem.type == type) {
                    index = items.indexOf(item);
                    // A false cleaned leaves an earlier true value in place; the flag is never
                    // reset here.
                    if (cleaned) {
                        fileCleanItem.cleaned = true;
                    }
                }
            }
        }

        // Nothing is redrawn when no clean entry has the event's type, though the time is still
        // saved.
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    static class HotFuncViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv) ImageView imgIv;

        public HotFuncViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only the image is set; hot cells show no text from this holder.
         */
        public void bind(HotFuncItem item) {
            imgIv.setImageResource(item.iconRes);
        }

        static class HotFuncItem {
            public int type;
            public int iconRes;

            public HotFuncItem(int type, int titleRes, int iconRes) {
                this.type = type;
                this.iconRes = iconRes;
            }
        }
    }

    static class FileCleanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv) ImageView iconIv;
        @BindView(R.id.title_tv) TextView titleTv;
        @BindView(R.id.desc_tv) TextView descTv;
        @BindView(R.id.btn_tv) TextView btnTv;

        public FileCleanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The description is recomputed from preferences on every bind, so a time saved by
         * updateCleanState shows once the row rebinds.
         */
        public void bind(FileCleanItem item) {
            iconIv.setImageResource(item.iconRes);
            titleTv.setText(item.titleRes);
            btnTv.setText(item.btnRes);

            bindDescription(item);
        }

        private void bindDescription(FileCleanItem item) {
            int type = item.type;
            int color;
            String desc;

            SpUtils spUtils = SpUtils.getInstance("camera_cache");
            long last = spUtils.getLong("sp_key_can_clean_func_type_" + type, 0L);
            // A positive stored time wins over the cleaned flag: the description shows it
            // formatted by DurationFormatter in the warning color. With no stored time (0 by
            // default), the normal color is used.
            if (last > 0) {
                desc = BaseApplication.getInstance().getString(R.string.clean_can_clean_size, DurationFormatter.format(last));
                color = R.color.main_clean_desc_warning;
            } else {
                color = R.color.main_clean_desc_normal;
                // Cleaned entries show an accelerated message for type 204 and a cleaned message
                // for the rest; uncleaned ones show their own descRes.
                if (item.cleaned) {
                    if (204 == item.type) {
                        desc = BaseApplication.getInstance().getString(R.string.clean_state_accelerated);
                    } else {
                        desc = BaseApplication.getInstance().getString(R.string.clean_state_cleaned);
                    }
                } else {
                    desc = BaseApplication.getInstance().getString(item.descRes);
                }
            }

            descTv.setText(desc);
            descTv.setTextColor(BaseApplication.getInstance().getResources().getColor(color));
        }

        /**
         * Describes one clean entry by its function type and its string and drawable resources;
         * cleaned starts false and is set only by updateCleanState.
         */
        static class FileCleanItem {
            public int type;
            public int titleRes;
            public int descRes;
            public int iconRes;
            public int btnRes;
            public boolean cleaned = false;

            public FileCleanItem(int type, int titleRes, int descRes, int iconRes, int btnRes) {
                this.type = type;
                this.titleRes = titleRes;
                this.descRes = descRes;
                this.iconRes = iconRes;
                this.btnRes = btnRes;
            }
        }
    }

    /**
     * The banner row binds no fields; its click type comes straight from the item data.
     */
    static class SectionViewHolder extends RecyclerView.ViewHolder {
        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv) ImageView iconIv;
        @BindView(R.id.title_tv) TextView titleTv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(TitleItem item) {
            iconIv.setImageResource(item.iconRes);
            titleTv.setText(item.titleRes);
        }

        static class TitleItem {
            public int titleRes;
            public int iconRes;

            public TitleItem(int titleRes, int iconRes) {
                this.titleRes = titleRes;
                this.iconRes = iconRes;
            }
        }
    }

    /**
     * The order here fixes the adapter positions: 0 banner, 1 hot title, 2 to 7 hot cells, 8 tools
     * title, 9 to 12 clean entries.
     */
    private List<FuncItem> createItems() {
        List<FuncItem> items = new ArrayList<>();

        // The banner's data is the plain integer 301, which onBindViewHolder casts back to int as
        // the click type.
        FuncItem funcItem = createItem(32, 301);
        items.add(funcItem);

        TitleViewHolder.TitleItem titleItem = new TitleViewHolder.TitleItem(R.string.main_title_hot, R.drawable.ic_title_hot);
        funcItem = createItem(16, titleItem);
        items.add(funcItem);

        // Margins are given in dp as left, top, right, bottom and converted to pixels in
        // createHotFuncItem.
        funcItem = createHotFuncItem(49, 102, R.string.main_func_ageing, R.drawable.img_hot_ageing, 12, 6, 20, 6);
        items.add(funcItem);
        funcItem = createHotFuncItem(48, 101, R.string.main_func_baby_face, R.drawable.img_hot_baby_face, 12, 6, 6, 20);
        items.add(funcItem);
        funcItem = createHotFuncItem(48, 103, R.string.main_func_exotic, R.drawable.img_hot_exotic, 6, 6, 20, 6);
        items.add(funcItem);
        funcItem = createHotFuncItem(48, 105, R.string.main_func_gender_switching, R.drawable.img_hot_gender_switching, 6, 6, 6, 20);
        items.add(funcItem);
        funcItem = createHotFuncItem(48, 104, R.string.main_func_age_detection, R.drawable.img_hot_age_detection, 6, 19, 20, 6);
        items.add(funcItem);
        funcItem = createHotFuncItem(48, 301, R.string.main_func_matting, R.drawable.img_hot_matting, 6, 19, 6, 20);
        items.add(funcItem);

        titleItem = new TitleViewHolder.TitleItem(R.string.main_title_tools, R.drawable.ic_title_tools);
        funcItem = createItem(16, titleItem);
        items.add(funcItem);

        // Clean entries set only left and top margins; the function codes 201 to 204 are the types
        // that updateCleanState and bindDescription key on.
        funcItem = createFileCleanItem(201, R.string.main_clean_pic_title, R.string.main_clean_pic_desc,
                R.drawable.img_clean_pic, R.string.main_clean_btn, 13, 6);
        items.add(funcItem);
        funcItem = createFileCleanItem(202, R.string.main_clean_video_title, R.string.main_clean_video_desc,
                R.drawable.img_clean_video, R.string.main_clean_btn, 6, 6);
        items.add(funcItem);
        funcItem = createFileCleanItem(203, R.string.main_clean_rubbish_title, R.string.main_clean_rubbish_desc,
                R.drawable.img_clean_rubbish, R.string.main_clean_now_btn, 6, 6);
        items.add(funcItem);
        funcItem = createFileCleanItem(204, R.string.main_clean_accelerate_title, R.string.main_clean_accelerate_desc,
                R.drawable.img_clean_accelerate, R.string.main_clean_accelerate_btn, 6, 12);
        items.add(funcItem);

        return items;
    }

    /**
     * vType selects the layout and span, and type is the function code reported on click; each
     * margin is converted from dp with DensityUtils.dp2px.
     */
    private FuncItem createHotFuncItem(int vType, int type, int titleRes, int iconRes, int marLeft, int marTop, int marRight, int marBottom) {
        MainCameraRecyclerAdapter.FuncItem funcItem = createItem(vType, new HotFuncViewHolder.HotFuncItem(type, titleRes, iconRes));
        funcItem.marginLeft = DensityUtils.dp2px(marLeft);
        funcItem.marginTop = DensityUtils.dp2px(marTop);
        funcItem.marginRight = DensityUtils.dp2px(marRight);
        funcItem.marginBottom = DensityUtils.dp2px(marBottom);
        return funcItem;
    }

    /**
     * Always uses view type 64; right and bottom margins are not set here.
     */
    private FuncItem createFileCleanItem(int type, int titleRes, int descRes, int iconRes, int btnRes, int marLeft, int marTop) {
        MainCameraRecyclerAdapter.FuncItem funcItem = createItem(64, new FileCleanViewHolder.FileCleanItem(type, titleRes, descRes, iconRes, btnRes));
        funcItem.marginLeft = DensityUtils.dp2px(marLeft);
        funcItem.marginTop = DensityUtils.dp2px(marTop);
        return funcItem;
    }
}
