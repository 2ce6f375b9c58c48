package com.to.withdraw.helper;

import android.content.Context;

import com.google.gson.JsonParser;
import com.to.base.network2.NetworkApi;
import com.to.base.network2.RequestCallback;

import java.io.File;

/**
 * Stand-in for the maker's SDK image upload (com.to.withdraw.helper.ImageUploadHelper): sends the
 * file to the backend stand-in's storage and answers, on the main thread, the URL it is served at.
 */
public class ImageUploadHelper {

    public interface UploadCallback {
        void onSuccess(String picUrl);

        void onFailure(int errCode, String msg);
    }

    public static void uploadImage(Context context, String path, final UploadCallback callback) {
        File file = new File(path);
        if (!file.isFile()) {
            callback.onFailure(-2, "no such file: " + path);
            return;
        }
        NetworkApi.upload(file, new RequestCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                callback.onSuccess(JsonParser.parseString(data).getAsJsonObject().get("accessUrl").getAsString());
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }
}
