/*
 * Gender-switch function: it requests the "gender" transform, uses gender, shows
 * GenderSwitchingReportFragment and keeps the base onReportSuccess with no cover. Its image URL
 * comes from the stored report and is null until one is set.
 */
package com.lanlevio.camera.funcconfig;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.result.FaceTransformResult;
import com.lanlevio.camera.view.fragment.camera.CameraFuncFragment;
import com.lanlevio.camera.view.fragment.camera.GenderSwitchingReportFragment;

public class GenderSwitchViewModel extends CameraViewModel<FaceTransformResult> {
    @Override
    public String getImageUrl() {
        return (reportResult != null && reportResult.getResult() != null) ? reportResult.getResult().imgUrl : null;
    }

    @Override
    public CameraFuncFragment createFragment() {
        return new GenderSwitchingReportFragment();
    }

    @Override
    public String getType() {
        return "gender";
    }

    @Override
    public int getTitleRes() {
        return R.string.camera_func_gender_switching;
    }

    @Override
    public boolean usesGender() {
        return true;
    }
}
