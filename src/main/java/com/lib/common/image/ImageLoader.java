package com.lib.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Loads pictures (URLs or file paths) through Glide, with optional RequestOptions: into an
 * ImageView, or as a Bitmap into a Target.
 */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the picture in the view. The load starts at once; the returned Observable gives the
     * loaded bitmap (to subscribers before or after it arrives), or one error when it fails.
     */
    public Observable<Bitmap> load(Context context, String url, @Nullable RequestOptions options,
            ImageView imageView) {
        final AsyncSubject<Bitmap> result = AsyncSubject.create();
        bitmapRequest(context, url, options).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
                result.onNext(resource);
                result.onComplete();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Glide fails again when it restarts this request on a rebound row: that is dropped.
                if (!result.hasComplete() && !result.hasThrowable()) {
                    result.onError(new IllegalStateException("image load failed: " + url));
                }
            }
        });
        return result;
    }

    /** Decodes the picture as a Bitmap and hands it to the target. */
    public void loadBitmap(Context context, String url, @Nullable RequestOptions options, Target<Bitmap> target) {
        bitmapRequest(context, url, options).into(target);
    }

    private RequestBuilder<Bitmap> bitmapRequest(Context context, String url, @Nullable RequestOptions options) {
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
        return options == null ? request : request.apply(options);
    }
}
