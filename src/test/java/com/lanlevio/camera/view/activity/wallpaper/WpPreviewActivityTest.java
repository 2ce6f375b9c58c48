package com.lanlevio.camera.view.activity.wallpaper;

import static com.lanlevio.camera.view.fragment.main.WallpaperMainFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.lanlevio.camera.CameraApp;
import com.lanlevio.camera.R;
import com.lanlevio.camera.Taps;
import com.lanlevio.camera.api.BackendTest;
import com.lanlevio.camera.api.ImageApi;
import com.lanlevio.camera.bean.wallpaper.WPBean;
import com.lanlevio.camera.service.WpService;
import com.lanlevio.camera.view.fragment.wallpaper.WpAdFragment;
import com.lanlevio.camera.view.fragment.wallpaper.WpPreviewFragment;
import com.fanjun.keeplive.activity.LiveWallPaperActivity;
import com.lib.common.utils.SpUtils;
import com.lib.common.rx.ResponseTransformer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;

/**
 * Tests of the wallpaper preview screen against the local backend that BackendTest provides (base,
 * await, intercept). open fetches category 1's first page of up to 30 wallpapers, starts the
 * preview as the grid does at list index 3, builds the activity from the recorded intent and idles
 * the main looper. The tests then drive the pager, the action button below the pages, the
 * live-wallpaper chooser step and WpService. They check paging, the ad pages, unlocking, setting
 * the wallpaper and switching a wallpaper that is already running. Taps.forgetEarlier runs before
 * each test, and controller keeps the activity built by open so a test can take it through its
 * later lifecycle steps.
 */
public class WpPreviewActivityTest extends BackendTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<WpPreviewActivity> controller;

    @Before
    public void forgetEarlierTaps() throws Exception {
        Taps.forgetEarlier();
    }

    /** Category 1's wallpapers, opened at the fourth (id 104), as a tap in the grid does. */
    private WpPreviewActivity open() throws Throwable {
        // Category 1, page 1, 30 per page; await blocks until the transformed response gives the
        // list.
        ArrayList<WPBean> list = new ArrayList<>(await(ImageApi.getWallpapers(1, 1, 30).compose(new ResponseTransformer<>())));
        Activity grid = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Index 3 is the fourth wallpaper; the unlock test expects its id, 104, in the stored
        // unlock list.
        WpPreviewActivity.start(grid, list, 3);
        // Built from the very intent start fired, so the preview receives the list and index as
        // extras.
        controller = Robolectric.buildActivity(WpPreviewActivity.class, shadowOf(grid).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Only a resumed fragment counts, so among the pages the pager keeps this picks the one on
     * screen. It fails the test when no resumed fragment of that type exists.
     */
    private static Fragment page(WpPreviewActivity preview, Class<?> type) {
        for (Fragment f : preview.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return f;
        }
        throw new AssertionError("no resumed " + type.getSimpleName());
    }

    /** A tap on the action button; idling lets ButterKnife's debounce reopen. */
    private static void tap(WpPreviewActivity preview) {
        preview.findViewById(R.id.action_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The action button's label, which tells whether the wallpaper is still locked.
     */
    private static String action(WpPreviewActivity preview) {
        return ((TextView) preview.findViewById(R.id.buttonSet)).getText().toString();
    }

    @Test
    public void pagesVideosThroughTheCacheWithAnAdPageAfterEveryThird() throws Throwable {
        WpPreviewActivity preview = open();
        ViewPager pager = preview.findViewById(R.id.viewpager);
        // Five pages with item 4 current fit four wallpapers with an ad page after the third:
        // wallpaper, wallpaper, wallpaper, ad, wallpaper. So list index 3 becomes pager item 4.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
        String video = base + "static/wallpaper.mp4";
        StyledPlayerView player = page(preview, WpPreviewFragment.class).requireView().findViewById(R.id.player_view);
        String playing = player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
        // The player gets either the remote address or a local file from the video cache,
        // depending on whether the cache already holds the video.
        assertTrue(playing, playing.equals(video) || playing.startsWith("file:"));
        // The cache's proxy URL turns into a file URL once the whole video is stored; waiting for
        // that keeps the download from running past the test.
        waitFor(() -> CameraApp.getVideoCache().getProxyUrl(video).startsWith("file:"));

        // Item 3 is the ad page: it stays empty, and the action button is hidden while it shows.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) page(preview, WpAdFragment.class).requireView()).getChildCount());
        assertEquals(android.view.View.INVISIBLE, preview.findViewById(R.id.action_layout).getVisibility());
        // Read before the activity is destroyed, so the state of the same player can still be
        // checked afterwards.
        Player played = player.getPlayer();
        controller.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, played.getPlaybackState());
    }

    /** Three pages of wallpapers (120 entries with the ad pages): the next asked for is page 4. */
    @Test
    public void afterThreePagesThePreviewAsksForPageFour() throws Exception {
        // The interceptor runs on OkHttp's threads while the test reads on its own, hence a
        // thread-safe list.
        List<HttpUrl> asked = new CopyOnWriteArrayList<>();
        intercept(chain -> {
            asked.add(chain.request().url());
            return chain.proceed(chain.request());
        });
        ArrayList<WPBean> list = new ArrayList<>();
        // 90 wallpapers are three pages of 30; with an ad page after every third, the preview
        // holds 120 entries.
        for (int i = 1; i <= 90; i++) {
            WPBean wallpaper = new WPBean();
            wallpaper.id = i;
            wallpaper.videoUrl = base + "static/wallpaper.mp4";
            wallpaper.category = 1;
            list.add(wallpaper);
        }
        Activity grid = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Index 89 is the last wallpaper, so the preview is at the end of its list and asks the
        // backend for more.
        WpPreviewActivity.start(grid, list, 89);
        Robolectric.buildActivity(WpPreviewActivity.class, shadowOf(grid).getNextStartedActivity()).setup();
        waitFor(() -> !asked.isEmpty());
        // 90 loaded at 30 per page is 3 pages, so the next request names page 4.
        assertEquals("4", asked.get(0).queryParameter("page"));
    }

    @Test
    public void withNoRewardAdTheTapUnlocksAndStoresIt() throws Throwable {
        WpPreviewActivity preview = open();
        // The locked label offers unlocking by watching a video; after the tap it offers setting
        // the wallpaper.
        assertEquals("看视频解锁壁纸", action(preview));
        tap(preview);
        assertEquals("设置壁纸", action(preview));
        // The stored unlock list now holds 104, the id of the wallpaper open selects.
        assertTrue(SpUtils.getInstance("camera_cache").getString("sp_key_wallpaper_unlock", "").contains("[104]"));
    }

    @Test
    public void setsTheVideoAsLiveWallpaperThroughTheChooser() throws Throwable {
        WpPreviewActivity preview = open();
        // The first tap unlocks; the second sets the wallpaper, which starts
        // LiveWallPaperActivity.
        tap(preview);
        tap(preview);
        Intent step = shadowOf(preview).getNextStartedActivity();
        LiveWallPaperActivity live = Robolectric.buildActivity(LiveWallPaperActivity.class, step).setup().get();
        // LiveWallPaperActivity starts the system live-wallpaper chooser for a result, naming
        // WpService; a guide toast goes with it.
        Intent chooser = shadowOf(live).getNextStartedActivityForResult().intent;
        ComponentName service = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(WpService.class.getName(), service.getClassName());
        assertEquals(app.getString(R.string.wp_finger_guide_tip), ShadowToast.getTextOfLatestToast());

        // Grants the permission setWallpaperComponent needs, then makes WpService the current
        // wallpaper, as the user's pick in the chooser would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(service);
        // Hands RESULT_OK back as the chooser would; with WpService now current, the success toast
        // follows.
        shadowOf(live).receiveResult(chooser, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("视频壁纸设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRunningWallpaperSwitchesToTheChosenVideo() throws Throwable {
        // Every media source reports 1000 ms of length and no preparation delay, so players get
        // ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer[] last = {null};
        // Keeps the last MediaPlayer created, which is the one the service uses after the switch.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> last[0] = player);
        // The service starts on another video, so a switch to the chosen one can be seen.
        WpService.setVideoPath(base + "static/previous.mp4");
        WpService service = Robolectric.setupService(WpService.class);
        // Gives the engine a surface, as the system does when the wallpaper is shown.
        service.onCreateEngine().onSurfaceCreated(new SurfaceView(app).getHolder());
        ComponentName name = new ComponentName(app, WpService.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(name);
        // ActivityManager now lists WpService as running, and WpService is the current wallpaper
        // component.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = name;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        WpPreviewActivity preview = open();
        tap(preview);
        tap(preview);
        // Here the success toast comes straight after the second tap, without the chooser step of
        // the previous test.
        assertEquals("视频壁纸设置成功", ShadowToast.getTextOfLatestToast());
        String video = base + "static/wallpaper.mp4";
        DataSource played = shadowOf(last[0]).getDataSource();
        // The new player plays the chosen video, either from its address or from the cache's proxy
        // URL.
        assertTrue(played.equals(DataSource.toDataSource(app, Uri.parse(video)))
                || played.equals(DataSource.toDataSource(app, Uri.parse(CameraApp.getVideoCache().getProxyUrl(video)))));
    }
}

