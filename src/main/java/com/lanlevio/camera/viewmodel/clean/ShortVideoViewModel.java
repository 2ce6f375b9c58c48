/*
 * Lists short videos from MediaStore on a background thread and deletes the checked ones. load
 * posts items newest first, and the screen toggles checked on those items. scan totals the checked
 * sizes into scanTotal on the calling thread. The worker then deletes each checked video, posting
 * its path to scanState and the running freed size to totalSize, so progress is totalSize against
 * scanTotal. One single-thread executor keeps load and delete jobs in order.
 */
package com.lanlevio.camera.viewmodel.clean;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanlevio.camera.data.clean.CleanItem;
import com.lanlevio.camera.data.clean.ShortVideoScanState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Short videos: lists the device's videos of at most a minute, then deletes the checked ones,
 * reporting each file and the size freed so far.
 */
public class ShortVideoViewModel extends AndroidViewModel {

    /** Longest video, in milliseconds, that counts as short. */
    public static final long MAX_DURATION = 60_000L;

    public final MutableLiveData<List<CleanItem>> items = new MutableLiveData<>();
    public final MutableLiveData<Long> totalSize = new MutableLiveData<>();
    public final MutableLiveData<ShortVideoScanState> scanState = new MutableLiveData<>();
    /** Size of the videos being cleaned. */
    public long scanTotal;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ShortVideoViewModel(@NonNull Application application) {
        super(application);
    }

    public void load() {
        executor.execute(() -> {
            List<CleanItem> list = new ArrayList<>();
            // The order of this array fixes the indexes read below: 0 id, 1 path, 2 size, 3
            // duration, 4 date modified.
            String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATE_MODIFIED};
            try (Cursor cursor = getApplication().getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
                // A null cursor leaves the list empty, and that empty list is still posted.
                while (cursor != null && cursor.moveToNext()) {
                    long duration = cursor.getLong(3);
                    String path = cursor.getString(1);
                    // Videos with a zero or negative duration are skipped, as are rows whose file
                    // no longer exists. A video of exactly 60000 ms still counts as short.
                    if (duration > 0 && duration <= MAX_DURATION && path != null && new File(path).exists()) {
                        list.add(new CleanItem(cursor.getLong(0), path, cursor.getLong(2), duration, cursor.getLong(4)));
                    }
                }
            }
            items.postValue(list);
        });
    }

    /** Deletes the checked videos (files and their media rows). */
    public void scan() {
        // A snapshot taken on the calling thread; reloading items later doesn't change this run.
        final List<CleanItem> list = items.getValue() != null ? items.getValue() : new ArrayList<>();
        long total = 0;
        for (CleanItem item : list) {
            total += item.isChecked() ? item.getSize() : 0;
        }
        scanTotal = total;
        executor.execute(() -> {
            long cleaned = 0;
            for (CleanItem item : list) {
                if (!item.isChecked()) {
                    continue;
                }
                // postValue hands values to the main thread, and several posts made before it runs
                // deliver only the last one, so fast deletions can skip paths on screen.
                scanState.postValue(new ShortVideoScanState(item.getPath()));
                new File(item.getPath()).delete();
                getApplication().getContentResolver().delete(ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.getId()), null, null);
                // The size from the media row is added whether or not the file delete succeeded.
                cleaned += item.getSize();
                totalSize.postValue(cleaned);
            }
        });
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }
}
