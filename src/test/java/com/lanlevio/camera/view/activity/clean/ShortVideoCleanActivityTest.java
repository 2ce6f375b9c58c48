/*
 * Drives the short-video clean screen end to end under Robolectric, with files on the emulated
 * external storage and rows in the fake media provider from CleanTestSupport. The video helper
 * must run after MediaProvider.install() so its rows land in the installed provider, and before
 * the activity opens so the scan sees them. The single test checks that only short videos are
 * listed and checked, that unchecking empties the total, and that cleaning deletes exactly the
 * checked files.
 */
package com.lanlevio.camera.view.activity.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.lanlevio.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoCleanActivityTest {

    /**
     * Writes a zero-filled file of size bytes under Movies and registers a matching provider row
     * of id, path, size, duration in milliseconds and a fixed last column, so the file length and
     * the reported size agree.
     */
    private static File video(String name, int size, long duration, long id) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        CleanTestSupport.MediaProvider.videos.add(new Object[]{id, file.getPath(), (long) size, duration, 1700000000L});
        return file;
    }

    @Test
    public void listsShortVideosCheckedAndCleansTheChecked() throws Exception {
        CleanTestSupport.MediaProvider.install();
        // The first and second videos are short enough to be listed; the 120 s one is expected to
        // stay off the list and survive the clean.
        File first = video("a.mp4", 2000, 10_000, 1);
        File second = video("b.mp4", 3000, 20_000, 2);
        File longOne = video("long.mp4", 5000, 120_000, 3);
        ShortVideoCleanActivity activity = CleanTestSupport.open(ShortVideoCleanActivity.class, ShortVideoCleanActivity::start);

        CleanTestSupport.waitFor(() -> activity.findViewById(R.id.tv_clean) != null);
        TextView clean = activity.findViewById(R.id.tv_clean);
        // Only the two short videos are checked at start: 2000 + 3000 = 5000 bytes, and 5000 /
        // 1024 is about 4.88, shown as "Clean 4.88KB".
        assertEquals("Clean 4.88KB", clean.getText().toString());

        // The header checkbox toggles every row, so one tap unchecks both and the total drops to
        // 0B.
        activity.findViewById(R.id.checkbox).performClick();
        assertEquals("Clean 0B", clean.getText().toString());
        clean.performClick();
        assertEquals(activity.getString(R.string.video_clean_empty_selection), ShadowToast.getTextOfLatestToast());

        // A second tap checks both again; idling the main looper lets the total update before the
        // clean tap.
        activity.findViewById(R.id.checkbox).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clean.performClick();
        // The deletes take real time on the view model's thread; the fake clock stays put until they are done.
        for (int i = 0; i < 500 && CleanTestSupport.MediaProvider.deleted.size() < 2; i++) {
            Thread.sleep(10);
        }
        // The result view appears only after the clean has finished, so its text can then be read.
        CleanTestSupport.waitFor(() -> activity.findViewById(R.id.tv_result_desc) != null);
        assertFalse(first.exists() || second.exists());
        assertTrue(longOne.exists());
        // The freed amount is the same 5000 bytes as the checked total, so the long video's 5000
        // bytes are not counted.
        assertEquals("4.88KB freed", ((TextView) activity.findViewById(R.id.tv_result_desc)).getText().toString());
    }
}
