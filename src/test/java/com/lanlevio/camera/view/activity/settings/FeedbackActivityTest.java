/*
 * Tests the feedback form: input checks, picking screenshots through the system picker, uploading
 * them and sending the form to the backend from BackendTest. The submit limiter is one singleton
 * for the whole process, so before each test its last submit time is reset by reflection. Tests
 * fill the form and call submit, which moves the looper clock past the limiter's interval before
 * tapping, and the screenshot label's "n of 3" text shows when each picked image has been taken
 * in.
 */
package com.lanlevio.camera.view.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.BackendTest;
import com.lib.common.utils.SubmitLimiter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

public class FeedbackActivityTest extends BackendTest {

    /**
     * The screen under test, set by each test before the helpers use it.
     */
    private FeedbackActivity feedback;

    /** The limiter is one for the process, while each test's clock starts anew. */
    @Before
    public void freshLimiter() throws Exception {
        // lastSubmitTime is private, so it is set to 0 by reflection; a time left from an earlier
        // test could block submits under the new test's clock.
        Field last = SubmitLimiter.class.getDeclaredField("lastSubmitTime");
        last.setAccessible(true);
        last.setLong(SubmitLimiter.getInstance(), 0L);
    }

    private FeedbackActivity open() {
        return SettingsActivityTest.openFromSettings(FeedbackActivity.class, 0);
    }

    /** Fills the form, taps submit past the limiter's interval, and returns the toast. */
    private String submit(String problem, String contact) {
        ((TextView) feedback.findViewById(R.id.et_problem)).setText(problem);
        ((TextView) feedback.findViewById(R.id.et_contact_details)).setText(contact);
        // Moving the looper clock 1100 ms ahead gets past the limiter's interval between submits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Resetting toasts first makes the returned text belong to this tap alone, or null if it
        // showed none.
        ShadowToast.reset();
        feedback.findViewById(R.id.btn_upload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about 5 s, idling the main looper each round.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the add cell and answers the system picker with the given file. */
    private void pick(File image) {
        RecyclerView screenshots = feedback.findViewById(R.id.recycler_view);
        // The add cell is the last item of the screenshot list.
        int add = screenshots.getAdapter().getItemCount() - 1;
        screenshots.findViewHolderForAdapterPosition(add).itemView.performClick();
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void checksTheFormBeforeSending() {
        feedback = open();
        // A blank problem gives the empty tip; 501 characters give the too-long tip; a blank
        // contact gives the contact tip; and none of these finishes the screen.
        assertEquals(feedback.getString(R.string.feedback_empty_tip), submit("   ", "me@example.com"));
        assertEquals(feedback.getString(R.string.feedback_too_much_tip), submit(new String(new char[501]).replace('\0', 'a'), "me"));
        assertEquals(feedback.getString(R.string.contact_empty_tip), submit("It crashes", " "));
        assertTrue(!feedback.isFinishing());
    }

    private static File image() throws Exception {
        // Each call makes a new temp copy of the same face image, so separate calls give distinct
        // files, while picking one file twice counts as a duplicate.
        File image = File.createTempFile("shot", ".png");
        Files.copy(Paths.get("stubs/backend/static/face.png"), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return image;
    }

    private void pickAndWait(File image, int count) throws Exception {
        pick(image);
        TextView label = feedback.findViewById(R.id.tv_screenshot);
        // The label is formatted with the picked count and the limit 3, e.g. "1" and "3" after the
        // first pick.
        waitFor(() -> label.getText().toString().equals(feedback.getString(R.string.feedback_screenshot_tip, count, 3)));
    }

    @Test
    public void aPickedScreenshotIsUploadedAndTheFeedbackSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File image = image();
        feedback = open();

        pickAndWait(image, 1);
        pick(image);
        // Picking the same file again must show the duplicate toast instead of adding it.
        waitFor(() -> feedback.getString(R.string.import_duplicate_image).equals(ShadowToast.getTextOfLatestToast()));

        submit("The age effect is slow", "me@example.com");
        // A sent form finishes the screen and shows the success toast.
        waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.upload_success_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void atMostThreeScreenshotsAndRemovingOneBringsTheAddCellBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        feedback = open();
        for (int i = 1; i <= 3; i++) {
            pickAndWait(image(), i);
        }
        RecyclerView screenshots = feedback.findViewById(R.id.recycler_view);
        // Three screenshots leave three items, so the add cell is gone at the limit.
        assertEquals(3, screenshots.getAdapter().getItemCount());

        screenshots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Removing one gives 2 of 3, and the item count stays 3 because the add cell returns,
        // which a further pick fills again.
        assertEquals(feedback.getString(R.string.feedback_screenshot_tip, 2, 3),
                ((TextView) feedback.findViewById(R.id.tv_screenshot)).getText().toString());
        assertEquals(3, screenshots.getAdapter().getItemCount());
        pickAndWait(image(), 3);
    }
}
