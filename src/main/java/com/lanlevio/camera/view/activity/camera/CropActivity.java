/*
 * Hosts a uCrop crop view that loads an image named in the launching Intent, lets the user
 * pinch-scale it (rotation is off) inside a square, optionally circular, window, and returns the
 * crop as an activity result. init styles the status bar, then initViews configures the image and
 * overlay views and finally calls processIntent, which hands the input and output Uris to the crop
 * view. A finished load fades the view in and a failed load closes the screen. Confirm runs
 * cropImage, whose callback reports the saved Uri, ratio, size and offsets through setCropResult,
 * while every failure path stores the Throwable under result code 96.
 */
package com.lanlevio.camera.view.activity.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.adhoc.abtest.R;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.ClickUtils;
import com.lib.common.utils.StatusBarUtils;
import com.lib.common.utils.TLog;
import com.lib.common.utils.DensityUtils;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

public class CropActivity extends BaseActivity {

    @BindView(R.id.uCropView)
    UCropView mUCropView;
    @BindView(R.id.dialog_title)
    TextView mTitleText;
    @BindView(R.id.header_layout)
    ViewGroup mHeaderLayout;
    @BindView(R.id.mask_view)
    ImageView mMaskView;

    private Uri outputUri;
    private GestureCropImageView cropImageView;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.fitStatusBar(this, mHeaderLayout);

        initViews();
    }

    private void initViews() {
        final String titleText = getIntent().getStringExtra("com.yalantis.ucrop.Title");
        mTitleText.setText(titleText);

        // The circular layer is the default: a caller that omits this extra gets the circle and
        // its padding.
        final boolean isCircleDimmedLayer = getIntent().getBooleanExtra("com.yalantis.ucrop.CircleDimmedLayer", true);
        cropImageView = mUCropView.getCropImageView();
        cropImageView.setScaleEnabled(true);
        // Only scaling is allowed, so the crop can zoom and pan but never tilt.
        cropImageView.setRotateEnabled(false);
        cropImageView.setPadding(0, 0, 0, 0);

        cropImageView.setTransformImageListener(transformImageListener);

        OverlayView overlayView = mUCropView.getOverlayView();
        overlayView.setDimmedColor(ContextCompat.getColor(CropActivity.this, R.color.colorAccent));
        overlayView.setCircleDimmedLayer(isCircleDimmedLayer);
        overlayView.setCropCenter(false);
        overlayView.setShowCropFrame(false);
        overlayView.setShowCropGrid(false);
        int paddingLeft = 0;
        int paddingTop = 0;
        int paddingRight = 0;
        int paddingBottom = 0;
        if (isCircleDimmedLayer) {
            // Inset the circle horizontally and center it vertically below the header
            paddingLeft = DensityUtils.screenWidth / 24;
            paddingRight = DensityUtils.screenWidth / 24;
            // Worked example: on a 1080x1920 screen where dp2px(220) gives 660, the side insets
            // are 1080/24 = 45 each, and the top is (1920 - 660 - 45*23) / 2 = (1920 - 660 - 1035)
            // / 2 = 112. Integer division happens before the multiply, so the width term is 45*23
            // and not 1080*23/24.
            paddingTop = (DensityUtils.screenHeight - DensityUtils.dp2px(220) - DensityUtils.screenWidth / 24 * 23) / 2;
        }

        overlayView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // A ratio of 1 makes the crop window square, which is also the ratio later read back in
        // onBitmapCropped.
        overlayView.setTargetAspectRatio(1);

        // Nothing later in this class makes the overlay visible again.
        overlayView.setVisibility(View.INVISIBLE);

        // This must run last, because processIntent uses cropImageView, which is only assigned
        // above.
        processIntent(getIntent());

    }

    /**
     * Bridges image loading to the screen: a load error becomes an error result and closes the
     * activity, a completed load starts the fade-in, and rotate and scale updates are ignored.
     */
    private TransformImageView.TransformImageListener transformImageListener = new TransformImageView.TransformImageListener() {

        @Override
        public void onLoadFailure(Exception e) {
            setErrorResult(e);
            finish();
        }

        @Override
        public void onRotate(float v) {

        }

        @Override
        public void onScale(float v) {

        }

        @Override
        public void onLoadComplete() {
            final Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ucrop_fade_in);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Visibility is switched on when the animation starts, so the fade itself is
                    // what the user sees.
                    mUCropView.setVisibility(View.VISIBLE);
                    // Fitting the image to the crop bounds here means the first frame shown
                    // already fills the crop window.
                    cropImageView.setImageToWrapCropBounds();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mUCropView.startAnimation(anim);
        }
    };

    @OnClick({R.id.back_button, R.id.iv_dialog_close, R.id.btn_crop_confirm})
    public void onClick(View v) {
        // Taps refused by ClickUtils.isFastClick are dropped, so a quick second confirm cannot start another
        // crop.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_button:
            case R.id.iv_dialog_close:
                finish();
                break;
            case R.id.btn_crop_confirm:
                cropImage();
                break;
        }
    }

    private void cropImage() {
        // The JPEG is saved at quality 100 to the output Uri given to setImageUri in
        // processIntent, within the 720x720 cap set there.
        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 100, new BitmapCropCallback() {
            @Override
            public void onCropFailure(@NonNull Throwable t) {
                setErrorResult(t);
                finish();
            }

            @Override
            public void onBitmapCropped(@NonNull Uri uri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                TLog.d("bobo", "onBitmapCropped", offsetX, offsetY, imageWidth, imageHeight);
                // The ratio is read from the crop view at crop time, so it reflects the value
                // actually used rather than a stored copy.
                final float aspectRatio = cropImageView.getTargetAspectRatio();
                setCropResult(uri, aspectRatio, offsetX, offsetY, imageWidth, imageHeight);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_layout;
    }

    private void processIntent(Intent intent) {
        // Both Uris are read as Parcelable extras under uCrop's key names, so a caller must use
        // those exact keys.
        Uri inputUri = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        TLog.i(TAG, "size " + cropImageView.getMaxBitmapSize());
        // A missing Uri on either side is reported as a NullPointerException result instead of
        // attempting a load.
        if (inputUri != null && outputUri != null) {
            try {
                cropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setErrorResult(e);
                finish();
            }
        } else {
            setErrorResult(new NullPointerException("Both input and output Uri must be specified"));
            finish();
        }

        // Each side of the saved image is capped at 720 pixels, so a 3000x3000 crop comes back at
        // most 720x720.
        cropImageView.setMaxResultImageSizeX(720);
        cropImageView.setMaxResultImageSizeY(720);
    }

    /**
     * The result extras reuse uCrop's key names, so a caller can read width, height, offsets and
     * ratio the same way it reads uCrop results.
     */
    protected void setCropResult(Uri uri, float resultAspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        setResult(RESULT_OK, new Intent()
                .putExtra("com.yalantis.ucrop.OutputUri", uri)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", resultAspectRatio)
                .putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight)
                .putExtra("com.yalantis.ucrop.OffsetX", offsetX)
                .putExtra("com.yalantis.ucrop.OffsetY", offsetY));
    }

    private void setErrorResult(Throwable throwable) {
        // Callers must check for code 96, since an error result is neither RESULT_OK nor
        // RESULT_CANCELED.
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", throwable));
    }

}
