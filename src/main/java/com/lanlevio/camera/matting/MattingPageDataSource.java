/*
 * Loads one category's matting items page by page from ImageApi, 20 per request, and reports the
 * first page's outcome over the event bus. loadInitial fetches page 1 and gives the paging library
 * key 2 as the next page; loadAfter then moves up one key at a time. Event code 5 is posted when
 * the first page has items. Code 4 is posted when that page is empty or when any request fails.
 * Both events carry the category id.
 */
package com.lanlevio.camera.matting;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.lanlevio.camera.api.ImageApi;
import com.lanlevio.camera.bean.matting.MattingBean;
import com.lib.common.event.EventBusHelper;
import com.lib.common.event.EventMessage;
import com.lib.common.rx.ResponseTransformer;

public class MattingPageDataSource extends PageKeyedDataSource<Integer, MattingBean> {
    private int categoryId;

    public MattingPageDataSource(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MattingBean> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MattingBean> callback) {
        // The size is fixed at 20 rather than read from params, matching the page size
        // MattingViewModel configures. Example: key 3 returning 20 items gives next key 4; an
        // empty list gives null, which stops further loadAfter calls.
        ImageApi.getMattingList(categoryId, params.key, 20)
                .compose(new ResponseTransformer<>())
                .subscribe((list) -> {
                    callback.onResult(list, list.size() == 0 ? null : params.key + 1);
                }, (t) -> {
                    // A failed page shows the error, whose reload starts the list again.
                    EventBusHelper.post(new EventMessage(4, categoryId));
                });
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MattingBean> callback) {
        ImageApi.getMattingList(categoryId, 1, 20)
                .compose(new ResponseTransformer<>())
                .subscribe((list) -> {
                    callback.onResult(list, 0, 2);
                    if (list.size() > 0) {
                        EventBusHelper.post(new EventMessage(5, categoryId));
                    } else {
                        EventBusHelper.post(new EventMessage(4, categoryId));
                    }
                }, (t) -> {
                    EventBusHelper.post(new EventMessage(4, categoryId));
                });
    }
}
