/*
 * Shows the gender-switching report: the transformed image, the original image loaded from the
 * report's URL, and two gender icons. onViewCreated draws once and redraws on each refreshLiveData
 * emission, both through refreshResult, which reads the current report from the presenter each
 * time.
 */
package com.lanlevio.camera.view.fragment.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.camera.BaseReportResult;
import com.lanlevio.camera.bean.camera.FaceInfo;
import com.lanlevio.camera.view.widget.CommonLoadingView;
import com.lib.common.image.ImageLoader;

import java.util.Objects;

public class GenderSwitchingReportFragment extends CameraFuncFragment {

    @BindView(R.id.root_lay)
    ViewGroup mRootLay;
    @BindView(R.id.result_img_iv)
    ImageView mResultImgIv;
    @BindView(R.id.original_iv)
    ImageView mOriginalIv;
    @BindView(R.id.gender_transform_iv)
    ImageView mGenderTransformIv;
    @BindView(R.id.gender_original_iv)
    ImageView mGenderOriginalIv;
    @BindView(R.id.progress_bar)
    CommonLoadingView mProgressBar;

    public GenderSwitchingReportFragment() {
        super(105);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gender_switching_report_camera;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // The fragment's view is the lifecycle owner. Every refresh reloads both images and the icons.
        presenter.refreshLiveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                refreshResult();
            }
        });

        refreshResult();
    }

    private void refreshResult() {
        showReportBitmap(mResultImgIv, mProgressBar);
        // The result is used without a null check, so the presenter must already hold a report
        // result when this runs.
        BaseReportResult result = presenter.getReportResult();
        ImageLoader.getInstance().load(requireActivity(),
                result.getOriginalImgUrl(), null,
                mOriginalIv);
        FaceInfo faceInfo = result.getFaceInfo();
        // Without face info, the icons keep what they showed before. A gender of exactly "Female"
        // shows the female icon as the original and the male icon as transformed; any other value,
        // including null, gives the reverse.
        if (faceInfo != null) {
            String gender = faceInfo.getGender();
            boolean isFemale = Objects.equals("Female", gender);
            mGenderOriginalIv.setImageResource(isFemale ? R.drawable.icon_female : R.drawable.icon_male);
            mGenderTransformIv.setImageResource(isFemale ? R.drawable.icon_male : R.drawable.icon_female);
        }
    }

    @Override
    public View getPreviewView() {
        return mRootLay;
    }
}
