// Stand-in for the CainCamera fork's preview sizing: the preview keeps the settings' aspect ratio.
package com.cgfay.camera.widget;

import android.view.View;
import android.view.ViewGroup;

import com.cgfay.camera.camera.CameraParam;

/** Sizes the frame's preview to its width at the chosen aspect ratio. */
public class PreviewMeasureListener implements CameraMeasureFrameLayout.OnMeasureListener {
    private final CameraMeasureFrameLayout layout;

    public PreviewMeasureListener(CameraMeasureFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onMeasure(int width, int height) {
        int previewHeight = Math.min(height, (int) (width * CameraParam.getInstance().aspectRatio.ratio));
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp.width != width || lp.height != previewHeight) {
                lp.width = width;
                lp.height = previewHeight;
                child.setLayoutParams(lp);
            }
        }
    }
}
