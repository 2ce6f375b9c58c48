/*
 * Shows up to MAX_COUNT picked screenshot paths, then an add cell at the end while there is room.
 * The caller's path list is changed in place by addItem, removeItem and the remove buttons. Only a
 * remove button tells the listener about a removal; the add cell just calls onAddClick.
 */
package com.lanlevio.camera.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanlevio.camera.R;
import com.lib.common.base.adapter.RViewHolder;

import java.io.File;
import java.util.List;

/**
 * Feedback screenshots: each picked picture with a remove action, then an add cell while fewer
 * than MAX_COUNT are picked.
 */
public class ScreenshotAdapter extends RecyclerView.Adapter<RViewHolder> {

    public static final int MAX_COUNT = 3;
    private static final int TYPE_SCREENSHOT = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    /**
     * The caller's list, shared and changed in place. It must not be null.
     */
    private final List<String> paths;
    private ScreenshotListener listener;

    public ScreenshotAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setListener(ScreenshotListener listener) {
        this.listener = listener;
    }

    public void addItem(String path) {
        // A path past the limit is dropped without notice. Duplicates are not checked, so the same
        // path can appear twice.
        if (paths.size() < MAX_COUNT) {
            paths.add(path);
            notifyDataSetChanged();
        }
    }

    public void removeItem(String path) {
        // Removes only the first equal path and redraws only when one was found. The listener is
        // not called here.
        if (paths.remove(path)) {
            notifyDataSetChanged();
        }
    }

    /** The number of picked screenshots, the add cell left out. */
    public int getCount() {
        return paths.size();
    }

    @Override
    public int getItemCount() {
        // The count includes the add cell: 2 paths give 3 cells, and 3 paths give 3 cells with no
        // add cell.
        return paths.size() < MAX_COUNT ? paths.size() + 1 : paths.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside paths are screenshots, and the one position after them is the add cell.
        return position < paths.size() ? TYPE_SCREENSHOT : TYPE_ADD;
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ADD ? R.layout.item_screenshot_add : R.layout.item_screenshot;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new RViewHolder(context, view, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            });
            // The add cell has no image to load.
            return;
        }
        String path = paths.get(position);
        Glide.with(context).load(new File(path)).into((ImageView) holder.getView(R.id.iv_screenshot));
        holder.getView(R.id.iv_remove).setOnClickListener(v -> {
            // The index is looked up at tap time because earlier removals shift positions. A path
            // that is already gone does nothing.
            int index = paths.indexOf(path);
            if (index < 0) {
                return;
            }
            // Removes by index, so when duplicates exist, the first equal entry is the one
            // removed.
            paths.remove(index);
            notifyDataSetChanged();
            // The listener hears of the removal only after the list has been redrawn.
            if (listener != null) {
                listener.onScreenshotRemoved(path);
            }
        });
    }

    public interface ScreenshotListener {
        void onScreenshotRemoved(String path);

        void onAddClick();
    }
}
