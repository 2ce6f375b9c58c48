package com.lanlevio.camera.function.cos;

/**
 * An uploaded image: mAccessUrl is where storage serves it, the URL the face and body services
 * are given.
 */
public class S3ImageInfo {
    public String mAccessUrl;

    public S3ImageInfo(String accessUrl) {
        this.mAccessUrl = accessUrl;
    }
}
