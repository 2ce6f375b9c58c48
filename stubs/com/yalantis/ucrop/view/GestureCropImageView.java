// Stand-in for the uCrop fork's crop view: crops the centred area of the overlay's aspect ratio
// from the picture, scales it to the size limits and writes it to the output Uri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.OutputStream;

/** The picture to crop and the crop itself. */
public class GestureCropImageView extends TransformImageView {
    private boolean scaleEnabled = true;
    private boolean rotateEnabled = true;
    private float targetAspectRatio = 1f;
    private int maxResultWidth;
    private int maxResultHeight;

    public GestureCropImageView(Context context) {
        super(context);
    }

    /**
     * Both gesture flags are only stored here and no touch is handled, unlike uCrop, where they
     * switch pinch zoom and rotation on or off.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setRotateEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }

    /** Fits the picture to the crop area again. */
    public void setImageToWrapCropBounds() {
        setImageBitmap(bitmap);
    }

    /** Width over height of the crop. */
    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
    }

    public void setMaxResultImageSizeX(int size) {
        maxResultWidth = size;
    }

    public void setMaxResultImageSizeY(int size) {
        maxResultHeight = size;
    }

    /**
     * Unlike uCrop, which crops what the frame covers after the user's moves and does it in a
     * background task, this stub crops the centred area on the calling thread.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int cropWidth = Math.min(width, Math.round(height * targetAspectRatio));
            int cropHeight = Math.min(height, Math.round(cropWidth / targetAspectRatio));
            int offsetX = (width - cropWidth) / 2;
            int offsetY = (height - cropHeight) / 2;
            float scale = 1f;
            if (maxResultWidth > 0 && cropWidth > maxResultWidth) {
                scale = (float) maxResultWidth / cropWidth;
            }
            if (maxResultHeight > 0 && cropHeight * scale > maxResultHeight) {
                scale = (float) maxResultHeight / cropHeight;
            }
            int outWidth = Math.max(1, Math.round(cropWidth * scale));
            int outHeight = Math.max(1, Math.round(cropHeight * scale));
            Bitmap cropped = Bitmap.createBitmap(bitmap, offsetX, offsetY, cropWidth, cropHeight);
            Bitmap result = Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
            try (OutputStream out = "file".equals(outputUri.getScheme()) ? new FileOutputStream(outputUri.getPath())
                    : getContext().getContentResolver().openOutputStream(outputUri)) {
                result.compress(format, quality, out);
            }
            callback.onBitmapCropped(outputUri, offsetX, offsetY, outWidth, outHeight);
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
