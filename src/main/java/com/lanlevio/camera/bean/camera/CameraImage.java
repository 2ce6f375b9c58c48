package com.lanlevio.camera.bean.camera;

import com.lanlevio.camera.function.cos.ImageUploadInfo;

import java.io.Serializable;

/**
 * A photo taken or picked for a camera effect: its file and pixel size. Passed between screens as
 * a Serializable extra.
 */
public class CameraImage implements Serializable {
    private String path;
    private int width;
    private int height;

    public CameraImage(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * What CosImageUploader needs to send this photo.
     */
    public ImageUploadInfo createImageUploadInfo() {
        return new ImageUploadInfo(path);
    }
}
