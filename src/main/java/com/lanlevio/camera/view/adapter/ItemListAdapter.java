/*
 * Binds SettingItem rows through BaseRecyclerAdapter, which inflates the layout it is given. That
 * layout must hold the iv_icon and tv_title views.
 */
package com.lanlevio.camera.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.model.SettingItem;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.RViewHolder;

import java.util.List;

/** Settings rows: an icon and a title in the given row layout. */
public class ItemListAdapter extends BaseRecyclerAdapter<SettingItem> {

    public ItemListAdapter(Context context, int layoutId, List<SettingItem> items) {
        super(context, layoutId, items);
    }

    /**
     * Both values are resource ids, so the image and text are resolved from resources each time a
     * row is bound.
     */
    @Override
    protected void convert(RViewHolder holder, SettingItem item, int position) {
        ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(item.iconResId);
        ((TextView) holder.getView(R.id.tv_title)).setText(item.titleId);
    }
}
