/*
 * Holds the data for the matting screen, all fetched through ImageApi: the category tabs, a paged
 * item list per category, and a single-page list load. Tab and list results go into public
 * LiveData that the UI observes.
 */
package com.lanlevio.camera.matting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.lanlevio.camera.api.ImageApi;
import com.lanlevio.camera.bean.matting.MattingBean;
import com.lanlevio.camera.bean.matting.MattingTabItem;
import com.lib.common.rx.ResponseTransformer;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MattingViewModel extends AndroidViewModel {
    public MutableLiveData<ArrayList<MattingTabItem>> tabItems = new MutableLiveData<>();
    public MutableLiveData<ArrayList<MattingBean>> mattingList = new MutableLiveData<>();
    private boolean loading = false;

    public MattingViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadTabs() {
        ImageApi.getMattingTabs()
                .compose(new ResponseTransformer<>())
                .subscribe((list) -> {
                    // On failure tabItems receives null, so observers must tell a failed load
                    // apart from an empty tab list.
                    tabItems.setValue(list);
                }, (t) -> {
                    tabItems.postValue(null);
                });
    }

    /**
     * Each call builds a new factory and a new LiveData, so callers should keep the returned value
     * rather than call again. Its page size of 20 matches the count MattingPageDataSource
     * requests.
     */
    public LiveData<PagedList<MattingBean>> getMattingPages(int categoryId) {
        return new LivePagedListBuilder<>(new MattingDataSourceFactory(categoryId), new PagedList.Config.Builder()
                .setPageSize(20)
                .setEnablePlaceholders(false)
                .build())
                .build();
    }

    /**
     * Only the request itself matters here: success and error are both ignored.
     */
    public void reportMatting(int id) {
        ImageApi.reportUserNum(id)
                .subscribeOn(Schedulers.io())
                .subscribe((result) -> {
                }, (t) -> {
                });
    }

    public void loadMattingList(int categoryId, int page, int size) {
        // A call made while a request is in flight is dropped, not queued. The flag clears on
        // success and on error alike, and an error leaves mattingList unchanged.
        if (loading) return;
        loading = true;
        ImageApi.getMattingList(categoryId, page, size)
                .compose(new ResponseTransformer<>())
                .subscribe((result) -> {
                    mattingList.setValue(result);
                    loading = false;
                }, (t) -> {
                    loading = false;
                });
    }
}
