// Stand-in for the uCrop fork's crop overlay: dims everything outside the crop area.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/** Marks the crop area (a circle or a rectangle of the target ratio) inside its padding. */
public class OverlayView extends View {
    private final GestureCropImageView cropImageView;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF cropRect = new RectF();
    private int dimmedColor = 0x8C000000;
    private boolean circleDimmedLayer;
    private boolean cropCenter = true;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private float targetAspectRatio = 1f;

    OverlayView(Context context, GestureCropImageView cropImageView) {
        super(context);
        this.cropImageView = cropImageView;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2f);
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circle) {
        circleDimmedLayer = circle;
        invalidate();
    }

    public void setCropCenter(boolean center) {
        cropCenter = center;
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
        invalidate();
    }

    /**
     * The grid flag is only stored; this stub draws no grid lines, unlike uCrop.
     */
    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
    }

    /** Width over height of the crop area; the picture view crops at the same ratio. */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        cropImageView.setTargetAspectRatio(ratio);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        float cropWidth = Math.min(width, height * targetAspectRatio);
        float cropHeight = cropWidth / targetAspectRatio;
        // The crop area sits at the top of the padded space here, while uCrop centres it
        // vertically as well.
        cropRect.set(left + (width - cropWidth) / 2, top, left + (width + cropWidth) / 2, top + cropHeight);
        path.reset();
        if (circleDimmedLayer) {
            path.addCircle(cropRect.centerX(), cropRect.centerY(), Math.min(cropWidth, cropHeight) / 2, Path.Direction.CW);
        } else {
            path.addRect(cropRect, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipOutPath(path);
        canvas.drawColor(dimmedColor);
        canvas.restore();
        if (showCropFrame) {
            canvas.drawPath(path, framePaint);
        }
    }
}
