/*
 * Finds groups of similar photos and deletes the chosen ones. startScan walks the MediaStore
 * images on a single worker. It decodes each photo at a small size, hashes it with ImageHashUtils
 * and posts progress. When the cursor ends or stop clears scanning, the output of group goes to
 * groups. The screen checks items inside those groups. setAllChecked, setSelectionListener and any
 * value on choiceLive recount the selection for the listener. delete removes the checked items of
 * the current groups on the same worker.
 */
package com.lanlevio.camera.viewmodel.clean;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lanlevio.camera.data.bean.HashResult;
import com.lanlevio.camera.data.bean.PhotoGroup;
import com.lanlevio.camera.imagehash.ImageHashUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Similar photos: hashes the device's photos, groups near-duplicates, keeps the selection and
 * deletes the selected photos.
 */
public class SimilarPicViewModel extends AndroidViewModel {

    /** Photos whose 16-digit hashes differ in at most this many digits count as similar. */
    public static final int MAX_DISTANCE = 3;

    /** Scan progress: how many photos are hashed and the one being hashed. */
    public static class ScanProgress {
        public final int scanned;
        public final String filePath;

        /**
         * Package-private, so only this class creates progress values.
         */
        ScanProgress(int scanned, String filePath) {
            this.scanned = scanned;
            this.filePath = filePath;
        }
    }

    /** The selection's photo count and size, and whether all but each group's first are chosen. */
    public interface SelectionListener {
        void onSelectionChanged(int count, long size, boolean allChecked);
    }

    public final MutableLiveData<ScanProgress> progress = new MutableLiveData<>();
    public final MutableLiveData<List<PhotoGroup>> groups = new MutableLiveData<>();
    public final MutableLiveData<Void> deleteRequest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> allCheckedLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> checkAll = new MutableLiveData<>();
    public final MutableLiveData<Boolean> choiceLive = new MutableLiveData<>();
    public final MutableLiveData<String> deletingPath = new MutableLiveData<>();
    public final MutableLiveData<Long> deletedSize = new MutableLiveData<>();

    /**
     * Set by startScan and stop on the calling thread and read by the worker before each row,
     * hence volatile.
     */
    public volatile boolean scanning;
    /**
     * The cursor's row count, the total that ScanProgress.scanned is measured against.
     */
    public volatile int totalCount;
    /**
     * Size checked when delete started, the total that deletedSize counts toward.
     */
    public long deleteTotal;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Any value, true or false, only triggers a recount.
     */
    private final Observer<Boolean> choiceObserver = choice -> notifySelection();
    /**
     * Holds a single listener. A new one replaces the old and is told the current selection at
     * once.
     */
    private SelectionListener selectionListener;

    public SimilarPicViewModel(@NonNull Application application) {
        super(application);
        choiceLive.observeForever(choiceObserver);
    }

    public void startScan() {
        scanning = true;
        executor.execute(() -> {
            List<HashResult> results = new ArrayList<>();
            String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID};
            try (Cursor cursor = getApplication().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
                // Counts every image row, including rows later skipped because they can't be
                // decoded.
                totalCount = cursor == null ? 0 : cursor.getCount();
                // scanning is checked before each row, so stop ends the loop at the next row.
                // Photos hashed up to that point are still grouped and posted.
                while (cursor != null && scanning && cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    // getPosition is 0-based, so the first row reports 1. Progress is posted
                    // before the decode, so skipped photos are counted too.
                    progress.postValue(new ScanProgress(cursor.getPosition() + 1, path));
                    Bitmap bitmap = decodeSmall(path);
                    if (bitmap == null) {
                        continue;
                    }
                    // Columns 3 and 4 (bucket name and bucket id) go into the hash result with the
                    // path. The id and size are set afterwards from columns 0 and 2.
                    HashResult result = ImageHashUtils.computeHash(bitmap, cursor.getString(3), cursor.getLong(4), path);
                    result.setId(cursor.getLong(0));
                    result.setSize(cursor.getLong(2));
                    results.add(result);
                }
            }
            groups.postValue(group(results));
            // Cleared only after groups is posted.
            scanning = false;
        });
    }

    public void stop() {
        scanning = false;
    }

    /** Decodes a photo at a small size, enough for the 8x8 hash. */
    private static Bitmap decodeSmall(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The bounds pass reads only the dimensions. A width or height that isn't positive means
        // the file couldn't be read as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // The sample size is the shorter side divided by 64, with a minimum of 1. A 4000x3000
        // photo gives 3000/64 = 46. A 50x40 image gives 0, which is raised to 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / 64);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Each photo not yet grouped starts a group that takes every later ungrouped photo within
     * MAX_DISTANCE of it; groups of one photo are dropped.
     */
    public static List<PhotoGroup> group(List<HashResult> results) {
        List<PhotoGroup> list = new ArrayList<>();
        boolean[] used = new boolean[results.size()];
        for (int i = 0; i < results.size(); i++) {
            // A photo already in a group never starts or joins another one.
            if (used[i]) {
                continue;
            }
            PhotoGroup group = new PhotoGroup();
            group.getItems().add(results.get(i));
            for (int j = i + 1; j < results.size(); j++) {
                // Distance is measured only against the group's first photo. With A–B at 2, B–C at
                // 2 and A–C at 5, A and B form a group and C stays out; if C matches nothing
                // later, it is dropped. Every pair is compared, so the work grows with the square
                // of the photo count.
                if (!used[j] && ImageHashUtils.hammingDistance(results.get(i).getHash(), results.get(j).getHash()) <= MAX_DISTANCE) {
                    used[j] = true;
                    group.getItems().add(results.get(j));
                }
            }
            if (group.getItems().size() > 1) {
                list.add(group);
            }
        }
        return list;
    }

    /** Checks or clears every photo but the first of each group. */
    public void setAllChecked(boolean checked) {
        for (PhotoGroup group : currentGroups()) {
            // Index 0 of each group is left as it was: neither checked nor cleared here.
            for (int i = 1; i < group.getItems().size(); i++) {
                group.getItems().get(i).setChecked(checked);
            }
        }
        notifySelection();
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
        notifySelection();
    }

    /**
     * Gives an empty list before the first scan has posted, so callers need no null checks.
     */
    private List<PhotoGroup> currentGroups() {
        List<PhotoGroup> list = groups.getValue();
        return list != null ? list : new ArrayList<>();
    }

    private void notifySelection() {
        if (selectionListener == null) {
            return;
        }
        int count = 0;
        long size = 0;
        // all stays true when there are no groups. A checked first photo adds to count and size,
        // but an unchecked first photo doesn't make all false.
        boolean all = true;
        for (PhotoGroup group : currentGroups()) {
            for (int i = 0; i < group.getItems().size(); i++) {
                HashResult item = group.getItems().get(i);
                if (item.isChecked()) {
                    count++;
                    size += item.getSize();
                } else if (i > 0) {
                    all = false;
                }
            }
        }
        selectionListener.onSelectionChanged(count, size, all);
    }

    /** Deletes the checked photos (files and their media rows), reporting each and the size freed. */
    public void delete() {
        // Groups, checked states and the total are read on the calling thread before the job is
        // queued.
        final List<PhotoGroup> list = currentGroups();
        long total = 0;
        for (PhotoGroup group : list) {
            for (HashResult item : group.getItems()) {
                total += item.isChecked() ? item.getSize() : 0;
            }
        }
        deleteTotal = total;
        executor.execute(() -> {
            long deleted = 0;
            for (PhotoGroup group : list) {
                for (HashResult item : group.getItems()) {
                    if (!item.isChecked()) {
                        continue;
                    }
                    // As with the other posts, fast successive values may show only the latest
                    // path.
                    deletingPath.postValue(item.getPath());
                    new File(item.getPath()).delete();
                    // The media row is removed by id after the file, so the media store stops
                    // listing the photo.
                    getApplication().getContentResolver().delete(ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.getId()), null, null);
                    deleted += item.getSize();
                    deletedSize.postValue(deleted);
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        // Clearing the flag makes a running scan stop at its next row. shutdown lets jobs already
        // queued finish.
        scanning = false;
        choiceLive.removeObserver(choiceObserver);
        executor.shutdown();
    }
}
