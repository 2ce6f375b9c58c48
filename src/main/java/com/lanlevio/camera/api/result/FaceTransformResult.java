package com.lanlevio.camera.api.result;

import java.io.Serializable;

/**
 * Face effect answer: where the transformed image is served. Serializable because it travels in
 * the report result's Intent extra.
 */
public class FaceTransformResult implements Serializable {
    public String imgUrl;
}
