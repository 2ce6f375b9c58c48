/*
 * Lists the packages of the other running apps, with labels and icons, and stops the checked ones
 * once a value is set on accelerateFinished. startScan fills the private scanned list and posts a
 * copy of it to scanResult. The screen toggles checked on those same ScanItem objects. Any later
 * value on accelerateFinished runs stopChecked through an observer that lives as long as the model
 * and is removed in onCleared.
 */
package com.lanlevio.camera.viewmodel.clean;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lanlevio.camera.data.bean.ScanItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Phone speed-up: lists the other running apps, and when the speed-up finishes stops the checked
 * ones.
 */
public class AccelerateViewModel extends AndroidViewModel {

    public final MutableLiveData<List<ScanItem>> scanResult = new MutableLiveData<>();
    /** Number of apps stopped, posted when the speed-up runs. */
    public final MutableLiveData<Integer> accelerateFinished = new MutableLiveData<>();

    private final List<ScanItem> scanned = new ArrayList<>();
    /**
     * Kept in a field so onCleared can remove the same instance. The posted count is ignored; only
     * the fact that a value arrived matters.
     */
    private final Observer<Integer> stopObserver = count -> stopChecked();

    public AccelerateViewModel(@NonNull Application application) {
        super(application);
        // observeForever needs no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        accelerateFinished.observeForever(stopObserver);
    }

    public void startScan() {
        Context context = getApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        // The LinkedHashSet drops a package that several processes share and keeps the order in
        // which the processes were reported.
        Set<String> packages = new LinkedHashSet<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // When pkgList is null, the process name up to its first colon is taken as the
                // package, so "com.example:remote" gives "com.example".
                String[] list = info.pkgList != null ? info.pkgList : new String[]{info.processName.split(":")[0]};
                for (String pkg : list) {
                    // The app's own package is never listed, so it can't be stopped.
                    if (!pkg.equals(context.getPackageName())) {
                        packages.add(pkg);
                    }
                }
            }
        }
        // Cleared before refilling so that a repeated scan replaces the list rather than adding to
        // it.
        scanned.clear();
        for (String pkg : packages) {
            // The package name is the fallback label when the lookup below fails; in that case the
            // icon stays null.
            CharSequence label = pkg;
            android.graphics.drawable.Drawable icon = null;
            try {
                ApplicationInfo app = pm.getApplicationInfo(pkg, 0);
                label = pm.getApplicationLabel(app);
                icon = pm.getApplicationIcon(app);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            scanned.add(new ScanItem(pkg, label, icon));
        }
        // The screen gets its own list (it empties it when the rows slide out); the items are shared.
        scanResult.setValue(new ArrayList<>(scanned));
    }

    /**
     * Reads checked from the same ScanItem objects the screen was given, so the choices made on
     * the rows apply here. Packages that are not checked are left running.
     */
    private void stopChecked() {
        ActivityManager am = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        for (ScanItem item : scanned) {
            if (item.checked) {
                am.killBackgroundProcesses(item.packageName);
            }
        }
    }

    @Override
    protected void onCleared() {
        accelerateFinished.removeObserver(stopObserver);
    }
}
