package com.lanlevio.camera.function.cos;

import com.lanlevio.camera.api.ApiClient;
import com.lanlevio.camera.api.RxErrorThrowable;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends a file's bytes to the storage endpoint ("upload", the file name as a query parameter) and
 * reads back the URL it is served at. Failures are reported in the UploadItem, never thrown:
 * ERROR_FILE when the file is missing or empty, ERROR_NO_NETWORK when storage can't be reached
 * (or there is no network at all, see CosImageUploader), else the server's code or HTTP status.
 */
public class CosFileUtils {
    public static final int ERROR_FILE = -2;
    public static final int ERROR_NO_NETWORK = -4;

    static UploadItem upload(ImageUploadInfo uploadInfo) {
        File file = uploadInfo == null || uploadInfo.path == null ? null : new File(uploadInfo.path);
        if (file == null || !file.isFile() || file.length() == 0) {
            return new UploadItem(ERROR_FILE, null);
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        Request request = new Request.Builder()
                .url(ApiClient.url("upload").addQueryParameter("name", file.getName()).build())
                .post(RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file))
                .build();
        try {
            String url = ApiClient.call(request).getAsJsonObject().get("accessUrl").getAsString();
            return new UploadItem(0, new S3ImageInfo(url));
        } catch (RxErrorThrowable e) {
            return new UploadItem(e.errorCode, null);
        } catch (IOException e) {
            return new UploadItem(ERROR_NO_NETWORK, null);
        } catch (RuntimeException e) {
            return new UploadItem(RxErrorThrowable.PARSE_ERROR, null);
        }
    }

    /**
     * The outcome of one upload: success with the image's info, or an error code.
     */
    public static class UploadItem {
        private final int errorCode;
        private final S3ImageInfo imageInfo;

        UploadItem(int errorCode, S3ImageInfo imageInfo) {
            this.errorCode = errorCode;
            this.imageInfo = imageInfo;
        }

        public boolean isSuccess() {
            return errorCode == 0 && imageInfo != null;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public S3ImageInfo getImageInfo() {
            return imageInfo;
        }

        public S3ImageInfo getData() {
            return imageInfo;
        }
    }
}
