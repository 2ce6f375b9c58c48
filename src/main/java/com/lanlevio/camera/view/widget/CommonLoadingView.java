/*
 * Vertical container, centered, that inflates its loading layout into itself at construction and
 * does nothing else.
 */
package com.lanlevio.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lanlevio.camera.R;

public class CommonLoadingView extends LinearLayout {

    public CommonLoadingView(Context context) {
        this(context, null);
    }

    public CommonLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_common_loading, this);
        // Gravity and orientation are set in code after inflation, so matching XML attributes on
        // this view are overridden.
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
    }
}
