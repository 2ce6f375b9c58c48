/*
 * Drives the camera-effect screens in order under Robolectric with native graphics: the unlock
 * dialog, a camera capture or album pick, the crop, the detection scan and the report screen. Each
 * test builds the next screen from the intent the previous one queued, and openCamera, crop, scan
 * and unlockedReport are steps that later tests chain together. The work runs on background
 * threads, so waitFor alternates real sleeps with advancing the main looper until a condition
 * holds. photo() and base come from BackendTest. The detect field is set by scan and read
 * afterwards by the test that inspects the detection screen's dialog.
 */
package com.lanlevio.camera.view.activity.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.Taps;
import com.lanlevio.camera.api.BackendTest;
import com.lanlevio.camera.bean.camera.BaseReportResult;
import com.lanlevio.camera.bean.camera.CameraImage;
import com.lanlevio.camera.constant.AppConstant;
import com.lanlevio.camera.funcconfig.CameraViewModel;
import com.lanlevio.camera.view.adapter.ExoticAdapter;
import com.lanlevio.camera.view.dialog.UnlockCameraFuncDialogFragment;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The camera effects' pipeline, screen by screen, with a photo fed in, against the backend stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraEffectsTest extends BackendTest {
    /** One storage folder for every test: the app keeps its folders' paths for the process. */
    private static final File STORAGE = new File(System.getProperty("java.io.tmpdir"), "camera-effects-storage");
    /**
     * A plain AppCompatActivity, rebuilt before each test; it launches the camera, detection and
     * dialog screens, and the tests read the intents started from it through its shadow.
     */
    protected AppCompatActivity host;
    /**
     * The SingleDetectActivity built by the latest scan call; it is null until scan runs.
     */
    private SingleDetectActivity detect;

    @Before
    public void openHost() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Taps.forgetEarlier();
        // Every test uses the same folder, matching the folder paths the app already holds from an
        // earlier test in this process.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Polls up to 800 rounds; each round sleeps 10 ms of real time for the background threads,
     * then advances the main looper 10 ms, so the limit is about 8 s. A condition that already
     * holds returns at once, and one that never holds fails the final assertion.
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /** A tap past the click throttles' interval. */
    protected static void tap(View view) {
        // Advancing the clock 1.1 s makes this click land past the throttle interval since the
        // previous tap; idle then runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unlockWithoutAnAdOpensTheCamera() {
        // 102 is the func type that must reappear as the camera intent's func_type extra.
        UnlockCameraFuncDialogFragment.show(host.getSupportFragmentManager(), 102, R.drawable.img_unlock_ageing);
        shadowOf(Looper.getMainLooper()).idle();
        // The host has no other fragments, so the first fragment is the dialog that was just
        // shown.
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.mAgeingLottie).getVisibility());
        // The tap opens the camera directly, and the dialog must be dismissed, as the last
        // assertion checks.
        tap(dialog.getDialog().findViewById(R.id.rlyLookAd));
        Intent camera = shadowOf(host).getNextStartedActivity();
        assertEquals(NewCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(102, camera.getIntExtra("func_type", 0));
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** Opens the camera for funcType as the unlock dialog does. */
    protected NewCameraActivity openCamera(int funcType, boolean pick) {
        // With pick true the camera asks the album for a photo instead of waiting for the shutter,
        // as albumPickIsCroppedLikeACapture relies on.
        NewCameraActivity.launchCamera(host, funcType, false, pick);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(NewCameraActivity.class, intent).setup().get();
    }

    /** The next screen of this class that activity opened for a result, once it has. */
    protected static Intent startedForResult(Activity activity, String screen) throws InterruptedException {
        // A one-element array lets the lambda store its match, since it cannot assign a local
        // variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next;
            // Drains the activity's started-for-result queue and discards entries that do not
            // match; the loop stops as soon as one matches.
            while (found[0] == null && (next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                // An implicit intent (ACTION_PICK, ACTION_CHOOSER) matches by its action and an
                // explicit one by its component class; because && binds tighter than ||,
                // getComponent is checked for null before the class name is read.
                if (screen.equals(next.intent.getAction()) || next.intent.getComponent() != null
                        && screen.equals(next.intent.getComponent().getClassName())) {
                    found[0] = next.intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Crops on the crop screen the camera opened and hands the result back; returns the crop. */
    protected Uri crop(NewCameraActivity camera) throws Exception {
        // The crop screen is built from the camera's own request, and that request is handed back
        // with the result below so it matches.
        Intent request = startedForResult(camera, CropActivity.class.getName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, request).setup().get();
        tap(crop.findViewById(R.id.btn_crop_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        // Delivers the crop as the camera's activity result; the idle lets the camera act on it
        // and start the detection screen.
        shadowOf(camera).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        // UCrop.getOutput reads the cropped file's URI from the result intent.
        return UCrop.getOutput(result);
    }

    @Test
    public void captureIsCroppedSquareAndScanned() throws Exception {
        // The property is set before the camera opens, so the shutter tap below captures this
        // photo.
        System.setProperty("camera.photo", photo().getPath());
        NewCameraActivity camera = openCamera(105, false);
        tap(camera.findViewById(R.id.button_shutter));
        Uri cropped = crop(camera);
        // An Options object passed to decodeStream receives outMimeType, so one decode checks both
        // the JPEG format and the 60x60 square size.
        BitmapFactory.Options size = new BitmapFactory.Options();
        Bitmap bitmap;
        try (java.io.InputStream in = new java.io.FileInputStream(cropped.getPath())) {
            bitmap = BitmapFactory.decodeStream(in, null, size);
        }
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(60, bitmap.getWidth());
        assertEquals(60, bitmap.getHeight());
        Intent detect = shadowOf(host).getNextStartedActivity();
        assertEquals(SingleDetectActivity.class.getName(), detect.getComponent().getClassName());
        assertEquals(105, detect.getIntExtra("func_type", 0));
        // A capture is reported as pic_from 1; the album pick in the next test gives 2.
        assertEquals(1, detect.getIntExtra("pic_from", 0));
        assertEquals(cropped.getPath(), ((CameraImage) detect.getSerializableExtra("camera_image")).getPath());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void albumPickIsCroppedLikeACapture() throws Exception {
        NewCameraActivity camera = openCamera(101, true);
        Intent pick = startedForResult(camera, Intent.ACTION_PICK);
        // The photo's file URI is returned as the picked data, just as a gallery result would
        // carry it.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo().getPath()))));
        shadowOf(Looper.getMainLooper()).idle();
        crop(camera);
        Intent detect = shadowOf(host).getNextStartedActivity();
        assertEquals(101, detect.getIntExtra("func_type", 0));
        assertEquals(2, detect.getIntExtra("pic_from", 0));
    }

    /** Scans a photo for funcType and returns the report screen's intent. */
    protected Intent scan(int funcType, CameraImage image) throws Exception {
        // The detection screen is built from the intent that start queued on the host.
        SingleDetectActivity.start(host, funcType, image, false, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        detect = Robolectric.buildActivity(SingleDetectActivity.class, intent).setup().get();
        Intent[] report = new Intent[1];
        waitFor(() -> {
            // Drains detect's started intents and keeps only the one for ReportResultActivity.
            for (Intent next; report[0] == null && (next = shadowOf(detect).getNextStartedActivity()) != null; ) {
                if (ReportResultActivity.class.getName().equals(next.getComponent().getClassName())) {
                    report[0] = next;
                }
            }
            // Stops either on the report intent or on the alert dialog; in the dialog case
            // report[0] stays null, which photoWithoutAFaceAsksForAnother expects.
            return report[0] != null || detect.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment") != null;
        });
        return report[0];
    }

    @Test
    public void scanUploadsDetectsAndTransforms() throws Exception {
        Intent report = scan(105, photo());
        assertEquals(ReportResultActivity.class.getName(), report.getComponent().getClassName());
        BaseReportResult result = (BaseReportResult) report.getSerializableExtra("report");
        // The uploaded image's URL must start with the backend address held in base.
        assertTrue(result.uploadImgUrl.startsWith(base));
        assertNotNull(result.getFaceInfo().mLandmark);
        assertNotNull(result.getResult());
    }

    @Test
    public void photoWithoutAFaceAsksForAnother() throws Exception {
        // A flat grey 40x40 PNG contains no face, so scan ends on the alert dialog instead of a
        // report.
        File plain = File.createTempFile("wall", ".png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(plain)) {
            Bitmap wall = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            wall.eraseColor(0xFF808080);
            wall.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(null, scan(104, new CameraImage(plain.getPath(), 40, 40)));
        DialogFragment dialog = (DialogFragment) detect.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment");
        assertEquals(detect.getString(R.string.dlg_single_detect_replace),
                ((TextView) dialog.getDialog().findViewById(R.id.tipsTv)).getText().toString());
        // The positive button must start the camera again and close the detection screen.
        tap(dialog.getDialog().findViewById(R.id.positiveTv));
        Intent camera = shadowOf(detect).getNextStartedActivity();
        assertEquals(NewCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertTrue(detect.isFinishing());
    }

    /** The report screen for funcType, opened from a scan, once its result has been unlocked. */
    protected ReportResultActivity unlockedReport(int funcType) throws Exception {
        // Uses the shared test photo as the scanned image.
        return unlockedReport(funcType, photo());
    }

    /**
     * Builds the report from scan's intent, waits until the blurred preview has a drawable, checks
     * that the blur layer covers the result, and taps it; afterwards the blur layer is gone and
     * the save and share buttons show.
     */
    protected ReportResultActivity unlockedReport(int funcType, CameraImage image) throws Exception {
        ReportResultActivity report = Robolectric.buildActivity(ReportResultActivity.class, scan(funcType, image)).setup().get();
        ImageView blurred = report.findViewById(R.id.img_blur_iv);
        waitFor(() -> blurred.getDrawable() != null);
        assertTrue(blurred.isShown());
        assertEquals(View.VISIBLE, report.findViewById(R.id.blur_lay).getVisibility());
        tap(report.findViewById(R.id.blur_lay));
        assertEquals(View.GONE, report.findViewById(R.id.blur_lay).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.operate_lay).getVisibility());
        return report;
    }

    @Test
    public void reportUnlocksSavesAndShares() throws Exception {
        ReportResultActivity report = unlockedReport(105);
        ImageView original = report.findViewById(R.id.gender_original_iv);
        assertNotNull(original.getDrawable());
        // Clears earlier toasts so the wait below sees only the save message.
        ShadowToast.reset();
        tap(report.findViewById(R.id.operate_left_btn));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(report.getString(R.string.camera_toast_save_success, AppConstant.IMAGE_DIR), ShadowToast.getTextOfLatestToast());
        // Saved reports are named report_*.jpg inside AppConstant.IMAGE_DIR, the same folder the
        // toast names.
        File[] saved = new File(AppConstant.IMAGE_DIR).listFiles((dir, name) -> name.startsWith("report_") && name.endsWith(".jpg"));
        assertTrue(saved.length > 0);
        ShadowToast.reset();
        tap(report.findViewById(R.id.operate_right_btn));
        // Sharing goes through a chooser whose wrapped intent is ACTION_SEND.
        Intent chooser = startedForResult(report, Intent.ACTION_CHOOSER);
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        removeTheEffectAndRefresh(report, 105);
    }

    /** Removes the report's effect while the screen stays; a later refresh must reach no view of it. */
    private static void removeTheEffectAndRefresh(ReportResultActivity report, int funcType) {
        FragmentManager fragments = report.getSupportFragmentManager();
        // commitNow removes the effect fragment synchronously, so its views are already gone when
        // the new bitmap arrives.
        fragments.beginTransaction().remove(fragments.findFragmentById(R.id.cameraFuncFL)).commitNow();
        // Setting a fresh 8x8 bitmap triggers a refresh; the idle runs it, and the test fails if
        // that refresh throws while the fragment is gone.
        CameraViewModel.create(report, funcType).setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForImage(Activity activity, int id) throws InterruptedException {
        waitFor(() -> ((ImageView) activity.findViewById(id)).getDrawable() != null);
    }

    @Test
    public void youngFaceShowsTheTransformedFace() throws Exception {
        ReportResultActivity report = unlockedReport(101);
        // Both waits must pass: the transformed face gets a drawable and the progress bar ends up
        // hidden.
        waitForImage(report, R.id.result_img_iv);
        waitFor(() -> report.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        removeTheEffectAndRefresh(report, 101);
    }

    @Test
    public void ageingCrossFadesTheTwoAgedFaces() throws Exception {
        ReportResultActivity report = unlockedReport(102);
        waitFor(() -> report.findViewById(R.id.seek_bar).isEnabled());
        // the intro runs the bar to 100 and back to 50: the first aged face shows, the older one not
        waitFor(() -> report.findViewById(R.id.old_image_view).getAlpha() == 1f);
        assertEquals(0f, report.findViewById(R.id.old_more_image_view).getAlpha(), 0.01f);
        ((SeekBar) report.findViewById(R.id.seek_bar)).setProgress(75);
        assertEquals(0.5f, report.findViewById(R.id.old_more_image_view).getAlpha(), 0.01f);
    }

    @Test
    public void exoticAsksForTheChosenStyle() throws Exception {
        ReportResultActivity report = unlockedReport(103);
        RecyclerView styles = report.findViewById(R.id.recycler_view);
        // The style list offers exactly two styles for func type 103.
        assertEquals(2, styles.getAdapter().getItemCount());
        waitForImage(report, R.id.result_img_iv);
        waitFor(() -> report.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // another style, then quickly back to the unlocked one: the other's late picture locks nothing
        ExoticAdapter adapter = (ExoticAdapter) styles.getAdapter();
        // Selects the second style and immediately returns to the first, so the second style's
        // request is still pending.
        adapter.selectItem(1);
        adapter.selectItem(0);
        // About one second of real time with the looper idled lets the late answer for the second
        // style arrive.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The blur layer must stay hidden, so the answer for the other style did not lock the
        // unlocked style again.
        assertEquals(View.GONE, report.findViewById(R.id.blur_lay).getVisibility());
    }

    /** A 600x800 capture, cropped square: the face's box and age label lie inside the report. */
    @Test
    public void ageDetectionBoxesTheFaceWithItsAge() throws Exception {
        File large = File.createTempFile("face", ".png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(large)) {
            // Scales the test photo to 600x800 so the capture is not square and the crop has to
            // trim it.
            Bitmap.createScaledBitmap(BitmapFactory.decodeFile(photo().getPath()), 600, 800, true)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.photo", large.getPath());
        NewCameraActivity camera = openCamera(104, false);
        tap(camera.findViewById(R.id.button_shutter));
        crop(camera);
        // The cropped image comes from the detection intent that the camera queued after the crop.
        CameraImage cropped = (CameraImage) shadowOf(host).getNextStartedActivity().getSerializableExtra("camera_image");
        ReportResultActivity report = unlockedReport(104, cropped);
        TextView age = report.findViewById(R.id.age_tv);
        // Waits until the age label has its "岁" suffix and has been laid out with a nonzero width.
        waitFor(() -> age.getText().toString().endsWith("岁") && age.getWidth() > 0);
        View root = report.findViewById(R.id.root_lay);
        assertTrue(report.findViewById(R.id.ageBox_iv).getLayoutParams().width > 0);
        // The label's left, right and bottom edges must lie within the root layout.
        assertTrue(age.getLeft() >= 0 && age.getRight() <= root.getWidth() && age.getBottom() <= root.getHeight());
    }
}

