/*
 * Wires TryFuncDialogFragment to its layout by finding the required click-area view and forwarding
 * its taps, debounced, to onClick. unbind clears the stored view and its listener and refuses to
 * run twice.
 */
package com.lanlevio.camera.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;

public class TryFuncDialogFragment_ViewBinding implements Unbinder {

    private TryFuncDialogFragment target;

    private View clickView;

    @UiThread
    public TryFuncDialogFragment_ViewBinding(TryFuncDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.vClickOut, "method 'onClick'");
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
        TryFuncDialogFragment target = this.target;
        // target is nulled on the first unbind, so a repeat call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
