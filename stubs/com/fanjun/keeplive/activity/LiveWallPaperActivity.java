// Stand-in for KeepLive's LiveWallPaperActivity (com.fanjun.keeplive.activity): opens the system's
// live-wallpaper chooser for a wallpaper service and reports back.
package com.fanjun.keeplive.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;

import com.fanjun.keeplive.callback.WallpaperCallback;
import com.lib.common.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * An invisible step that starts the live-wallpaper chooser with the service preselected, tells the
 * callback when it is shown and when it closes, then finishes.
 */
public class LiveWallPaperActivity extends Activity {

    /** EventMessage code posted when the chooser closes without setting the wallpaper; data: how
     * long it was open, in ms (Long). */
    public static final int EVENT_CHOOSER_CANCELED = 0x4b1;

    private static final int REQUEST_SET = 1;
    private static final String EXTRA_SERVICE = "keeplive_service";
    private static final String EXTRA_ICON = "keeplive_icon";

    private static WallpaperCallback callback;
    private long shownAt;

    public static void start(Context context, WallpaperCallback callback,
            Class<? extends WallpaperService> service) {
        start(context, 0, callback, service);
    }

    public static void start(Context context, int icon, WallpaperCallback wallpaperCallback,
            Class<? extends WallpaperService> service) {
        callback = wallpaperCallback;
        Intent intent = new Intent(context, LiveWallPaperActivity.class)
                .putExtra(EXTRA_SERVICE, service.getName())
                .putExtra(EXTRA_ICON, icon);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        int icon = getIntent().getIntExtra(EXTRA_ICON, 0);
        if (icon != 0) {
            setTaskDescription(new ActivityManager.TaskDescription(null,
                    BitmapFactory.decodeResource(getResources(), icon)));
        }
        ComponentName component = new ComponentName(this, getIntent().getStringExtra(EXTRA_SERVICE));
        Intent chooser = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
        try {
            startActivityForResult(chooser, REQUEST_SET);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), REQUEST_SET);
            } catch (ActivityNotFoundException e2) {
                done();
                return;
            }
        }
        shownAt = SystemClock.elapsedRealtime();
        if (callback != null) {
            callback.onChooserShown();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SET) {
            return;
        }
        if (resultCode != RESULT_OK) {
            EventBus.getDefault().post(new EventMessage<>(EVENT_CHOOSER_CANCELED, SystemClock.elapsedRealtime() - shownAt));
        }
        done();
    }

    private void done() {
        WallpaperCallback listener = callback;
        callback = null;
        finish();
        if (listener != null) {
            listener.onChooserClosed();
        }
    }
}
