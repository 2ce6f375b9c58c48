/*
 * Drives the app from its launcher in Robolectric: splash into main screen, tabs, home grid
 * routing, the wallpaper prompt and newcomer dialog, double back to exit, and ad requests. Helpers
 * run the main looper before reading started activities, lay out the home grid so its rows exist,
 * and check shown dialogs or log lines. Tap throttles are reset before each test, and the shadow
 * clock is advanced between taps.
 */
package com.lanlevio.camera.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fanjun.keeplive.activity.LiveWallPaperActivity;
import com.lanlevio.camera.R;
import com.lanlevio.camera.Taps;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.logic.ad.AdSceneEvent;
import com.lanlevio.camera.logic.launch.GuideIntentHelper;
import com.lanlevio.camera.model.event.MainEntryEvent;
import com.lanlevio.camera.view.activity.camera.NewCameraActivity;
import com.lanlevio.camera.view.activity.clean.AccelerateActivity;
import com.lanlevio.camera.view.activity.clean.SimilarPicCleanActivity;
import com.lanlevio.camera.view.activity.exit.ExitActivity;
import com.lanlevio.camera.view.activity.matting.MattingListActivity;
import com.lanlevio.camera.view.activity.settings.SettingsActivity;
import com.lanlevio.camera.view.dialog.TryFuncDialogFragment;
import com.lanlevio.camera.view.dialog.UnlockCameraFuncDialogFragment;
import com.lanlevio.camera.view.widget.MainHeaderView;
import com.lanlevio.camera.view.widget.MainTabItem;
import com.lib.common.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Method;
import java.time.Duration;

/** The app from its launcher: splash, main screen, tabs, home grid, prompts, back and ad preloads. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Taps from an earlier test would otherwise still throttle the first tap of this one.
     */
    @Before
    public void forgetEarlierTaps() throws Exception {
        Taps.forgetEarlier();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the looper first, because activity starts can be posted. Returns null when nothing was
     * started.
     */
    private static Intent next(Activity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * setup runs the activity to resumed and visible; the idle afterwards flushes work it posted.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Starts the app at its launcher and opens the main screen that the splash starts. */
    static MainActivity launch(Intent launcherIntent) {
        // The splash must start MainActivity and finish itself.
        LauncherSplashActivity splash = open(LauncherSplashActivity.class, launcherIntent);
        Intent main = next(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return open(MainActivity.class, main);
    }

    private static RecyclerView homeGrid(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // Measure specs of 0 are UNSPECIFIED. The 1080x4000 layout makes rows down to position 12
        // bind, because findViewHolderForAdapterPosition returns null for unbound rows.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        return grid;
    }

    /** Taps the home grid's row at the position; returns the screen it starts, if any. */
    private static Intent tap(MainActivity main, int position) {
        // Throws if the row at this position is not bound.
        homeGrid(main).findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(main);
    }

    /**
     * True if any fragment in the main screen's manager, dialogs included, is of the given type.
     */
    private static boolean shows(MainActivity main, Class<? extends Fragment> dialog) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (dialog.isInstance(fragment)) return true;
        }
        return false;
    }

    /**
     * Matches a substring of any message logged under the tag, as captured by ShadowLog.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void launchOpensTheMainScreenWithTheLaunchSourceAndClearsTheFirstEnterFlag() {
        Intent intent = new Intent();
        // Launch source 3 must be copied onto the intent that opens the main screen.
        GuideIntentHelper.putLaunchSource(intent, 3);
        LauncherSplashActivity splash = open(LauncherSplashActivity.class, intent);
        assertTrue(splash.isFirstEnter());
        // The first splash clears the stored first-enter flag, so the second splash below is not a
        // first enter.
        assertFalse(SpUtils.getInstance("camera_cache").getBoolean("sp_key_first_enter", true));
        Intent main = next(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, GuideIntentHelper.getLaunchSource(main));
        assertFalse(open(LauncherSplashActivity.class, new Intent()).isFirstEnter());
    }

    /** The header and a tab item laid out with no images of their own still inflate, imageless. */
    @Test
    public void headerAndTabItemWithoutImagesInflate() throws Exception {
        // A plain AppCompatActivity hosts views built in code, not inflated.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new MainHeaderView(activity, null);
        MainTabItem item = new MainTabItem(activity, null);
        // Views built with a constructor never get onFinishInflate, so it is called by reflection
        // to run the item's setup.
        Method finishInflate = View.class.getDeclaredMethod("onFinishInflate");
        finishInflate.setAccessible(true);
        finishInflate.invoke(item);
        assertNull(((ImageView) item.getSelectedView()).getDrawable());
    }

    @Test
    public void tabsSwitchPagesAndTheHeaderOpensSettings() {
        MainActivity main = launch(new Intent());
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Three pages. The preview tab selects page 1, deselects the camera tab and logs
        // "show_wallpaper" under the MobclickAgent tag.
        assertEquals(3, pager.getAdapter().getCount());
        main.findViewById(R.id.preview_tab).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.preview_tab).isSelected());
        assertFalse(main.findViewById(R.id.camera_tab).isSelected());
        assertTrue(logged("MobclickAgent", "show_wallpaper"));

        // Clears earlier starts so the next one read is the one the settings icon starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.camera_tab).performClick();
        idle();
        // The camera page is taken to be the first fragment in the manager.
        Fragment camera = main.getSupportFragmentManager().getFragments().get(0);
        camera.getView().findViewById(R.id.setting_iv).performClick();
        assertEquals(SettingsActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void homeGridRoutesEachTileAndShowsCleanedRows() {
        MainActivity main = launch(new Intent());
        shadowOf(main).clearNextStartedActivities();
        // Storage permission is granted so the tiles below open their screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // 101, locked: the unlock dialog; once unlocked: the camera itself.
        assertNull(tap(main, 3));
        assertTrue(shows(main, UnlockCameraFuncDialogFragment.class));
        SpUtils.getInstance("camera_cache").putBoolean("sp_key_first_unlock_func_type_101", true);
        // Each next tap comes 2 s later on the shadow clock, far enough apart that the tap
        // throttle lets it through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Intent camera = tap(main, 3);
        assertEquals(NewCameraActivity.class.getName(), camera.getComponent().getClassName());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Grid positions 9, 12 and 7 route to similar-picture clean, speed-up and matting.
        assertEquals(SimilarPicCleanActivity.class.getName(), tap(main, 9).getComponent().getClassName());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertEquals(AccelerateActivity.class.getName(), tap(main, 12).getComponent().getClassName());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertEquals(MattingListActivity.class.getName(), tap(main, 7).getComponent().getClassName());

        // The event marks a row as cleaned, and the speed-up row at position 12 then shows the
        // accelerated text.
        EventBus.getDefault().post(new MainEntryEvent(204, 0, true));
        idle();
        RecyclerView grid = homeGrid(main);
        TextView desc = grid.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.desc_tv);
        assertEquals(main.getString(R.string.clean_state_accelerated), desc.getText().toString());
    }

    @Test
    public void liveWallpaperPromptThenTheNewcomerDialogOnceWhichOpensTheYoungFaceCamera() {
        MainActivity main = launch(new Intent());
        // The first launch prompts for the live wallpaper. Cancelling its system chooser brings up
        // the newcomer dialog.
        Intent prompt = next(main);
        assertEquals(LiveWallPaperActivity.class.getName(), prompt.getComponent().getClassName());
        LiveWallPaperActivity wallpaper = open(LiveWallPaperActivity.class, prompt);
        Intent chooser = next(wallpaper);
        shadowOf(wallpaper).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(shows(main, TryFuncDialogFragment.class));
        // Tapping the dialog's outer area opens the camera with func_type 101.
        main.getSupportFragmentManager().findFragmentByTag(TryFuncDialogFragment.class.getSimpleName()).getView().findViewById(R.id.vClickOut).performClick();
        Intent camera = next(main);
        assertEquals(NewCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(101, camera.getIntExtra("func_type", -1));

        // A second launch goes through the same prompt, but the newcomer dialog does not appear
        // again.
        MainActivity again = launch(new Intent());
        LiveWallPaperActivity second = open(LiveWallPaperActivity.class, next(again));
        shadowOf(second).receiveResult(next(second), Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(shows(again, TryFuncDialogFragment.class));
    }

    @Test
    public void backTwiceWithinTheWindowOpensTheExitPageWhichLeavesWithoutAnAd() {
        MainActivity main = launch(new Intent());
        shadowOf(main).clearNextStartedActivities();
        // The first back press starts nothing and keeps the screen open.
        main.onBackPressed();
        assertNull(next(main));
        assertFalse(main.isFinishing());
        // A second press 1000 ms later is within the window, so the exit page opens and main
        // finishes. The exit page then closes itself.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        main.onBackPressed();
        Intent exit = next(main);
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(open(ExitActivity.class, exit).isFinishing());
    }

    @Test
    public void theAppsAdRequestsReachTheAdSdkAndItsStartSendsTheHeartbeat() {
        launch(new Intent());
        // Runs tasks delayed by up to 3 s, so the SDK's start, heartbeat thread and ad preloads
        // get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("heart_beat-pool")));
        // Each ad request is logged under AdSdk with its scene number and name, e.g. scene=1 for
        // the in-app interstitial video.
        assertTrue(logged("AdSdk", "scene=1 interstitial_video_in_app"));
        assertTrue(logged("AdSdk", "scene=5 reward_video_func_unlock"));
        // A feature screen's result asks for its native ad the same way.
        EventBus.getDefault().post(new AdSceneEvent(AdScene.NATIVE_FUNC_RESULT));
        idle();
        assertTrue(logged("AdSdk", "scene=4 native_func_result"));
    }
}
