package contentsdk;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.json.JSONArray;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Stand-in for the outside short-video content service behind the video tab, which hands the app
 * a ready-made feed page: this page reads its feed (a JSON list of video URLs, relative to the
 * feed) from feedUrl and plays the videos one after another; a tap skips to the next.
 */
public class ContentFeedFragment extends Fragment {

    private final List<Uri> videos = new ArrayList<>();
    private VideoView videoView;
    private int current;

    public static ContentFeedFragment newInstance(String feedUrl) {
        Bundle args = new Bundle();
        args.putString("feed_url", feedUrl);
        ContentFeedFragment fragment = new ContentFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(0xFF000000);
        videoView = new VideoView(inflater.getContext());
        root.addView(videoView, new FrameLayout.LayoutParams(-1, -1));
        videoView.setOnCompletionListener(mp -> play(current + 1));
        root.setOnClickListener(v -> play(current + 1));
        String feedUrl = requireArguments().getString("feed_url");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<Uri> feed = load(feedUrl);
            main.post(() -> {
                videos.addAll(feed);
                if (videoView != null) play(0);
            });
        }).start();
        return root;
    }

    private static List<Uri> load(String feedUrl) {
        List<Uri> feed = new ArrayList<>();
        try (InputStream in = new URL(feedUrl).openStream()) {
            JSONArray items = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < items.length(); i++) {
                feed.add(Uri.parse(new URL(new URL(feedUrl), items.getString(i)).toString()));
            }
        } catch (Exception e) {
            android.util.Log.w("ContentFeed", "no feed: " + feedUrl, e);
        }
        return feed;
    }

    private void play(int index) {
        if (videos.isEmpty()) return;
        current = index % videos.size();
        videoView.setVideoURI(videos.get(current));
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!videos.isEmpty()) videoView.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        videoView.stopPlayback();
        videoView = null;
    }
}
