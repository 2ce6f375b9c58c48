/*
 * Draws face landmark points over a loaded photo and shows them only inside a mask band that moves
 * up the view. loadImage fetches a bitmap whose size becomes the coordinate space for the
 * landmarks. setFaceData stores the landmarks and restarts a 2-second animation that moves the
 * band by updating dstRect. onDraw uses dstRect both as its clip and as the mask's destination.
 * The mask bitmap, paint, rects and xfermode are created once in the constructor and reused every
 * frame.
 */
package com.lanlevio.camera.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.camera.FaceInfo;
import com.lanlevio.camera.bean.camera.LankmarkDTO;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lib.common.image.ImageLoader;
import com.lib.common.utils.DensityUtils;

public class FacePointView extends AppCompatImageView {

    private Bitmap maskBitmap;
    private FaceInfo faceInfo;
    /**
     * Coordinate space of the landmarks; 300x300 until setImageBitmap supplies the real bitmap
     * size.
     */
    private int imageWidth = 300;
    private int imageHeight = 300;
    /**
     * Runs from 1 at the start of the animation to 0 at the end, and sets the band's top in
     * updateDstRect.
     */
    private float scanProgress = 0.0f;

    private Paint paint;
    private Rect srcRect;
    private Rect dstRect;

    private PorterDuffXfermode xfermode;

    private void initResources() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_face_scan_mask);
        srcRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        // Starts at the top edge and is screen-wide; updateDstRect moves it and resizes it to the
        // view width on each animation frame.
        dstRect = new Rect(0, 0, DensityUtils.screenWidth, maskBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (faceInfo == null) {
            return;
        }
        // The offscreen layer makes the DST_IN draw below affect only the points drawn in this
        // pass, not the photo drawn by super.onDraw.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        // The clip is applied before scaling, so the band is measured in view pixels while the
        // points use image units.
        canvas.clipRect(dstRect);
        canvas.save();
        // Landmarks are in image coordinates; scale them to the view size.
        float scaleX = getWidth() * 1.0F / imageWidth;
        float scaleY = getHeight() * 1.0F / imageHeight;
        // For example, a 900-px view over a 300-px image gives a scale of 3, so a point at x=100
        // lands at 300 px.
        canvas.scale(scaleX, scaleY);
        for (LankmarkDTO.Point point : faceInfo.mLandmark.getKeyPoints()) {
            // The radius is in image units and is scaled with the points; at density 3 it is 2.0
            // before scaling.
            canvas.drawCircle(point.x, point.y, DensityUtils.density * 0.5F + 0.5F, paint);
        }
        canvas.restore();

        // Keep only the points covered by the scan mask.
        paint.setXfermode(xfermode);
        // DST_IN keeps each point's pixels only where the mask is opaque, weighted by the mask's
        // alpha.
        canvas.drawBitmap(maskBitmap, srcRect, dstRect, paint);
        paint.setXfermode(null);

        // This restore pops the saveLayer and composites the masked points onto the view.
        canvas.restore();
    }


    private ValueAnimator scanAnimator;

    public void setFaceData(FaceInfo faceInfo) {
        this.faceInfo = faceInfo;
        startScanAnimation();
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        imageWidth = bm.getWidth();
        imageHeight = bm.getHeight();
    }

    public FacePointView(Context context) {
        this(context, null);
    }

    public FacePointView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacePointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    public void loadImage(String path) {
        loadImage(path, true);
    }

    public void loadImage(String path, boolean crossFade) {
        RequestOptions options = new RequestOptions();
        if (crossFade) {
            options = options.dontAnimate();
        }
        ImageLoader.getInstance().loadBitmap(getContext(), path, options, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap arrives asynchronously, and setImageBitmap then updates the landmark
                // coordinate space.
                setImageBitmap(resource);
            }
        });
    }

    /**
     * The band's top moves from h (progress 1, just below the view) to h minus the mask height
     * (progress 0, band resting on the bottom edge). For example, with h=1000, a 200-px mask and
     * progress 0.5, the top is 900 and the bottom 1100.
     */
    private void updateDstRect(int w, int h) {
        int top = (int) (h - maskBitmap.getHeight() + maskBitmap.getHeight() * scanProgress);
        dstRect.set(0, top, w + 0, top + maskBitmap.getHeight());
    }

    /**
     * The animator is built once and reused; a repeat call cancels the running sweep and starts
     * again from 1.
     */
    public void startScanAnimation() {
        scanProgress = 0;
        if (scanAnimator == null) {
            scanAnimator = ValueAnimator.ofFloat(1.0f, 0f);
            scanAnimator.setDuration(2000);
            scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    // Each frame recomputes the band from the current view size and redraws.
                    scanProgress = (float) animator.getAnimatedValue();
                    updateDstRect(getWidth(), getHeight());
                    invalidate();
                }
            });
            scanAnimator.setInterpolator(new LinearInterpolator());
        } else {
            scanAnimator.cancel();
        }

        scanAnimator.start();
    }
}
