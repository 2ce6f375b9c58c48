/*
 * Sets up the ageing function for CameraViewModel. It supplies AgeingReportFragment, the "ageing"
 * type string, the title resource and the image URL read from the report result. This function
 * uses gender.
 */
package com.lanlevio.camera.funcconfig;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.result.FaceTransformAgeingResult;
import com.lanlevio.camera.view.fragment.camera.AgeingReportFragment;
import com.lanlevio.camera.view.fragment.camera.CameraFuncFragment;

/**
 * Ageing function (102): the server's two aged faces, with their ages, make the report.
 */
public class FaceViewModel extends CameraViewModel<FaceTransformAgeingResult> {
    @Override
    public String getImageUrl() {
        // Both reportResult and its inner result must be non-null for a URL to come back.
        // Otherwise this yields null.
        return (reportResult != null && reportResult.getResult() != null) ? reportResult.getResult().imgUrl : null;
    }

    @Override
    public CameraFuncFragment createFragment() {
        return new AgeingReportFragment();
    }

    @Override
    public String getType() {
        return "ageing";
    }

    @Override
    public int getTitleRes() {
        return R.string.camera_func_ageing;
    }

    @Override
    public boolean usesGender() {
        return true;
    }
}
