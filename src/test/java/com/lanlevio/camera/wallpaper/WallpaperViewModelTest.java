/*
 * Checks WallpaperViewModel against the local backend: a load asked for while one is running is
 * dropped, and a later load replaces the LiveData value. next polls until getWallpapers holds a
 * list other than previous (an identity check), running main-thread work between sleeps.
 */
package com.lanlevio.camera.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanlevio.camera.api.BackendTest;
import com.lanlevio.camera.bean.wallpaper.WPBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class WallpaperViewModelTest extends BackendTest {

    @Test
    public void loadsAPageAndDropsCallsWhileLoading() throws Exception {
        WallpaperViewModel model = new WallpaperViewModel(RuntimeEnvironment.getApplication());
        model.loadWallpapers(2, 1, 30);
        model.loadWallpapers(1, 1, 30);
        List<WPBean> first = next(model, null);
        // Two entries of category 2 show that the first call won and the category 1 call was
        // dropped.
        assertEquals(2, first.size());
        assertEquals(2, first.get(0).category);
        // Page 2 at 3 per page starts at the fourth wallpaper of category 1, id 104.
        model.loadWallpapers(1, 2, 3);
        assertEquals(104, next(model, first).get(0).id);
    }

    private static List<WPBean> next(WallpaperViewModel model, List<WPBean> previous) throws Exception {
        // Up to 1000 rounds of 10 ms; after that it returns whatever value is there, possibly
        // previous.
        for (int i = 0; i < 1000 && model.getWallpapers().getValue() == previous; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.getWallpapers().getValue();
    }
}
