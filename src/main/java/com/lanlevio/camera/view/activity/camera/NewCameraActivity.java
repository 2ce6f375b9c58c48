/*
 * Launches the camera for a given function type and hosts the camera preview. launchCamera packs
 * the function type, unlock flag and auto-open flag into an Intent and hands it to a CameraBuilder
 * set to 16:9 on the back camera with FPS shown; a taken photo is wrapped as a CameraImage and
 * sent on to SingleDetectActivity. When the activity starts, init reads those extras back, adds
 * CameraPreviewFragment once, and reports a statistics event and an ad-scene event. onResume and
 * onPause keep the system-dialog broadcast receiver registered only while the screen is in front.
 */
package com.lanlevio.camera.view.activity.camera;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.adhoc.abtest.R;
import com.lanlevio.camera.bean.camera.CameraImage;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.logic.ad.AdSceneEvent;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.view.activity.ad.BaseBackAdActivity;
import com.lanlevio.camera.view.fragment.camera.CameraPreviewFragment;
import com.cgfay.camera.listener.OnCameraMediaListener;
import com.cgfay.camera.model.AspectRatio;
import com.cgfay.uitls.utils.NotchUtils;
import com.lib.common.utils.TLog;

import org.greenrobot.eventbus.EventBus;

import camera.preview.builder.CameraConfigBuilder;
import camera.preview.builder.CameraBuilder;

public class NewCameraActivity extends BaseBackAdActivity {

    private CameraPreviewFragment cameraFragment;
    private int funcType;
    private boolean autoOpenMedia;

    /**
     * Same as launchCamera with automatic media opening turned off.
     */
    public static void startCamera(Activity activity, int funcType, boolean isFromUnlock) {
        launchCamera(activity, funcType, isFromUnlock, false);
    }

    private void enableCutoutMode() {
        // Both checks are needed: layoutInDisplayCutoutMode exists only from Android P, and it is
        // only applied on screens NotchUtils reports as notched.
        if (NotchUtils.hasNotchScreen(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to exitAd from the base class; super.onBackPressed is not called here.
        exitAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume; Android throws if a receiver
        // that is not registered is unregistered, so the two must stay in step.
        unregisterCloseReceiver();
    }

    private void postNativeFuncResult() {
        EventBus.getDefault().post(new AdSceneEvent(AdScene.NATIVE_FUNC_RESULT));
    }

    private BroadcastReceiver closeDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (TextUtils.isEmpty(reason)) {
                }
            }
        }
    };

    private void registerCloseReceiver() {
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(closeDialogReceiver, homeFilter);
    }

    private void unregisterCloseReceiver() {
        unregisterReceiver(closeDialogReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        enableCutoutMode();
        // Registered on every resume and removed on every pause, so the receiver is only active
        // while the activity is in the foreground.
        registerCloseReceiver();
    }

    /**
     * The three extras written here are the ones init reads back, with defaults of 0 and false
     * when absent.
     */
    public static void launchCamera(Activity activity, int funcType, boolean isFromUnlock, boolean autoOpenMedia) {

        final Intent intent = new Intent(activity, NewCameraActivity.class);
        intent.putExtra("func_type", funcType);
        intent.putExtra("is_from_unlock", isFromUnlock);
        intent.putExtra("is_auto_open_media", autoOpenMedia);


        CameraConfigBuilder builder = CameraBuilder
                .with(activity)
                .setAspectRatio(AspectRatio.Ratio_16_9);

        builder.showFacePoints(false);
        builder.showFps(true);
        builder.backCamera(true);

        // The listener captures the launching activity, funcType and isFromUnlock, so a photo is
        // routed to SingleDetectActivity with the values given at launch.
        builder.setOnCameraMediaListener(new OnCameraMediaListener() {
            @Override
            public void onPictureTaken(String path, Bitmap bitmap, int rotation) {
                // A null bitmap leads to no navigation at all.
                if (bitmap != null) {
                    TLog.d("bobo", "onPictureCropped", bitmap.getWidth(), bitmap.getHeight());
                    // The CameraImage records the file path and the bitmap's pixel size, for
                    // example 1080x1920 for a bitmap of that size.
                    final CameraImage image = new CameraImage(path, bitmap.getWidth(), bitmap.getHeight());
                    SingleDetectActivity.start(activity, funcType, image, isFromUnlock, rotation);
                }
            }

            @Override
            public void onMediaResult(String outputPath, int rotation) {

            }

            @Override
            public void onMediaSelected(String outputPath, int rotation) {

            }
        });

        builder.launch(intent);

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        funcType = getIntent().getIntExtra("func_type", 0);
        boolean isFromUnlock = getIntent().getBooleanExtra("is_from_unlock", false);

        // 是否自动打开界面
        autoOpenMedia = getIntent().getBooleanExtra("is_auto_open_media", false);
        // After recreation the fragment manager restores the fragment tagged "fragment_camera"
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            if (cameraFragment == null) {
                cameraFragment = CameraPreviewFragment.newInstance(funcType, autoOpenMedia);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, cameraFragment, "fragment_camera").commit();
            }
        }
        // The statistics and ad-scene events are sent on every init, including recreation after a
        // configuration change.
        StatEvent.create("take_photo")
                .send();
        postNativeFuncResult();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_layout;
    }

}
