/*
 * Tests of the wallpaper tab against the local backend, with two helpers other tests import. host
 * places a fragment as the only page of a ViewPager in a plain activity, and waitFor polls a
 * condition while running main-thread work. The tab loads categories into a tab strip and a pager
 * of list fragments. A tap in a grid opens the preview with the whole list and the index tapped,
 * and a failed or empty load shows a retry view. The last test counts error events on the EventBus
 * through ErrorCounter.
 */
package com.lanlevio.camera.view.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.BackendTest;
import com.lanlevio.camera.view.activity.wallpaper.WpPreviewActivity;
import com.lanlevio.camera.view.fragment.wallpaper.WpListFragment;
import com.lib.common.event.EventBusHelper;
import com.lib.common.event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

public class WallpaperMainFragmentTest extends BackendTest {

    /** Puts a main tab in a pager of a plain activity, as the main screen's pager adapter does. */
    public static AppCompatActivity host(Fragment tab) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // FragmentPagerAdapter adds its fragments into the pager by its view id and uses that id
        // in their tags, so the pager needs one; a generated id clashes with no layout id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 1;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tab;
            }
        });
        // Commits the adapter's transaction, so the tab's view exists when host returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Up to 1000 rounds of 10 ms, about ten seconds. The sleep lets background threads work, and
     * the idle delivers what they posted to the main thread. The closing assert fails the test if
     * the condition never held.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView grid(Fragment list) {
        return list.requireView().findViewById(R.id.rv_content);
    }

    @Test
    public void browsesCategoriesAndOpensAWallpaper() throws Exception {
        WallpaperMainFragment tab = new WallpaperMainFragment();
        AppCompatActivity activity = host(tab);
        ViewPager pages = tab.requireView().findViewById(R.id.vp_content);
        waitFor(() -> pages.getAdapter() != null);
        ViewGroup strip = (ViewGroup) ((ViewGroup) tab.requireView().findViewById(R.id.scroll_tab_layout)).getChildAt(0);
        // The backend has two categories; the second is titled City.
        assertEquals(2, strip.getChildCount());
        assertEquals("City", ((TextView) strip.getChildAt(1).findViewById(R.id.tv_tab_title)).getText().toString());

        Fragment first = tab.getChildFragmentManager().getFragments().get(0);
        // The first category has four wallpapers, and the grid must also be laid out, since
        // findViewHolderForAdapterPosition needs bound rows.
        waitFor(() -> grid(first).getAdapter().getItemCount() == 4 && grid(first).getChildCount() > 0);
        assertEquals(View.GONE, first.requireView().findViewById(R.id.retry_tv).getVisibility());

        // Position 2, the third wallpaper, so the intent carries all four and index 2.
        grid(first).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(WpPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(4, preview.getParcelableArrayListExtra("INTENT_KEY_VIDEO_LIST").size());
        assertEquals(2, preview.getIntExtra("INTENT_KEY_VIDEO_LIST_INDEX", -1));
    }

    /** With the backend down the tab shows its retry view; once it is up, retry fills the tab. */
    @Test
    public void retryAfterAFailedLoadFillsTheTab() throws Exception {
        // With the backend stopped, the tab's first load fails.
        BackendServer.stop();
        WallpaperMainFragment tab = new WallpaperMainFragment();
        host(tab);
        View retry = tab.requireView().findViewById(R.id.retry_tv);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // startBackend brings the backend back before the retry tap.
        startBackend();
        retry.performClick();
        ViewPager pages = tab.requireView().findViewById(R.id.vp_content);
        // The retry fills the pager with both categories.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals(View.GONE, retry.getVisibility());
    }

    /** An empty category shows the retry view; a tap on it asks the backend again. */
    @Test
    public void emptyCategoryShowsErrorAndRetryLoadsAgain() throws Exception {
        ErrorCounter counter = new ErrorCounter();
        EventBusHelper.register(counter);
        // Category 9 is an empty category on the backend.
        WpListFragment list = WpListFragment.newInstance(9);
        host(list);
        View retry = list.requireView().findViewById(R.id.retry_tv);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        retry.performClick();
        // Two errors: one from the first load, one from the retry.
        waitFor(() -> counter.errors == 2 && retry.getVisibility() == View.VISIBLE);
        // Unregistering keeps the counter from seeing events of later tests.
        EventBusHelper.unregister(counter);
    }

    /**
     * Counts EventBus messages with code 2 whose data is category 9; the subscriber method is
     * public, as EventBus requires.
     */
    public static class ErrorCounter {
        int errors;

        @Subscribe
        public void on(EventMessage<Integer> message) {
            if (message.getCode() == 2 && message.getData() == 9) errors++;
        }
    }
}
