/*
 * Compound view that inflates a layout holding a FacePointView and a SafeLottieAnimationView, and
 * passes image paths and face data to the FacePointView. The Lottie scan animation is separate
 * from the point view's own band sweep, which starts whenever setFaceData is called, so callers
 * start each one on its own.
 */
package com.lanlevio.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.camera.FaceInfo;
import com.to.base.ui.widget.SafeLottieAnimationView;

public class FaceScanView extends ConstraintLayout {

    @BindView(R.id.face_point_fpv)
    FacePointView mFacePointFpv;
    @BindView(R.id.scan_lottie)
    SafeLottieAnimationView mScanLottie;

    public FaceScanView(Context context) {
        this(context, null);
    }

    public void setFaceData(FaceInfo faceInfo) {
        mFacePointFpv.setFaceData(faceInfo);
    }

    public void loadImage(String path) {
        mFacePointFpv.loadImage(path);
    }

    public void startScanAnimation() {
        // Plays at 1.3 times normal speed.
        mScanLottie.setSpeed(1.3f);
        mScanLottie.playSafely();
    }

    public FaceScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_face_scan_view, this);
        ButterKnife.bind(this);
    }
}
