package com.lanlevio.camera.api.result;

/**
 * Body segmentation answer: where the cut-out image (transparent outside the person) is served.
 */
public class BodySegmentResult {
    public String imgUrl;
}
