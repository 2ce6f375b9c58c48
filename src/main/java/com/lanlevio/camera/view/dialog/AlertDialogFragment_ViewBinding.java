/*
 * Connects AlertDialogFragment to its inflated layout: the constructor looks up the four required
 * TextViews by id, stores them in the fragment's fields and routes taps on the two button views to
 * onNegativeClick and onPositiveClick. unbind reverses all of this, clearing fields and listeners
 * so the views no longer point back at the fragment.
 */
package com.lanlevio.camera.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;

public class AlertDialogFragment_ViewBinding implements Unbinder {

    private AlertDialogFragment target;

    private View negativeView;
    private View positiveView;

    @UiThread
    public AlertDialogFragment_ViewBinding(AlertDialogFragment target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'mTitleTv'", TextView.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tipsTv, "field 'mTipsTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.negativeTv, "field 'mNegativeTv' and method 'onNegativeClick'");
        target.mNegativeTv = Utils.castView(view, R.id.negativeTv, "field 'mNegativeTv'", TextView.class);
        negativeView = view;
        // The debouncing listener ignores a second tap arriving in quick succession, so one press
        // cannot fire the button twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNegativeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.positiveTv, "field 'mPositiveTv' and method 'onPositiveClick'");
        target.mPositiveTv = Utils.castView(view, R.id.positiveTv, "field 'mPositiveTv'", TextView.class);
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPositiveClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AlertDialogFragment target = this.target;
        // A second unbind is rejected because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTipsTv = null;
        target.mNegativeTv = null;
        target.mPositiveTv = null;

        // Removing listeners breaks the view-to-fragment reference held by the anonymous click
        // classes.
        negativeView.setOnClickListener(null);
        negativeView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
