/*
 * Supplies the wallpaper category list and, for each category, a paged wallpaper list from
 * WallpaperDataSourceFactory with pages of 30 and no placeholders.
 */
package com.lanlevio.camera.wallpaper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.lanlevio.camera.api.ImageApi;
import com.lanlevio.camera.bean.wallpaper.WPBean;
import com.lanlevio.camera.bean.wallpaper.WallpaperBean;
import com.lib.common.rx.ResponseTransformer;

import java.util.List;

public class WallpaperCategoryViewModel extends ViewModel {
    private MutableLiveData<List<WallpaperBean>> categories = new MutableLiveData<>();

    /**
     * Each call returns a new LiveData with its own factory, so callers should keep the returned
     * value.
     */
    public LiveData<PagedList<WPBean>> getWallpaperPages(int categoryId) {
        return new LivePagedListBuilder<>(new WallpaperDataSourceFactory(categoryId), new PagedList.Config.Builder()
                .setPageSize(30)
                .setEnablePlaceholders(false)
                .build())
                .build();
    }

    public void loadCategories() {
        ImageApi.getWallpaperCategories()
                .compose(new ResponseTransformer<>())
                .subscribe((result) -> {
                    categories.setValue(result);
                }, (t) -> {
                    // Failure posts null, which observers must tell apart from an empty list.
                    categories.postValue(null);
                });
    }

    public MutableLiveData<List<WallpaperBean>> getCategories() {
        return categories;
    }
}
