package com.lanlevio.camera.api.result;

import com.lanlevio.camera.bean.camera.FaceInfo;

import java.util.List;

/**
 * Face detection answer: the faces found, in the uploaded image's pixel coordinates.
 */
public class FaceDetectResult {
    public List<FaceInfo> faces;
}
