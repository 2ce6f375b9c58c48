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
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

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

    /** Opens the camera for funcType as the unlock dialog does. */
    protected NewCameraActivity openCamera(int funcType, boolean pick) {
        NewCameraActivity.launchCamera(host, funcType, false, pick);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(NewCameraActivity.class, intent).setup().get();
    }

    /** The next screen of this class that activity opened for a result, once it has. */
    protected static Intent startedForResult(Activity activity, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next;
            while (found[0] == null && (next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null && screen.getName().equals(next.intent.getComponent().getClassName())) {
                    found[0] = next.intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Crops on the crop screen the camera opened and hands the result back; returns the crop. */
    protected Uri crop(NewCameraActivity camera) throws Exception {
        Intent request = startedForResult(camera, CropActivity.class);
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
        assertEquals(1, detect.getIntExtra("pic_from", 0));
        assertEquals(cropped.getPath(), ((CameraImage) detect.getSerializableExtra("camera_image")).getPath());
        assertTrue(camera.isFinishing());
    }

    /** Scans a photo for funcType and returns the report screen's intent. */
    protected Intent scan(int funcType, CameraImage image) throws Exception {
        SingleDetectActivity.start(host, funcType, image, false, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        SingleDetectActivity detect = Robolectric.buildActivity(SingleDetectActivity.class, intent).setup().get();
        waitFor(() -> shadowOf(detect).peekNextStartedActivity() != null || detect.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment") != null);
        for (androidx.fragment.app.Fragment f : detect.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) System.out.println("DIALOG " + ((android.widget.TextView) ((DialogFragment) f).getDialog().findViewById(R.id.tipsTv)).getText());
        }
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
