/*
 * Runs one face-detection pass on a captured image and then opens the result screen. initViews
 * finishes at once if there is no image path; otherwise it starts the scan animation and
 * uploadImage. A successful upload leads to detectFace on the uploaded image's access URL. The
 * first face found either goes to the image handler for a server report, which returns through
 * reportLiveData, or is wrapped directly into a BaseReportResult. Either way, showResult starts
 * ReportResultActivity and finishes this screen, while an upload failure opens a dialog that
 * retries or retakes the photo.
 */
package com.lanlevio.camera.view.activity.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.ImageApi;
import com.lanlevio.camera.api.result.FaceDetectResult;
import com.lanlevio.camera.bean.camera.BaseReportResult;
import com.lanlevio.camera.bean.camera.CameraImage;
import com.lanlevio.camera.bean.camera.FaceInfo;
import com.lanlevio.camera.function.cos.CosFileUtils;
import com.lanlevio.camera.function.cos.CosImageUploader;
import com.lanlevio.camera.function.cos.S3ImageInfo;
import com.lanlevio.camera.view.dialog.AlertDialogFragment;
import com.lanlevio.camera.view.widget.FaceScanView;
import com.lib.common.rx.ResponseTransformer;
import com.lib.common.utils.ClickUtils;
import com.lib.common.utils.MachineUtils;
import com.lib.common.utils.TLog;

import io.reactivex.functions.Consumer;

/**
 * 单一检测页面
 */
public class SingleDetectActivity extends BaseDetectActivity {

    @BindView(R.id.title_tv)
    TextView mTitleText;
    @BindView(R.id.commonHeaderView)
    ViewGroup mHeaderLayout;
    @BindView(R.id.face_fsv)
    FaceScanView mFaceFsv;

    /**
     * Set only by a successful upload; detectFace and onFaceDetected read its access URL, so they
     * must run after it is set.
     */
    protected S3ImageInfo imageInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_detect;
    }

    @Nullable
    @Override
    protected View getHeaderView() {
        return mHeaderLayout;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // A null image or an empty path leaves nothing to scan, so the screen closes before any
        // observer or upload is set up.
        if (cameraImage == null || TextUtils.isEmpty(cameraImage.getPath())) {
            finish();
            return;
        }

        // Receives the server report requested by requestFunResult.
        imageHandler.reportLiveData.observe(this, new Observer<BaseReportResult>() {
            @Override
            public void onChanged(BaseReportResult baseReportResult) {
                showResult(baseReportResult);
            }
        });
        imageHandler.toastLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showMessage(integer);
            }
        });
        mTitleText.setText(imageHandler.getTitleRes());
        mFaceFsv.loadImage(cameraImage.getPath());
        mFaceFsv.startScanAnimation();
        uploadImage();
    }

    /**
     * The back icon asks for exit confirmation instead of closing at once.
     */
    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        confirmExit();
    }

    /**
     * Called again by the error dialog's retry. Each subscription is registered with
     * addDisposable.
     */
    protected void uploadImage() {
        TLog.d(TAG, "Step 1 : uploadImage");
        addDisposable(CosImageUploader.uploadImage(this, cameraImage.createImageUploadInfo()).compose(new ResponseTransformer<>())
                .subscribe(new Consumer<CosFileUtils.UploadItem>() {
                    @Override
                    public void accept(CosFileUtils.UploadItem uploadItem) throws Exception {
                        if (uploadItem.isSuccess()) {
                            TLog.d(TAG, "uploadImage success!");
                            imageInfo = uploadItem.getImageInfo();
                            startFaceDetect();
                        } else {
                            TLog.d(TAG, "uploadImage failed!");
                            showUploadError(uploadItem.getErrorCode());
                        }
                    }
                }));
    }

    public void startFaceDetect() {
        detectFace();
    }

    private void detectFace() {
        TLog.d(TAG, "Step 2 : faceDetect");
        // Only the first face is used. A null result, a null list or an empty list all count as no
        // face and show the replace-photo message.
        addDisposable(ImageApi.detectFace(imageInfo.mAccessUrl).compose(new ResponseTransformer<>()).subscribe(new Consumer<FaceDetectResult>() {
            @Override
            public void accept(FaceDetectResult faceDetectResult) throws Exception {
                FaceInfo firstFace = null;
                if (faceDetectResult != null && faceDetectResult.faces != null && !faceDetectResult.faces.isEmpty()) {
                    firstFace = faceDetectResult.faces.get(0);
                }
                TLog.d(TAG, "faceInfo:", firstFace);
                if (firstFace != null) {
                    // 人脸检测成功
                    mFaceFsv.setFaceData(firstFace);
                    onFaceDetected(firstFace);
                } else {
                    showMessage(R.string.dlg_single_detect_error_content, R.string.dlg_single_detect_replace);
                }
            }
        }, new Consumer<Throwable>() {
            // A failed detection request gets a separate message from the no-face case.
            @Override
            public void accept(Throwable throwable) throws Exception {
                TLog.d(TAG, "faceDetectResult error", throwable.getMessage());
                showMessage(R.string.dlg_single_detect_error_toast);
            }
        }));
    }

    private void showUploadError(final int code) {
        int hintRes = R.string.error_toast_system;
        // The no-network code gets its own hint. Every other code gets the generic system error.
        if (CosFileUtils.ERROR_NO_NETWORK == code) {
            hintRes = R.string.dlg_undetected_no_network_des;
        }
        showErrorDialog(code, hintRes);
    }

    /**
     * The negative button always retakes the photo.
     */
    private void showErrorDialog(final int code, int hintRes) {
        AlertDialogFragment.showCancelable(getSupportFragmentManager(), getString(hintRes), false, new AlertDialogFragment.ButtonListener() {
            @Override
            public void onNegative() {
                retakePicture();
            }

            @Override
            public void onPositive() {
                // The upload is retried only for the no-network code, and only once the network is available
                // again. Any other case goes back to retaking the photo.
                if (CosFileUtils.ERROR_NO_NETWORK == code && MachineUtils.isNetworkAvailable(SingleDetectActivity.this)) {
                    uploadImage();
                } else {
                    retakePicture();
                }
            }
        });
    }

    /**
     * Gender-based functions need a server report, which comes back through reportLiveData. Other
     * functions build the result here from the image, its access URL and the face, with null as
     * the fourth argument.
     */
    private void onFaceDetected(FaceInfo faceInfo) {
        if (imageHandler.usesGender()) {
            requestFunResult(faceInfo);
        } else {
            showResult(new BaseReportResult(cameraImage, imageInfo.mAccessUrl, faceInfo, null));
        }
    }

    public void requestFunResult(FaceInfo faceInfo) {
        TLog.d(TAG, "Step 3 : requestFunResult");
        imageHandler.requestReport(this, cameraImage, imageInfo.mAccessUrl, null, faceInfo);
    }

    /**
     * funcType and fromUnlock are passed on unchanged, and finish removes this screen from the
     * back stack.
     */
    private void showResult(BaseReportResult baseReportResult) {
        TLog.d(TAG, "Step 4 : showResult");
        ReportResultActivity.start(this, funcType, baseReportResult, fromUnlock);
        finish();
    }

    public static void start(Activity activity, int detectType, CameraImage result, boolean fromUnlock, int picFrom) {
        Intent intent = new Intent(activity, SingleDetectActivity.class);
        // detectType is stored under func_type, the same key ReportResultActivity reads.
        intent.putExtra("func_type", detectType);
        intent.putExtra("is_from_unlock", fromUnlock);
        intent.putExtra("camera_image", result);
        intent.putExtra("pic_from", picFrom);
        activity.startActivity(intent);
    }
}
