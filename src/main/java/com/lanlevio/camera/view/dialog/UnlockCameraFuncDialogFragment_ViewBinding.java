/*
 * Binds UnlockCameraFuncDialogFragment to its layout: the constructor finds the required image
 * view and lottie view, stores them in the fragment's fields and forwards taps on the ad button,
 * debounced, to onClick. unbind nulls those fields, removes the click listener and throws if
 * called a second time.
 */
package com.lanlevio.camera.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.to.base.ui.widget.SafeLottieAnimationView;

public class UnlockCameraFuncDialogFragment_ViewBinding implements Unbinder {

    private UnlockCameraFuncDialogFragment target;

    private View clickView;

    @UiThread
    public UnlockCameraFuncDialogFragment_ViewBinding(UnlockCameraFuncDialogFragment target, View source) {
        this.target = target;

        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.mImgIv, "field 'mImgIv'", ImageView.class);
        target.mAgeingLottie = Utils.findRequiredViewAsType(source, R.id.mAgeingLottie, "field 'mAgeingLottie'", SafeLottieAnimationView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rlyLookAd, "method 'onClick'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target first makes any later unbind throw, and nulling the fields stops the
        // fragment from holding views after teardown.
        UnlockCameraFuncDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mAgeingLottie = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
