// Stand-in for the uCrop fork's crop callback.
package com.yalantis.ucrop.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

/** The cropped file and where its area lay in the picture, or why it failed. */
public interface BitmapCropCallback {
    void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(@NonNull Throwable t);
}
