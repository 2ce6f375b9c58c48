package com.lanlevio.camera.function.cos;

/**
 * What is to be uploaded: a local image file and its pixel size.
 */
public class ImageUploadInfo {
    public String path;
    public int width;
    public int height;

    public ImageUploadInfo(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }
}
