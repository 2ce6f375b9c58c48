/*
 * Sets up the age function for CameraViewModel. It supplies the report fragment to open, the "age"
 * type string, the title resource and the image URL read from the report result. Gender is not
 * used.
 */
package com.lanlevio.camera.funcconfig;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.result.FaceTransformResult;
import com.lanlevio.camera.view.fragment.camera.AgeDetectionReportFragment;
import com.lanlevio.camera.view.fragment.camera.CameraFuncFragment;

/**
 * Age detection function (104): the detected face alone makes the report, shown over the
 * uploaded photo.
 */
public class BodyViewModel extends CameraViewModel<FaceTransformResult> {
    @Override
    public String getImageUrl() {
        // Yields null while reportResult is null. Unlike the ageing and young-face functions, this
        // reads the original image URL, not a transformed one.
        return reportResult != null ? reportResult.getOriginalImgUrl() : null;
    }

    @Override
    public CameraFuncFragment createFragment() {
        return new AgeDetectionReportFragment();
    }

    @Override
    public String getType() {
        return "age";
    }

    @Override
    public int getTitleRes() {
        return R.string.camera_func_age_detection;
    }

    @Override
    public boolean usesGender() {
        return false;
    }
}
