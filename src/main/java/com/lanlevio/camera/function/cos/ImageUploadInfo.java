package com.lanlevio.camera.function.cos;

/**
 * What is to be uploaded: a local image file.
 */
public class ImageUploadInfo {
    public String path;

    public ImageUploadInfo(String path) {
        this.path = path;
    }
}
