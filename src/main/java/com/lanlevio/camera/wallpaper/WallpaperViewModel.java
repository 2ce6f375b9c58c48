/*
 * Loads one page of wallpapers for a category through ImageApi and publishes it to the LiveData
 * returned by getWallpapers.
 */
package com.lanlevio.camera.wallpaper;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanlevio.camera.api.ImageApi;
import com.lanlevio.camera.bean.wallpaper.WPBean;
import com.lib.common.rx.ResponseTransformer;

import java.util.List;

public class WallpaperViewModel extends AndroidViewModel {
    private MutableLiveData<List<WPBean>> wallpapers = new MutableLiveData<>();
    private boolean loading = false;

    public WallpaperViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadWallpapers(int categoryId, int page, int size) {
        // A load requested while another is in flight is dropped. The flag clears on success and
        // on error alike, and an error leaves the last list in place.
        if (loading) return;
        loading = true;
        ImageApi.getWallpapers(categoryId, page, size)
                .compose(new ResponseTransformer<>())
                .subscribe((result) -> {
                    wallpapers.setValue(result);
                    loading = false;
                }, (t) -> {
                    loading = false;
                });
    }

    /**
     * Returns the mutable holder itself, so callers can also set values on it.
     */
    public MutableLiveData<List<WPBean>> getWallpapers() {
        return wallpapers;
    }
}
