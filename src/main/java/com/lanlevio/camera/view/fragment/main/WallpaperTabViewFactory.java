/*
 * Builds the tab views for a ScrollTabLayout from wallpaper items. Each tab inflates
 * item_wallpaper_top_tab and sets the item's title. Its icon comes from the item's image URL
 * through Glide, or from a bundled drawable when there is no URL. The tab layout then asks for the
 * indicator view inside each tab it was given.
 */
package com.lanlevio.camera.view.fragment.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.wallpaper.WallpaperBean;
import com.lanlevio.camera.view.widget.ScrollTabLayout;
import com.bumptech.glide.Glide;

class WallpaperTabViewFactory implements ScrollTabLayout.TabAdapter<WallpaperBean> {

    final WallpaperMainFragment fragment;

    WallpaperTabViewFactory(WallpaperMainFragment wallpaperMainFragment) {
        this.fragment = wallpaperMainFragment;
    }

    @Override
    public View createTabView(WallpaperBean itemBean) {
        // Inflated with no parent, so layout parameters on the layout's root element are not
        // applied here.
        View item = View.inflate(fragment.getContext(), R.layout.item_wallpaper_top_tab, null);
        ImageView iconIv = item.findViewById(R.id.iv_tab_icon);
        // A null or empty URL uses the fixed drawable instead of starting a Glide load.
        if (TextUtils.isEmpty(itemBean.imageUrl)) {
            iconIv.setImageResource(R.drawable.ic_dynamic_wall_paper);
        } else {
            Glide.with(fragment.getContext()).load(itemBean.imageUrl).into(iconIv);
        }
        TextView textView = item.findViewById(R.id.tv_tab_title);
        textView.setText(itemBean.title);
        return item;
    }

    /**
     * Returns the tab_title_rl container inside a view made by createTabView, not the title
     * TextView.
     */
    @Override
    public View getIndicatorView(View mRootView) {
        return mRootView.findViewById(R.id.tab_title_rl);
    }

}
