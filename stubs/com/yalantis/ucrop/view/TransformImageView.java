// Stand-in for the uCrop fork's picture view: loads the picture to crop from a Uri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Shows the picture to crop, decoded at most getMaxBitmapSize() on a side. */
public class TransformImageView extends ImageView {
    protected Bitmap bitmap;
    protected Uri outputUri;
    private TransformImageListener listener;

    /** Load results; rotation and scale changes. */
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        /** Rotated to this angle. */
        void onRotate(float angle);

        /** Scaled to this factor. */
        void onScale(float scale);
    }

    public TransformImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.listener = listener;
    }

    public int getMaxBitmapSize() {
        return 2048;
    }

    /** Loads the picture at imageUri; the crop will be written to outputUri. */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        this.outputUri = outputUri;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(imageUri, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > getMaxBitmapSize()) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            bitmap = decode(imageUri, options);
            if (bitmap == null) {
                throw new IOException("Not a picture: " + imageUri);
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onLoadFailure(e);
            }
            return;
        }
        setImageBitmap(bitmap);
        if (listener != null) {
            listener.onLoadComplete();
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
