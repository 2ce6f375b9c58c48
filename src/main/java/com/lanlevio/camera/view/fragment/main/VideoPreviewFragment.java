package com.lanlevio.camera.view.fragment.main;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.lanlevio.camera.R;

import contentsdk.ContentFeedFragment;

/**
 * Builds the video tab's page: the outside content service's short-video feed.
 */
public class VideoPreviewFragment {

    public Fragment build(Activity activity) {
        return ContentFeedFragment.newInstance(activity.getString(R.string.backend_base_url) + "static/video_feed.json");
    }
}
