/*
 * Scans for junk files on a background thread and later deletes all of them or the chosen ones.
 * startScan builds a list of CleanResultFile entries by section, totals them, and posts summary,
 * sizeText and files. calculateSize and scan then work on the list held in files. Both jobs go
 * through one single-thread executor, so a delete queued after a scan runs after it. scan,
 * however, reads files when it is called, so it sees only what has already been posted. size holds
 * the result of whichever job ran last.
 */
package com.lanlevio.camera.viewmodel.clean;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanlevio.camera.R;
import com.lanlevio.camera.data.clean.CleanResultFile;
import com.lanlevio.camera.data.clean.CleanSummary;
import com.lib.common.utils.DurationFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Junk files: finds app caches (this app's cache and the cache folders of installed apps in
 * shared storage), leftovers (shared-storage folders of apps no longer installed) and temporary
 * files (*.tmp, *.temp), then deletes them.
 */
public class CleanResultViewModel extends AndroidViewModel {

    public final MutableLiveData<List<CleanResultFile>> files = new MutableLiveData<>();
    public final MutableLiveData<String> sizeText = new MutableLiveData<>();
    public final MutableLiveData<CleanSummary> summary = new MutableLiveData<>();
    /** Size found by the scan, then the size cleaned. */
    public volatile long size;

    /**
     * One worker keeps scan and delete jobs in the order they were submitted. It is shut down in
     * onCleared.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CleanResultViewModel(@NonNull Application application) {
        super(application);
    }

    public List<CleanResultFile> getFiles() {
        return files.getValue();
    }

    public void startScan() {
        executor.execute(() -> {
            Context context = getApplication();
            List<CleanResultFile> list = new ArrayList<>();
            // Each child of this app's cache folder becomes its own entry; a subfolder counts with
            // its full recursive size.
            addChildren(list, context.getCacheDir(), CleanResultFile.SECTION_CACHE);
            File root = Environment.getExternalStorageDirectory();
            File[] appDirs = new File(root, "Android/data").listFiles();
            // listFiles returns null when the folder is missing or unreadable, and the empty array
            // turns that case into no work.
            for (File dir : appDirs != null ? appDirs : new File[0]) {
                // Folder names under Android/data are treated as package names. Installed packages
                // contribute the children of their cache folder; any other folder is listed whole
                // as one leftover entry.
                if (isInstalled(dir.getName())) {
                    addChildren(list, new File(dir, "cache"), CleanResultFile.SECTION_CACHE);
                } else {
                    list.add(new CleanResultFile(dir, CleanResultFile.SECTION_LEFTOVER, sizeOf(dir)));
                }
            }
            // Starts at depth 0 on the storage root; findTemp sets the depth limit.
            findTemp(list, root, 0);
            int[] counts = new int[3];
            long total = 0;
            for (CleanResultFile file : list) {
                // counts is indexed by section, so every section value must be 0, 1 or 2. The
                // three counts fill the junk_counts string in that order.
                counts[file.getSection()]++;
                total += file.getSize();
            }
            // Written before the posts, so an observer of files that reads size sees this scan's
            // total.
            size = total;
            String sizeString = DurationFormatter.format(total);
            summary.postValue(new CleanSummary(context.getString(R.string.junk_counts, counts[0], counts[1], counts[2]), sizeString));
            sizeText.postValue(sizeString);
            files.postValue(list);
        });
    }

    private boolean isInstalled(String packageName) {
        try {
            getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void addChildren(List<CleanResultFile> list, File dir, int section) {
        File[] children = dir != null ? dir.listFiles() : null;
        for (File child : children != null ? children : new File[0]) {
            list.add(new CleanResultFile(child, section, sizeOf(child)));
        }
    }

    /** Temporary files in shared storage, outside Android/, at most four folders deep. */
    private static void findTemp(List<CleanResultFile> list, File dir, int depth) {
        File[] children = dir.listFiles();
        for (File child : children != null ? children : new File[0]) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                // The root is depth 0 and folders down to depth 4 are listed, so
                // root/a/b/c/d/x.tmp is found but root/a/b/c/d/e/x.tmp is not. Only the top-level
                // Android folder is skipped; it matches regardless of case because the name was
                // lower-cased.
                if (depth < 4 && !(depth == 0 && name.equals("android"))) {
                    findTemp(list, child, depth + 1);
                }
            } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                list.add(new CleanResultFile(child, CleanResultFile.SECTION_TEMP, child.length()));
            }
        }
    }

    /**
     * Recursive. An unreadable folder adds 0.
     */
    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        for (File child : children != null ? children : new File[0]) {
            total += sizeOf(child);
        }
        return total;
    }

    /**
     * Deletes children first, because File.delete fails on a folder that still has contents.
     * Failed deletions are not reported.
     */
    private static void deleteAll(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        for (File child : children != null ? children : new File[0]) {
            deleteAll(child);
        }
        file.delete();
    }

    /** Size of what a clean would delete: everything, or the checked files. */
    public long calculateSize(boolean cleanAll) {
        long total = 0;
        for (CleanResultFile file : getFiles() != null ? getFiles() : new ArrayList<CleanResultFile>()) {
            // For example, entries of 10, 20 and 30 bytes with only the 20 checked give 20, or 60
            // when cleanAll is set.
            total += cleanAll || file.isChecked() ? file.getSize() : 0;
        }
        return total;
    }

    /** Deletes everything, or the checked files; the files left are posted and size holds what was freed. */
    public void scan(final boolean cleanAll) {
        // The list is taken on the calling thread before the job is queued, so files posted later
        // are not part of this run.
        final List<CleanResultFile> list = getFiles() != null ? getFiles() : new ArrayList<>();
        executor.execute(() -> {
            List<CleanResultFile> left = new ArrayList<>();
            long cleaned = 0;
            for (CleanResultFile file : list) {
                if (cleanAll || file.isChecked()) {
                    deleteAll(file.getFile());
                    // Adds the size recorded at scan time, not a fresh measurement, and counts it
                    // even if the delete failed.
                    cleaned += file.getSize();
                } else {
                    left.add(file);
                }
            }
            size = cleaned;
            files.postValue(left);
        });
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }
}
