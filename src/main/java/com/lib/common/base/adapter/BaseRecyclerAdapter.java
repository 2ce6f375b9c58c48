package com.lib.common.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter over one row layout: subclasses fill a row in convert, taps go to the
 * OnItemClickListener with the row's data.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RViewHolder> {

    protected final Context context;
    protected final List<T> items;
    private final int layoutId;
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context, @LayoutRes int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    protected abstract void convert(RViewHolder holder, T item, int position);

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RViewHolder(context, itemView, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        T item = items.get(position);
        convert(holder, item, position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
