/*
 * Binds the preview screen's header, pager, finger-guide overlay, animation and action views to
 * the activity's fields, and sends taps on the action row to onAction. The action row is looked up
 * once and used twice. It is cast to a LinearLayout for the field and kept as a plain View so
 * unbind can remove its listener. unbind clears all seven fields, removes the listener and drops
 * the activity; a second call throws.
 */
package com.lanlevio.camera.view.activity.matting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;

public class MattingPreviewActivity_ViewBinding implements Unbinder {
    private MattingPreviewActivity target;

    private View llActionView;

    @UiThread
    public MattingPreviewActivity_ViewBinding(final MattingPreviewActivity target, View source) {
        this.target = target;

        View view;
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.common_header, "field 'mHeaderView'", CommonHeaderView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mFingerGuideLay = Utils.findRequiredViewAsType(source, R.id.fl_finger, "field 'mFingerGuideLay'", ViewGroup.class);
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.finger_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
        target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
        target.mIvAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'mIvAction'", ImageView.class);
        // The description names both uses, so a missing view reports both the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.ll_action, "field 'mLlAction' and method 'onAction'");
        // castView throws if the view is not a LinearLayout.
        target.mLlAction = Utils.castView(view, R.id.ll_action, "field 'mLlAction'", LinearLayout.class);
        llActionView = view;
        // Debounced, so a rapid double tap calls onAction once. This matters because each call can
        // start the ad or picker flow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MattingPreviewActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mViewPager = null;
        target.mFingerGuideLay = null;
        target.mLottieAnimationView = null;
        target.mTvAction = null;
        target.mIvAction = null;
        target.mLlAction = null;

        // The listener captures the activity, so removing it lets the activity be released.
        llActionView.setOnClickListener(null);
        llActionView = null;
    }
}
