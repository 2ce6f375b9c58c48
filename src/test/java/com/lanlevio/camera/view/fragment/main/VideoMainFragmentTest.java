/*
 * Hosts the video tab in a one-page pager and checks that it plays the backend's content feed,
 * pointing the first VideoView at the sample video. Both steps poll with waitFor, because the feed
 * and the player's address arrive later.
 */
package com.lanlevio.camera.view.fragment.main;

import static com.lanlevio.camera.view.fragment.main.WallpaperMainFragmentTest.host;
import static com.lanlevio.camera.view.fragment.main.WallpaperMainFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.VideoView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.BackendTest;

import org.junit.Test;

public class VideoMainFragmentTest extends BackendTest {

    @Test
    public void videoTabPlaysTheContentFeed() throws Exception {
        VideoMainFragment tab = new VideoMainFragment();
        host(tab);
        ViewGroup frame = tab.requireView().findViewById(R.id.fl_video);
        waitFor(() -> frame.getChildCount() > 0);
        // The frame's first child is a container whose first child is the VideoView.
        VideoView video = (VideoView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
        waitFor(() -> shadowOf(video).getVideoURIString() != null);
        assertEquals(base + "static/wallpaper.mp4", shadowOf(video).getVideoURIString());
    }
}
