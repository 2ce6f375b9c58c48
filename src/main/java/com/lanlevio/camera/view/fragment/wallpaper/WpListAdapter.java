/*
 * Paged grid adapter for wallpaper thumbnails. It binds each item's image URL into an ImageView
 * with Glide. On tap, it opens the preview screen with a snapshot of the whole current list and
 * the tapped position. Diffing relies only on the item id.
 */
package com.lanlevio.camera.view.fragment.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.wallpaper.WPBean;
import com.lanlevio.camera.view.activity.wallpaper.WpPreviewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lib.common.base.BaseApplication;
import com.lib.common.base.adapter.RViewHolder;

import java.util.ArrayList;

public class WpListAdapter extends PagedListAdapter<WPBean, RViewHolder> {

    private Context context;

    protected WpListAdapter(Context context) {
        // Both checks compare only the id. An item whose other fields change under the same id is
        // therefore not rebound by the diff.
        super(new DiffUtil.ItemCallback<WPBean>() {

            @Override
            public boolean areItemsTheSame(@NonNull WPBean oldItem, @NonNull WPBean newItem) {
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull WPBean oldItem, @NonNull WPBean newItem) {
                return oldItem.id == newItem.id;
            }
        });
        this.context = context;
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent; the parent is handed to the holder instead.
        View itemView = View.inflate(context, R.layout.item_wp, null);
        return new RViewHolder(context, itemView, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        WPBean bean = getItem(position);
        ImageView imageView = (ImageView) holder.getView(R.id.imageView);
        // URLs containing ".gif" are decoded as a static bitmap and cached on disk in decoded
        // form. Every other URL goes through Glide's default path with the application context.
        if (!TextUtils.isEmpty(bean.imageUrl) && bean.imageUrl.contains(".gif")) {
            RequestBuilder bitmapTypeRequest = Glide.with(imageView.getContext()).asBitmap();
            bitmapTypeRequest.load(bean.imageUrl);
            ((RequestBuilder) bitmapTypeRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
        } else {
            Glide.with(BaseApplication.getInstance()).load(bean.imageUrl).into((ImageView) holder.getView(R.id.imageView));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity because it is cast here; the list fragment
                // passes its activity.
                WpPreviewActivity.start((Activity) context, copyToList(getCurrentList()), position);
            }
        });
    }

    /**
     * Copies the paged list element by element into a plain ArrayList, which is the type the
     * preview start method takes.
     */
    private ArrayList<WPBean> copyToList(PagedList<WPBean> list) {
        ArrayList<WPBean> arrayList = new ArrayList<>();
        for (WPBean wallpaper : list) {
            arrayList.add(wallpaper);
        }
        return arrayList;
    }
}
