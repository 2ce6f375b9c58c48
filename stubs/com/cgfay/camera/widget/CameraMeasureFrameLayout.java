// Stand-in for the CainCamera fork's preview frame, which reports its measured size.
package com.cgfay.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Frame for the preview; tells a listener its size after each measure. */
public class CameraMeasureFrameLayout extends FrameLayout {
    private OnMeasureListener listener;

    public interface OnMeasureListener {
        void onMeasure(int width, int height);
    }

    public CameraMeasureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMeasureListener(OnMeasureListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (listener != null) {
            listener.onMeasure(getMeasuredWidth(), getMeasuredHeight());
        }
    }
}
