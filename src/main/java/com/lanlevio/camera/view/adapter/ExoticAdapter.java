/*
 * Shows a horizontal strip of exotic-look choices and tracks which one is selected. The
 * constructor builds the list once: two built-in entries with the exotic_indian title, followed by
 * whatever FuncRepository supplies. setupRecyclerView attaches the adapter with a
 * CenterLayoutManager. A tap on an icon goes through selectItem, which scrolls the strip and, when
 * a listener is set, moves selectedIndex through updateSelection and reports the chosen
 * ExoticItem. selectedIndex is shared by binding, getSelectedItem and updateSelection.
 */
package com.lanlevio.camera.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.camera.ExoticItem;
import com.lanlevio.camera.model.repository.FuncRepository;
import com.lanlevio.camera.view.widget.CenterLayoutManager;
import com.lib.common.base.listener.OnItemSelectedListener;
import com.lib.common.image.ImageLoader;
import com.lib.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ExoticAdapter extends FuncListAdapter{
    private Context context;
    /**
     * Position of the highlighted row; it starts at 0, so the first built-in entry shows as
     * selected before any tap.
     */
    public int selectedIndex = 0;
    private CenterLayoutManager layoutManager;
    private OnItemSelectedListener<ExoticItem> selectListener;
    private RecyclerView recyclerView;

    public ExoticAdapter(Context context) {
        this.context = context;
        List<FuncItem> items = createItems();
        setItems(items);
    }

    private List<FuncItem> createItems() {
        List<FuncItem> items = new ArrayList<>();
        ExoticItem exoticItem = new ExoticItem(R.drawable.img_exotic_indian_male, context.getString(R.string.exotic_indian), "indian_male", "male");
        FuncItem funcItem = createItem(1, exoticItem);
        funcItem.marginBottom = DensityUtils.dp2px(3.0F);
        items.add(funcItem);
        exoticItem = new ExoticItem(R.drawable.img_exotic_indian_female, context.getString(R.string.exotic_indian), "indian_female", "female");
        funcItem = createItem(1, exoticItem);
        funcItem.marginBottom = DensityUtils.dp2px(3.0F);
        funcItem.marginBottom = DensityUtils.dp2px(3.0F);
        items.add(funcItem);

        // Repository entries are appended after the two built-in ones, so a repository item at
        // index i sits at adapter position i + 2; a null list leaves only the built-in pair.
        List<ExoticItem> exoticItems = FuncRepository.getInstance().getExoticItems();
        if (exoticItems != null) {
            int len = exoticItems.size();
            for (int i = 0; i < len; i++) {
                exoticItem = exoticItems.get(i);
                funcItem = createItem(1, exoticItem);
                funcItem.marginRight = DensityUtils.dp2px(3.0F);
                funcItem.marginBottom = DensityUtils.dp2px(3.0F);
                items.add(funcItem);
            }
        }

        return items;
    }

    @Override
    public int getItemCount() {
        // Reports zero rather than failing when items was never set.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExoticViewHolder) {
            ExoticViewHolder exoticHolder = (ExoticViewHolder) holder;
            exoticHolder.bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exotic, parent, false);
        return new ExoticViewHolder(view);
    }

    /**
     * Must run before selectItem, since it creates the layoutManager and stores the RecyclerView
     * that selectItem scrolls with.
     */
    public void setupRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        layoutManager = new CenterLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this);

        FuncSpaceDecoration decoration = new FuncSpaceDecoration();
        recyclerView.addItemDecoration(decoration);
    }

    public ExoticItem getSelectedItem() {
        // Returns null when selectedIndex lies past the end of the list, for example when the list
        // is empty.
        if (items != null && items.size() > selectedIndex) {
            return (ExoticItem) items.get(selectedIndex).getData();
        }
        return null;
    }

    class ExoticViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon) ImageView mIconView;
        @BindView(R.id.bg_select) View mSelectedBg;
        @BindView(R.id.iv_select) ImageView mSelectedIcon;
        @BindView(R.id.tv_title) TextView mTitleText;

        public ExoticViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both selection views start hidden; bind shows them only for the row at
            // selectedIndex.
            mSelectedBg.setVisibility(View.INVISIBLE);
            mSelectedIcon.setVisibility(View.INVISIBLE);
        }

        public void bind(int position) {
            ExoticItem item = (ExoticItem) items.get(position).getData();
            mTitleText.setText(item.title);
            // Built-in entries use a drawable resource; other entries load iconUrl through
            // ImageLoader, and an empty URL skips loading.
            if (item.isResource) {
                mIconView.setImageResource(item.iconRes);
            } else {
                if (!TextUtils.isEmpty(item.iconUrl)) {
                    ImageLoader.getInstance().load(context, item.iconUrl, null, mIconView);
                }
            }
            // The position is kept on the view as a tag, so the click handler reads back the row
            // it was bound for.
            mIconView.setTag(position);
            mIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem((int) v.getTag());
                }
            });

            boolean isSelected = selectedIndex == position;
            mSelectedBg.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            mSelectedIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setSelectListener(OnItemSelectedListener<ExoticItem> selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Scrolling happens on every call, but the highlight and selectedIndex change only when a
     * listener is set.
     */
    public void selectItem(int position) {
        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
        if (selectListener != null) {
            updateSelection(position);
            selectListener.onItemSelected(position, (ExoticItem) items.get(position).getData());
        }
    }

    public void updateSelection(int position) {
        // Rebinds both the old and the new row so the highlight moves: with selectedIndex 0 and
        // position 3, rows 0 and 3 redraw and only row 3 shows the selection views.
        int oldIndex = selectedIndex;
        selectedIndex = position;
        notifyItemChanged(oldIndex);
        notifyItemChanged(selectedIndex);
    }
}
