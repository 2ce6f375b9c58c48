package com.lanlevio.camera.function.cos;

import android.content.Context;

import com.lib.common.utils.MachineUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Uploads a photo to storage. The Observable (work on the io scheduler) always ends in one
 * UploadItem: with no network the upload is not tried and the item carries -4.
 */
public class CosImageUploader {

    public static Observable<CosFileUtils.UploadItem> uploadImage(Context context, final ImageUploadInfo uploadInfo) {
        final Context appContext = context.getApplicationContext();
        return Observable.fromCallable(new Callable<CosFileUtils.UploadItem>() {
            @Override
            public CosFileUtils.UploadItem call() {
                if (!MachineUtils.isNetworkAvailable(appContext)) {
                    return new CosFileUtils.UploadItem(CosFileUtils.ERROR_NO_NETWORK, null);
                }
                return CosFileUtils.upload(uploadInfo);
            }
        }).subscribeOn(Schedulers.io());
    }
}
