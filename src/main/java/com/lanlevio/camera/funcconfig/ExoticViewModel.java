/*
 * Exotic-style face function: it requests the "exotic" transform, needs a cover, ignores gender
 * and shows ExoticReportFragment. Its onReportSuccess replaces the base behaviour, posting an
 * ExoticResult to resultLiveData instead of a report to reportLiveData.
 */
package com.lanlevio.camera.funcconfig;

import androidx.lifecycle.MutableLiveData;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.result.FaceTransformResult;
import com.lanlevio.camera.bean.camera.CameraImage;
import com.lanlevio.camera.bean.camera.FaceInfo;
import com.lanlevio.camera.view.fragment.camera.CameraFuncFragment;
import com.lanlevio.camera.view.fragment.camera.ExoticReportFragment;

import java.util.Map;

public class ExoticViewModel extends CameraViewModel<FaceTransformResult> {
    public final MutableLiveData<ExoticResult> resultLiveData = new MutableLiveData<>();

    /**
     * Pairs the name passed in the request params with the image URL the server returned.
     */
    public static class ExoticResult {
        public String exoticName;
        public String imgUrl;
    }

    /**
     * params must be a non-null map whose "exoticName" entry, if present, is a String.
     */
    @Override
    protected void onReportSuccess(CameraImage cameraImage, String originUrl,
                                   Map<String, Object> params, FaceInfo faceInfo, FaceTransformResult result) {
        ExoticResult res = new ExoticResult();
        res.exoticName = (String) params.get("exoticName");
        res.imgUrl = result.imgUrl;
        resultLiveData.postValue(res);
    }

    /**
     * Null until a report with a result has been stored through setReportResult.
     */
    @Override
    public String getImageUrl() {
        return (reportResult != null && reportResult.getResult() != null) ? reportResult.getResult().imgUrl : null;
    }

    @Override
    public CameraFuncFragment createFragment() {
        return new ExoticReportFragment();
    }

    @Override
    public String getType() {
        return "exotic";
    }

    @Override
    public int getTitleRes() {
        return R.string.camera_func_exotic;
    }

    @Override
    public boolean needsCover() {
        return true;
    }

    @Override
    public boolean usesGender() {
        return false;
    }
}
