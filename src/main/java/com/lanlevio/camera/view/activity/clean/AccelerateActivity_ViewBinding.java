/*
 * Fills the header, Lottie view and loading layer fields of AccelerateActivity from the inflated
 * layout by id, and clears those fields again on unbind.
 */
package com.lanlevio.camera.view.activity.clean;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;

public class AccelerateActivity_ViewBinding implements Unbinder {
  private AccelerateActivity target;

  @UiThread
  public AccelerateActivity_ViewBinding(AccelerateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", CommonHeaderView.class);
    target.mLottieAccelerate = Utils.findRequiredViewAsType(source, R.id.lottie_accelerate, "field 'mLottieAccelerate'", LottieAnimationView.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'mFlLoading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccelerateActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mLottieAccelerate = null;
    target.mFlLoading = null;
  }
}
