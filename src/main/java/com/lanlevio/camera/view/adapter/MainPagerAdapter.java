/*
 * Supplies the main screen's pages to a ViewPager: camera at 0, wallpaper at 1, and video at 2
 * only when the video switch is on.
 */
package com.lanlevio.camera.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanlevio.camera.view.fragment.main.CameraMainFragment;
import com.lanlevio.camera.view.fragment.main.VideoMainFragment;
import com.lanlevio.camera.view.fragment.main.WallpaperMainFragment;
import com.to.base.config.FeatureSwitch;

/**
 * The main screen's pages, in MainTabLayout's order: camera, wallpaper, and video when its switch
 * is on.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read once when the adapter is built, so a later switch change shows only in a new adapter.
     */
    private final boolean videoEnabled = FeatureSwitch.isVideoEnabled();

    public MainPagerAdapter(Context context, FragmentManager fm) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the setUserVisibleHint calls to the pages.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new CameraMainFragment();
            case 1:
                return new WallpaperMainFragment();
            // Any position past 1 gives the video page. getCount allows position 2 only when video
            // is enabled.
            default:
                return new VideoMainFragment();
        }
    }

    @Override
    public int getCount() {
        return videoEnabled ? 3 : 2;
    }
}
