/*
 * Plays one wallpaper video in a loop without controls, with a progress bar shown only while
 * buffering. initView reads the URL from the arguments, maps it through the app's video cache
 * proxy and builds the player. onPause and onResume save and restore the playback spot.
 * onDestroyView detaches the listener and releases the player.
 */
package com.lanlevio.camera.view.fragment.wallpaper;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lanlevio.camera.CameraApp;
import com.lanlevio.camera.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.lib.common.base.BaseFragment;

public class WpPreviewFragment extends BaseFragment {

    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;
    @BindView(R.id.player_view)
    StyledPlayerView mPlayerView;

    /**
     * Created in preparePlayer during initView and used by the pause, resume and destroy
     * callbacks.
     */
    private SimpleExoPlayer player;
    private int currentWindowIndex = 0;
    /**
     * Millisecond offset saved on pause; zero means there is nothing to restore.
     */
    private long playbackPosition = 0;

    private String videoUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wp_preview;
    }

    public static WpPreviewFragment newInstance(String videoUrl, int position) {
        Bundle args = new Bundle();
        args.putString("ARGS_VIDEO_URL", videoUrl);
        args.putInt("ARGS_VIDEO_POSITION", position);

        WpPreviewFragment fragment = new WpPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void preparePlayer(String url) {
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(requireActivity(), Util.getUserAgent(requireContext(), requireContext().getPackageName()));
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
        player.setMediaSource(videoSource);
        mPlayerView.setPlayer(player);
        mPlayerView.setUseController(false);
        mPlayerView.setControllerAutoShow(false);
        // REPEAT_MODE_ALL restarts the clip when it ends, so the video loops.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.prepare();
        // The listener field is set when the fragment is constructed, so it is non-null here.
        player.addListener(playerListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            // Detached first, so no state change reaches the progress bar once the view is gone.
            player.removeListener(playerListener);
            // the player is released on the thread that made it (ExoPlayer refuses any other)
            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
        currentWindowIndex = player.getCurrentWindowIndex();
        playbackPosition = player.getCurrentPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: pausing at 4200 ms restores to 4200 ms in the saved window. At 0, no seek is
        // made and playback simply resumes.
        if (playbackPosition > 0) {
            player.seekTo(currentWindowIndex, playbackPosition);
        }
        player.play();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        videoUrl = getArguments().getString("ARGS_VIDEO_URL");
        getArguments().getInt("ARGS_VIDEO_POSITION");
        preparePlayer(CameraApp.getVideoCache().getProxyUrl(videoUrl));
    }

    private Player.EventListener playerListener = new Player.EventListener() {

        @Override
        public void onPlaybackStateChanged(int state) {
            // Every state other than buffering, including ready and ended, hides the bar with
            // INVISIBLE, which keeps its layout space.
            if (state == Player.STATE_BUFFERING) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.INVISIBLE);
            }
        }
    };
}
