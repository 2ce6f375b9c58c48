/*
 * Exercises similar-photo cleaning: the average hash in ImageHashUtils, the grouping rule in
 * SimilarPicViewModel.group, and the full scan, select, delete and leave flow of the activity.
 * Native graphics mode is needed so Bitmap pixels, PNG encoding and decoding behave like a device.
 * The flow test saves real PNGs under DCIM and registers them in the fake media provider before
 * opening the screen, then confirms the delete through a dialog held by the detail fragment's
 * child fragment manager.
 */
package com.lanlevio.camera.view.activity.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lanlevio.camera.R;
import com.lanlevio.camera.data.bean.HashResult;
import com.lanlevio.camera.data.bean.PhotoGroup;
import com.lanlevio.camera.imagehash.ImageHashUtils;
import com.lanlevio.camera.view.activity.ad.NativeAdWithFullScreenActivity;
import com.lanlevio.camera.viewmodel.clean.SimilarPicViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarPicCleanActivityTest {

    /** A left-to-right grey ramp, or its reverse. */
    private static Bitmap ramp(int size, boolean reversed) {
        // For size 64 the grey of column x is 255 * x / 63, so column 0 is black and column 63 is
        // white; reversed maps column x to size - 1 - x, mirroring the ramp. Every row holds the
        // same grey, so only horizontal order differs between the two kinds.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < size; x++) {
            int grey = 255 * (reversed ? size - 1 - x : x) / (size - 1);
            for (int y = 0; y < size; y++) {
                bitmap.setPixel(x, y, Color.rgb(grey, grey, grey));
            }
        }
        return bitmap;
    }

    /**
     * Lossless PNG at quality 100 keeps the exact ramp pixels, so two files of the same ramp hash
     * alike after decoding.
     */
    private static File photo(String name, Bitmap bitmap) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void averageHashIgnoresSizeAndSeesReversal() {
        // The same ramp at 64 and 200 pixels must give the same hash, while the mirrored ramp must
        // differ from it in 16 positions.
        String hash = ImageHashUtils.computeHash(ramp(64, false), "a", 1, "a").getHash();
        assertEquals(hash, ImageHashUtils.computeHash(ramp(200, false), "a", 1, "b").getHash());
        assertEquals(16, ImageHashUtils.hammingDistance(hash,
                ImageHashUtils.computeHash(ramp(64, true), "a", 1, "c").getHash()));
    }

    @Test
    public void photosJoinTheGroupOfTheFirstWithinThreeDigits() {
        // Each hash is compared with the first item of a group: h1 differs from h0 in three hex
        // digits and joins it, h2 differs in four and starts a new group, h3 differs from h2 in
        // one digit and joins that one. The all-f hash matches none, and the two-group assertion
        // expects it to form no group of its own.
        List<String> hashes = Arrays.asList("0000000000000000", "0000000000000fff", "00000000ffff0000",
                "00000000fffff000", "ffffffffffffffff");
        HashResult[] results = new HashResult[hashes.size()];
        for (int i = 0; i < results.length; i++) {
            results[i] = new HashResult(hashes.get(i), "g", 1, "p" + i);
        }
        List<PhotoGroup> groups = SimilarPicViewModel.group(Arrays.asList(results));
        assertEquals(2, groups.size());
        assertEquals(Arrays.asList(results[0], results[1]), groups.get(0).getItems());
        assertEquals(Arrays.asList(results[2], results[3]), groups.get(1).getItems());
    }

    @Test
    public void scansGroupsAndDeletesTheSelectedCopy() throws Exception {
        CleanTestSupport.MediaProvider.install();
        // The first and the copy are the same ramp at different sizes, so they share a hash; the
        // reversed one must stay out of their group.
        File first = photo("a.png", ramp(64, false));
        File copy = photo("b.png", ramp(120, false));
        File other = photo("c.png", ramp(64, true));
        File[] files = {first, copy, other};
        for (int i = 0; i < files.length; i++) {
            // Provider rows get ids 1, 2 and 3 in file order, which is why the deleted copy is
            // expected as id 2.
            CleanTestSupport.MediaProvider.images.add(new Object[]{i + 1L, files[i].getPath(), files[i].length(), "DCIM", 9L});
        }
        SimilarPicCleanActivity activity = CleanTestSupport.open(SimilarPicCleanActivity.class, SimilarPicCleanActivity::start);

        // The count text is filled only when the scan ends, so waiting for a non-empty text waits
        // for the scan.
        CleanTestSupport.waitFor(() -> activity.findViewById(R.id.selected_count) != null
                && ((TextView) activity.findViewById(R.id.selected_count)).length() > 0);
        // One group of two photos yields one selected item, which the later delete shows to be the
        // copy, not the first.
        assertEquals("1 selected", ((TextView) activity.findViewById(R.id.selected_count)).getText().toString());

        activity.findViewById(R.id.btn_delete).performClick();
        // The confirmation is a DialogFragment added to the detail fragment's child manager, so
        // the wait polls that manager rather than the activity's.
        CleanTestSupport.waitFor(() -> !detail(activity).getChildFragmentManager().getFragments().isEmpty());
        DialogFragment dialog = (DialogFragment) detail(activity).getChildFragmentManager().getFragments().get(0);
        dialog.getDialog().findViewById(R.id.positiveTv).performClick();

        CleanTestSupport.waitFor(() -> activity.findViewById(R.id.tv_result_desc) != null);
        assertFalse(copy.exists());
        assertTrue(first.exists() && other.exists());
        assertEquals(1, CleanTestSupport.MediaProvider.deleted.size());
        // The provider records the URI it was asked to delete; its last segment is the copy's id
        // 2.
        assertTrue(CleanTestSupport.MediaProvider.deleted.get(0).toString().endsWith("/2"));

        // Leaving the screen is expected to start the full-screen native ad activity next.
        activity.finish();
        assertEquals(NativeAdWithFullScreenActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The fragment in fragment_container holds the group detail and the delete confirmation.
     */
    private static Fragment detail(SimilarPicCleanActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
