/*
 * Sets up the young-face function for CameraViewModel. It supplies BabyFaceReportFragment, the
 * "young" type string, the title resource and the image URL read from the report result. This
 * function uses gender.
 */
package com.lanlevio.camera.funcconfig;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.result.FaceTransformResult;
import com.lanlevio.camera.view.fragment.camera.BabyFaceReportFragment;
import com.lanlevio.camera.view.fragment.camera.CameraFuncFragment;

/**
 * Young (baby) face function (101): the server's transformed face is the report.
 */
public class MattingViewModel extends CameraViewModel<FaceTransformResult> {
    @Override
    public String getImageUrl() {
        // Both reportResult and its inner result must be non-null for a URL to come back.
        // Otherwise this yields null.
        return (reportResult != null && reportResult.getResult() != null) ? reportResult.getResult().imgUrl : null;
    }

    @Override
    public CameraFuncFragment createFragment() {
        return new BabyFaceReportFragment();
    }

    @Override
    public String getType() {
        return "young";
    }

    @Override
    public int getTitleRes() {
        return R.string.camera_func_baby_face;
    }

    @Override
    public boolean usesGender() {
        return true;
    }
}
