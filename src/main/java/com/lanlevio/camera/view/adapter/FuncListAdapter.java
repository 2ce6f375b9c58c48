/*
 * Holds a function list's rows as FuncItem objects, each carrying a view type, data and pixel
 * margins. Subclasses create and bind the view holders. FuncSpaceDecoration reads the margins
 * straight from this adapter's items, so a margin set on an item takes effect on the next layout.
 */
package com.lanlevio.camera.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the function lists: rows of FuncItem, each with its view type, data and margins.
 */
public abstract class FuncListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<FuncItem> items = new ArrayList<>();

    public void setItems(List<FuncItem> items) {
        // The given list is kept, not copied, and every row is redrawn. It must not be null, since
        // getItemCount reads its size.
        this.items = items;
        notifyDataSetChanged();
    }

    protected FuncItem createItem(int viewType, Object data) {
        return new FuncItem(viewType, data);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One row: its view type, its data and its margins in px. */
    public static class FuncItem {
        public final int viewType;
        private final Object data;
        /**
         * Left, top, right and bottom spacing in pixels, read by FuncSpaceDecoration. All four
         * start at 0.
         */
        public int marginLeft;
        public int marginTop;
        public int marginRight;
        public int marginBottom;

        public FuncItem(int viewType, Object data) {
            this.viewType = viewType;
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }

    /** Spaces each row of a FuncListAdapter by its item's margins. */
    public static class FuncSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // NO_POSITION marks a view whose adapter position is unknown. Such views, and views of
            // any other adapter, get no offsets from here.
            if (parent.getAdapter() instanceof FuncListAdapter && position != RecyclerView.NO_POSITION) {
                FuncItem item = ((FuncListAdapter) parent.getAdapter()).items.get(position);
                outRect.set(item.marginLeft, item.marginTop, item.marginRight, item.marginBottom);
            }
        }
    }
}
