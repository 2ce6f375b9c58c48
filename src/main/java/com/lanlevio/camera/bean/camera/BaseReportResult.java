package com.lanlevio.camera.bean.camera;

import java.io.Serializable;

/**
 * What an effect's report shows: the photo, where its upload is served, the face found in it and
 * the effect's answer (null for effects that only detect).
 */
public class BaseReportResult<T> implements Serializable {
    public CameraImage cameraImage;
    public String uploadImgUrl;
    private FaceInfo faceInfo;
    private T result;

    public BaseReportResult(CameraImage cameraImage, String uploadImgUrl, FaceInfo faceInfo, T result) {
        this.cameraImage = cameraImage;
        this.uploadImgUrl = uploadImgUrl;
        this.faceInfo = faceInfo;
        this.result = result;
    }

    public T getResult() {
        return result;
    }

    public FaceInfo getFaceInfo() {
        return faceInfo;
    }

    public String getOriginalImgUrl() {
        return uploadImgUrl;
    }
}
