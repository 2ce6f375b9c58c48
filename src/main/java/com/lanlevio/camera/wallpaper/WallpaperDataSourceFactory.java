/*
 * Gives the paging library a fresh WallpaperPageDataSource on each create() call, each bound to
 * the category id fixed at construction. A reload after invalidation therefore stays in the same
 * category.
 */
package com.lanlevio.camera.wallpaper;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.lanlevio.camera.bean.wallpaper.WPBean;
import com.lanlevio.camera.view.fragment.wallpaper.WallpaperPageDataSource;

public class WallpaperDataSourceFactory extends DataSource.Factory<Integer, WPBean> {
    private int categoryId;

    public WallpaperDataSourceFactory(int categoryId) {
        this.categoryId = categoryId;
    }

    @NonNull
    @Override
    public DataSource<Integer, WPBean> create() {
        return new WallpaperPageDataSource(categoryId);
    }
}
