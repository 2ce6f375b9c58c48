/*
 * Binds the wallpaper preview layout to the activity's fields and routes taps on the action layout
 * to onAction. Each required view is looked up by id, and the lookup fails with the given field
 * description if the view is missing or has the wrong type. unbind clears all six fields, removes
 * the click listener and can run only once.
 */
package com.lanlevio.camera.view.activity.wallpaper;

import android.view.View;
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

public class WpPreviewActivity_ViewBinding implements Unbinder {
    private WpPreviewActivity target;

    /**
     * Held so unbind can detach the listener from the same view.
     */
    private View actionView;

    @UiThread
    public WpPreviewActivity_ViewBinding(final WpPreviewActivity target, View source) {
        this.target = target;

        View view;
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeaderView'", CommonHeaderView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
        target.mTvAction = Utils.findRequiredViewAsType(source, R.id.buttonSet, "field 'mTvAction'", TextView.class);
        target.mIvAction = Utils.findRequiredViewAsType(source, R.id.icon_ad, "field 'mIvAction'", ImageView.class);
        // One lookup serves both the mLlAction field and the click binding, so the cast and the
        // listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.action_layout, "field 'mLlAction' and method 'onAction'");
        target.mLlAction = Utils.castView(view, R.id.action_layout, "field 'mLlAction'", LinearLayout.class);
        actionView = view;
        // The debouncing listener drops repeat taps that arrive too soon, so a fast double tap
        // does not call onAction twice.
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
        WpPreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHeaderView = null;
        target.mViewPager = null;
        target.mLottieAnimationView = null;
        target.mTvAction = null;
        target.mIvAction = null;
        target.mLlAction = null;

        actionView.setOnClickListener(null);
        actionView = null;
    }
}
