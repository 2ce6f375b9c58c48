/*
 * Binds ScanItem rows into a RecyclerView using a layout chosen by the caller, which must contain
 * the icon, name and check views. A tap reports the row's position and item to the listener, but
 * only when the adapter is checkable. This adapter never changes an item itself, so flipping
 * checked and refreshing the row is left to the listener.
 */
package com.lanlevio.camera.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.data.bean.ScanItem;
import com.lib.common.base.adapter.RViewHolder;
import com.lib.common.base.listener.ItemCheckListener;

import java.util.List;

/**
 * Rows of the speed-up scan: each running app's icon and name, with a check that the listener
 * toggles.
 */
public class AccelerateResultAdapter extends RecyclerView.Adapter<RViewHolder> {

    private final Context context;
    private final int layoutId;
    /**
     * When false, the check is hidden and row taps do nothing.
     */
    private final boolean checkable;
    private List<ScanItem> data;
    private ItemCheckListener<ScanItem> listener;

    public AccelerateResultAdapter(Context context, int layoutId, List<ScanItem> data, boolean checkable) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
        this.checkable = checkable;
    }

    public void setListener(ItemCheckListener<ScanItem> listener) {
        this.listener = listener;
    }

    public void setData(List<ScanItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        ScanItem item = data.get(position);
        ((ImageView) holder.getView(R.id.iv_app_icon)).setImageDrawable(item.icon);
        ((TextView) holder.getView(R.id.tv_app_name)).setText(item.label);
        ImageView check = (ImageView) holder.getView(R.id.iv_app_check);
        check.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // The check image mirrors item.checked at bind time, so a changed flag shows only after
        // the row is rebound.
        check.setImageResource(item.checked ? R.drawable.icon_select : R.drawable.icon_unselected);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && checkable) {
                // getAdapterPosition is read at tap time rather than using the bound position, so
                // it stays correct after rows above are inserted or removed.
                listener.onItemChecked(holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return data == null ? 0 : data.size();
    }
}
