/*
 * Feeds a paging list from ImageApi.getWallpapers. loadInitial asks for page 1 and loadAfter asks
 * for the page in its key; each passes on the next page number until a short page ends the list.
 * Only the initial load posts a state event. Errors on later pages are ignored and their callback
 * is never called.
 */
package com.lanlevio.camera.view.fragment.wallpaper;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.lanlevio.camera.api.ImageApi;
import com.lanlevio.camera.bean.wallpaper.WPBean;
import com.lib.common.event.EventBusHelper;
import com.lib.common.event.EventMessage;
import com.lib.common.rx.ResponseTransformer;

/**
 * One category's wallpapers, 30 a page, pages counted from 1. The first page tells the list
 * fragment its state: EventMessage 2 (error or nothing there) or 3 (data), carrying the category.
 */
public class WallpaperPageDataSource extends PageKeyedDataSource<Integer, WPBean> {
    /**
     * A page with fewer items than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 30;
    private final int categoryId;

    public WallpaperPageDataSource(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, WPBean> callback) {
        ImageApi.getWallpapers(categoryId, 1, PAGE_SIZE)
                .compose(new ResponseTransformer<>())
                .subscribe((result) -> {
                    // Posted before the result is handed to paging. An empty first page counts as
                    // nothing there.
                    EventBusHelper.post(new EventMessage<>(result.isEmpty() ? 2 : 3, categoryId));
                    // There is no earlier page, since loading starts at 1. The next key is 2 only
                    // when page 1 was full: 30 items give 2, while 29 or 0 give null and paging
                    // ends.
                    callback.onResult(result, null, result.size() < PAGE_SIZE ? null : 2);
                }, (t) -> {
                    // A failure gets the same code as an empty category, and no callback is made,
                    // so the list stays empty.
                    EventBusHelper.post(new EventMessage<>(2, categoryId));
                });
    }

    /**
     * Paging starts at page 1, so there is never an earlier page to load.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, WPBean> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, WPBean> callback) {
        ImageApi.getWallpapers(categoryId, params.key, PAGE_SIZE)
                .compose(new ResponseTransformer<>())
                .subscribe((result) -> {
                    // While pages are full, the next key is the current one plus one; key 3 with
                    // 30 items gives 4.
                    callback.onResult(result, result.size() < PAGE_SIZE ? null : params.key + 1);
                }, (t) -> {
                });
    }
}
