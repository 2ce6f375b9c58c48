package com.lanlevio.camera.service;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.lanlevio.camera.CameraApp;
import com.lib.common.event.CommonEvent;
import com.lib.common.event.EventBusHelper;
import com.lib.common.utils.SpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;

/**
 * The video live wallpaper: plays the chosen wallpaper video, muted and looping, and switches to
 * a newly chosen one on CommonEvent(1).
 */
public class WpService extends WallpaperService {
    private static final String SP_KEY_VIDEO_PATH = "sp_key_wp_video_path";

    /** The video the wallpaper plays, kept in camera_cache so it outlasts the process. */
    public static void setVideoPath(String path) {
        SpUtils.getInstance("camera_cache").putString(SP_KEY_VIDEO_PATH, path);
    }

    /** True when this service is the live wallpaper in use. */
    public static boolean isWallpaperSet(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && WpService.class.getName().equals(info.getServiceName());
    }

    /** True when one of this app's live wallpapers (this one or the keep-alive one) is in use. */
    public static boolean isLiveWallpaperRunning(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && context.getPackageName().equals(info.getPackageName());
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    /** Draws the video onto the wallpaper surface; paused while the wallpaper is hidden. */
    public class VideoEngine extends Engine {
        private MediaPlayer player;
        private SurfaceHolder holder;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.holder = holder;
            EventBusHelper.register(this);
            play();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player != null && visible) {
                player.start();
            } else if (player != null) {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            EventBusHelper.unregister(this);
            release();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCommonEvent(CommonEvent event) {
            if (event.getCode() == 1) {
                play();
            }
        }

        private void play() {
            release();
            String path = SpUtils.getInstance("camera_cache").getString(SP_KEY_VIDEO_PATH, "");
            if (TextUtils.isEmpty(path)) {
                return;
            }
            player = new MediaPlayer();
            try {
                player.setSurface(holder.getSurface());
                player.setDataSource(getApplicationContext(), Uri.parse(CameraApp.getVideoCache().getProxyUrl(path)));
                player.setLooping(true);
                player.setVolume(0f, 0f);
                player.setOnPreparedListener(MediaPlayer::start);
                player.prepareAsync();
            } catch (IOException e) {
                release();
            }
        }

        private void release() {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
