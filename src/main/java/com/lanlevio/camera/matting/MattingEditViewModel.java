/*
 * Cuts the body out of a local photo in four steps and publishes the rounded result. It decodes
 * the file, saves a temporary copy and uploads it through CosImageUploader. It then asks ImageApi
 * to segment the uploaded URL, downloads the returned image and rounds its corners into
 * resultBitmap. Every failure along the way ends in onBodySegmentFailed. Each Rx subscription is
 * handed to the calling activity's disposables, so the chain lives as long as that activity. The
 * class also keeps a selected category and position for the UI to query.
 */
package com.lanlevio.camera.matting;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanlevio.camera.api.ImageApi;
import com.lanlevio.camera.api.result.BodySegmentResult;
import com.lanlevio.camera.bean.camera.CameraImage;
import com.lanlevio.camera.bean.matting.MattingBean;
import com.lanlevio.camera.function.cos.CosImageUploader;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lib.common.base.BaseActivity;
import com.lib.common.image.ImageLoader;
import com.lib.common.rx.ResponseTransformer;
import com.lib.common.utils.BitmapUtils;
import com.lib.common.utils.DensityUtils;
import com.lib.common.utils.TLog;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class MattingEditViewModel extends AndroidViewModel {
    /**
     * Ten dp converted to pixels once, when the class loads. roundCorners passes it for three of
     * the four radius arguments and 0 for the fourth.
     */
    private static final int cornerRadius = DensityUtils.dp2px(10f);
    public MutableLiveData<Bitmap> resultBitmap = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<MattingBean> mattingResult = new MutableLiveData<>();

    /**
     * Selection state read by isSelected. Both fields start at 0 and change only through
     * setSelected.
     */
    public int selectedCategoryId;
    public int selectedPosition;

    public MattingEditViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Every failure path in this class ends here. It posts null rather than a message, so
     * observers of errorMessage must treat any emission, including null, as the failure signal.
     */
    private void onBodySegmentFailed() {
        TLog.i("MattingEditViewModel", "bodySegmentFailed");
        errorMessage.postValue(null);
    }

    public void setSelected(int categoryId, int position) {
        selectedCategoryId = categoryId;
        selectedPosition = position;
    }

    /**
     * Both must match. If setSelected was never called, this is true only for category 0, position 0.
     */
    public boolean isSelected(int categoryId, int position) {
        return selectedCategoryId == categoryId && selectedPosition == position;
    }

    /**
     * Only the success path continues to dealBodySegmentResult; a failure is posted. The
     * subscription is added to the activity's disposables.
     */
    private void requestBodySegment(BaseActivity activity, String imgUrl) {
        Disposable d = ImageApi.getBodySegment(imgUrl).subscribe((result) -> {
            dealBodySegmentResult(activity, result);
        }, (t) -> {
            TLog.e("MattingEditViewModel", "requestBodySegment", t.getMessage());
            onBodySegmentFailed();
        });
        activity.addDisposable(d);
    }

    public void uploadImageAndBodySegment(BaseActivity activity, String path) {
        File file = new File(path);
        // The file is decoded with 720 by 720 passed as the size arguments. The logged w and h are
        // taken from the decoded bitmap, not from the original file.
        Bitmap bitmap = com.cgfay.uitls.utils.BitmapUtils.getBitmapFromFile(file, 720, 720);
        // If decoding gives no bitmap, the method posts the failure and returns here. Nothing is
        // uploaded.
        if (bitmap == null) {
            onBodySegmentFailed();
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The temporary copy has a fixed name in the cache directory, so each call overwrites the
        // copy made by the previous one.
        String tempPath = activity.getCacheDir().getPath() + "/BodySegmentTemp";
        com.cgfay.uitls.utils.BitmapUtils.saveBitmap(tempPath, bitmap);
        TLog.i("MattingEditViewModel", "uploadImageAndBodySegment", w, h, "tempPath", tempPath);

        CameraImage image = new CameraImage(tempPath, w, h);
        // The upload response passes through ResponseTransformer. Only a successful response, with
        // its access URL, moves on to segmentation; an unsuccessful response and a thrown error
        // both end in onBodySegmentFailed.
        Disposable d = CosImageUploader.uploadImage(activity, image.createImageUploadInfo())
                .compose(new ResponseTransformer<>())
                .subscribe((imageUrl) -> {
                    if (imageUrl.isSuccess()) {
                        TLog.i("MattingEditViewModel", "uploadImage success!");
                        requestBodySegment(activity, imageUrl.getData().mAccessUrl);
                    } else {
                        TLog.i("MattingEditViewModel", "uploadImage failed!");
                        onBodySegmentFailed();
                    }
                }, (t) -> onBodySegmentFailed());
        activity.addDisposable(d);
    }


    /**
     * Last stage: downloads the segmented image by its URL, rounds its corners and posts it to
     * resultBitmap. An exception or a null from roundCorners is reported the same way as a failed
     * download.
     */
    private void dealBodySegmentResult(BaseActivity activity, BodySegmentResult result) {
        String imgUrl = result.imgUrl;
        ImageLoader.getInstance().loadBitmap(activity, imgUrl, null, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = null;
                try {
                    bitmap = roundCorners(resource);
                } catch (Exception e) {
                    TLog.e("MattingEditViewModel", e.getMessage());
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    TLog.i("MattingEditViewModel", "dealBodySegmentResult", "resultBitmap == null");
                    onBodySegmentFailed();
                } else {
                    TLog.i("MattingEditViewModel", "dealBodySegmentResult", "resultBitmap != null");
                    resultBitmap.postValue(bitmap);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A result that can't be fetched or decoded is a failure too.
                onBodySegmentFailed();
            }
        });
    }

    /**
     * Static, so it needs no instance. It returns whatever BitmapUtils.createRoundedBitmap gives
     * back, and the caller checks that result for null.
     */
    public static Bitmap roundCorners(Bitmap originalBitmap) {
        Bitmap roundedBitmap = BitmapUtils.createRoundedBitmap(originalBitmap, cornerRadius, cornerRadius, cornerRadius, 0);
        return roundedBitmap;
    }
}
