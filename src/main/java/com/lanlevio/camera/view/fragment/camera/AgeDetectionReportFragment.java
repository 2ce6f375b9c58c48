/*
 * Shows the age-detection report: the processed image, the detected age as text, and a box image
 * placed around the face. onViewCreated draws once and again on each refreshLiveData emission,
 * both through updateAgeBox, which reads the bitmap and report result from the shared presenter
 * each time. The box is placed by scaling face landmark coordinates from the source image width to
 * the on-screen image width, then writing them into the box view's ConstraintLayout margins and
 * size.
 */
package com.lanlevio.camera.view.fragment.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.camera.BaseReportResult;
import com.lanlevio.camera.bean.camera.CameraImage;
import com.lanlevio.camera.bean.camera.FaceInfo;
import com.lanlevio.camera.bean.camera.LankmarkDTO;
import com.lanlevio.camera.view.widget.CommonLoadingView;
import com.lib.common.utils.DensityUtils;
import com.lib.common.utils.TLog;

public class AgeDetectionReportFragment extends CameraFuncFragment {

    @BindView(R.id.root_lay)
    ViewGroup mRootLay;
    @BindView(R.id.result_img_iv)
    ImageView mResultImgIv;
    @BindView(R.id.ageBox_iv)
    ImageView mAgeBoxIv;
    @BindView(R.id.age_tv)
    TextView mAgeTv;
    @BindView(R.id.progress_bar)
    CommonLoadingView mProgressBar;

    public AgeDetectionReportFragment() {
        super(104);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_age_detection_report_camera;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        // Redraws the box whenever the report refreshes. The fragment's view is the lifecycle
        // owner, so this observer ends with the view it draws on.
        presenter.refreshLiveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                updateAgeBox();
            }
        });

        updateAgeBox();
    }

    @Override
    public View getPreviewView() {
        return mRootLay;
    }

    /**
     * Beyond showing the bitmap, this does nothing until the presenter holds a bitmap. It also
     * skips the box when the report lacks face info or a camera image, so the box then keeps its
     * previous layout.
     */
    private void updateAgeBox() {
        showReportBitmap(mResultImgIv, mProgressBar);
        if (presenter.getBitmap() != null) {
            BaseReportResult result = presenter.getReportResult();
            FaceInfo faceInfo = result.getFaceInfo();
            CameraImage cameraImage = result.cameraImage;
            if (faceInfo != null && cameraImage != null) {
                mAgeTv.setText(faceInfo.getAge() + "岁");
                LankmarkDTO mLandmark = faceInfo.mLandmark;
                // Maps landmark coordinates from image pixels to the displayed image width
                int refWidth = DensityUtils.screenWidth - DensityUtils.dp2px(40);
                // For example, a 1080 px wide screen at density 2.75 gives 1080 - 110 = 970 px, so
                // a 1940 px wide image scales by 0.5.
                float scale = (float) refWidth / cameraImage.getWidth();
                int left = (int) (mLandmark.mContourLeft1.x * scale);
                int right = (int) (mLandmark.mContourRight1.x * scale);
                // The top edge takes the smaller y of the two upper landmark points and the bottom
                // the larger y of the two lower contour points, so the box spans both sides.
                int top = (int) (Math.min(mLandmark.mLeftEyebrowUpperRightQuarter.y,
                        mLandmark.mRightEyeUpperRightQuarter.y) * scale);
                int bottom = (int) (Math.max(mLandmark.mContourLeft9.y,
                        mLandmark.mContourRight9.y) * scale);
                // Pads 10 dp on the left and right and 40 dp upward; left and top are clamped at 0
                // so the margins stay non-negative.
                left = Math.max(left - DensityUtils.dp2px(10), 0);
                right += DensityUtils.dp2px(10);
                top = Math.max(top - DensityUtils.dp2px(40), 0);
                TLog.d("AgeDetectionReportFragment", cameraImage.getWidth(),
                        scale, left, right, top, bottom);
                // The cast requires the box view's parent to be a ConstraintLayout; width and
                // height come from the padded edges.
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mAgeBoxIv.getLayoutParams();
                lp.leftMargin = left;
                lp.topMargin = top;
                lp.width = right - left;
                lp.height = bottom - top;
                mAgeBoxIv.setLayoutParams(lp);
            }
        }
    }
}
