/*
 * Shows the ageing report by passing the presenter's camera image and ageing result to an
 * OldResultLayout once, when the view is created; it does not observe refreshLiveData.
 */
package com.lanlevio.camera.view.fragment.camera;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.result.FaceTransformAgeingResult;
import com.lanlevio.camera.bean.camera.BaseReportResult;
import com.lanlevio.camera.view.widget.OldResultLayout;

public class AgeingReportFragment extends CameraFuncFragment {

    @BindView(R.id.root_lay)
    ViewGroup mRootLay;
    @BindView(R.id.ageing_result_lay)
    OldResultLayout mAgeingResultLay;

    public AgeingReportFragment() {
        super(102);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ageing_camera;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        BaseReportResult result = presenter.getReportResult();
        // The cast requires the report result to hold a FaceTransformAgeingResult; any other type
        // throws ClassCastException here.
        FaceTransformAgeingResult  ageingResult = (FaceTransformAgeingResult) result.getResult();
        mAgeingResultLay.setResult(result.cameraImage, ageingResult);
    }

    @Override
    public View getPreviewView() {
        return mRootLay;
    }
}
