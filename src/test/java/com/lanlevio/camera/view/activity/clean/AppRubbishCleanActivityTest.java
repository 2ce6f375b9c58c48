/*
 * Covers the rubbish cleaner and its result screen. The first test plants files in the app cache
 * and in external storage, waits for the scan list and total size, cleans them, and checks that
 * the result screen receives the cleaned byte count and that only the planted rubbish was deleted.
 * The second test opens the result screen when no ad fills, presses its button and follows into
 * the full-screen ad page. That page finishes by itself and posts an ad preload request, which an
 * EventBus subscriber records.
 */
package com.lanlevio.camera.view.activity.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lanlevio.camera.R;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.logic.ad.AdSceneEvent;
import com.lanlevio.camera.view.activity.ad.NativeAdWithFullScreenActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppRubbishCleanActivityTest {

    /**
     * Creates any missing parent folders and writes size zero bytes, so each file's length is
     * exactly size.
     */
    private static File file(File dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void findsCachesLeftoversAndTempFilesAndCleansThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File storage = Environment.getExternalStorageDirectory();
        // The cache file, the data of the uninstalled com.gone.app and the .tmp download add up to
        // 1000 + 2000 + 500 = 3500 bytes of rubbish; keep.txt (700 bytes) must survive.
        File cache = file(context.getCacheDir(), "junk.bin", 1000);
        File leftover = file(storage, "Android/data/com.gone.app/data.bin", 2000);
        File temp = file(storage, "Download/a.tmp", 500);
        File keep = file(storage, "Download/keep.txt", 700);
        AppRubbishCleanActivity activity = CleanTestSupport.open(AppRubbishCleanActivity.class, AppRubbishCleanActivity::start);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        CleanTestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getItemCount());
        // 3500 bytes / 1024 = 3.418 KB, shown rounded to two decimals.
        assertEquals("3.42KB", ((TextView) activity.findViewById(R.id.tv_rubbish_size)).getText().toString());

        activity.findViewById(R.id.clean_btn).performClick();
        CleanTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonCleanResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen receives the exact 3500 bytes that were cleaned.
        assertEquals(3500L, result.getLongExtra("intent_key_clean_size", 0));
        // The leftover's whole com.gone.app folder must be gone, not only its file.
        assertFalse(cache.exists() || leftover.getParentFile().exists() || temp.exists());
        assertTrue(keep.exists());
    }

    /** Records the ad preload requests. */
    public static class AdEvents {
        /**
         * Scenes are appended in the order they are posted; the test reads only the first.
         */
        final List<AdScene> scenes = new ArrayList<>();

        @Subscribe
        public void on(AdSceneEvent event) {
            scenes.add(event.adScene);
        }
    }

    @Test
    public void resultWithoutAdFillLeavesThroughTheFullScreenAdPage() {
        CommonCleanResultActivity activity = CleanTestSupport.open(CommonCleanResultActivity.class,
                home -> CommonCleanResultActivity.start(home, 203, 0, AdScene.NATIVE_FUNC_RESULT.getAdSceneDesc()));
        // A hidden ad frame shows that no ad filled.
        CleanTestSupport.waitFor(() -> activity.findViewById(R.id.fl_result_ad) != null
                && activity.findViewById(R.id.fl_result_ad).getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.clean_all_use_no_durr),
                ((TextView) activity.findViewById(R.id.tv_result_desc)).getText().toString());

        activity.findViewById(R.id.tv_result_btn).performClick();
        Intent adPage = shadowOf(activity).getNextStartedActivity();
        assertEquals(NativeAdWithFullScreenActivity.class.getName(), adPage.getComponent().getClassName());
        AdEvents events = new AdEvents();
        // Registered only now, so just the ad page's posts are recorded.
        EventBus.getDefault().register(events);
        NativeAdWithFullScreenActivity ad = Robolectric.buildActivity(NativeAdWithFullScreenActivity.class, adPage).setup().get();
        // Waits until the ad page closes itself.
        CleanTestSupport.waitFor(ad::isFinishing);
        EventBus.getDefault().unregister(events);
        // The first request the ad page posts must be for the NATIVE_RESULT_BACK scene.
        assertEquals(AdScene.NATIVE_RESULT_BACK, events.scenes.get(0));
    }
}
