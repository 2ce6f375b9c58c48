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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.BackendTest;
import com.lanlevio.camera.bean.camera.BaseReportResult;
import com.lanlevio.camera.bean.camera.CameraImage;
import com.lanlevio.camera.view.dialog.UnlockCameraFuncDialogFragment;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The camera effects' pipeline, screen by screen, with a photo fed in, against the backend stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraEffectsTest extends BackendTest {
    protected AppCompatActivity host;

    @Before
    public void openHost() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A tap past the click throttles' interval. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unlockWithoutAnAdOpensTheCamera() {
        UnlockCameraFuncDialogFragment.show(host.getSupportFragmentManager(), 102, R.drawable.img_unlock_ageing);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.mAgeingLottie).getVisibility());
        tap(dialog.getDialog().findViewById(R.id.rlyLookAd));
        Intent camera = shadowOf(host).getNextStartedActivity();
        assertEquals(NewCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(102, camera.getIntExtra("func_type", 0));
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** Opens the camera for funcType as the unlock dialog does. */
    protected NewCameraActivity openCamera(int funcType, boolean pick) {
        NewCameraActivity.launchCamera(host, funcType, false, pick);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(NewCameraActivity.class, intent).setup().get();
    }

    /** Crops on the crop screen the camera opened and hands the result back; returns the crop. */
    protected Uri crop(NewCameraActivity camera) throws Exception {
        waitFor(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(camera).getNextStartedActivityForResult().intent;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, request).setup().get();
        tap(crop.findViewById(R.id.btn_crop_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        shadowOf(camera).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        return UCrop.getOutput(result);
    }

    @Test
    public void captureIsCroppedSquareAndScanned() throws Exception {
        System.setProperty("camera.photo", photo().getPath());
        NewCameraActivity camera = openCamera(105, false);
        tap(camera.findViewById(R.id.button_shutter));
        Uri cropped = crop(camera);
        BitmapFactory.Options size = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(cropped.getPath(), size);
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(60, bitmap.getWidth());
        assertEquals(60, bitmap.getHeight());
        Intent detect = shadowOf(host).getNextStartedActivity();
        assertEquals(SingleDetectActivity.class.getName(), detect.getComponent().getClassName());
        assertEquals(105, detect.getIntExtra("func_type", 0));
        assertEquals(1, detect.getIntExtra("pic_from", 0));
        assertEquals(cropped.getPath(), ((CameraImage) detect.getSerializableExtra("camera_image")).getPath());
        assertTrue(camera.isFinishing());
    }

    /** Scans a photo for funcType and returns the report screen's intent. */
    protected Intent scan(int funcType, CameraImage image) throws Exception {
        SingleDetectActivity.start(host, funcType, image, false, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        SingleDetectActivity detect = Robolectric.buildActivity(SingleDetectActivity.class, intent).setup().get();
        waitFor(() -> shadowOf(detect).peekNextStartedActivity() != null || detect.getSupportFragmentManager().getFragments().size() > 0);
        return shadowOf(detect).getNextStartedActivity();
    }

    @Test
    public void scanUploadsDetectsAndTransforms() throws Exception {
        Intent report = scan(105, photo());
        assertEquals(ReportResultActivity.class.getName(), report.getComponent().getClassName());
        BaseReportResult result = (BaseReportResult) report.getSerializableExtra("report");
        assertTrue(result.uploadImgUrl.startsWith(base));
        assertNotNull(result.getFaceInfo().mLandmark);
        assertNotNull(result.getResult());
    }
}
