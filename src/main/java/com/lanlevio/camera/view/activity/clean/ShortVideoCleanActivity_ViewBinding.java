/*
 * Fills ShortVideoCleanActivity's three annotated view fields with views found by id under the
 * given root, and nulls them again on unbind.
 */
package com.lanlevio.camera.view.activity.clean;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;

public class ShortVideoCleanActivity_ViewBinding implements Unbinder {
  private ShortVideoCleanActivity target;

  @UiThread
  public ShortVideoCleanActivity_ViewBinding(ShortVideoCleanActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.common_header, "field 'mCommonHeaderView'", CommonHeaderView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoCleanActivity target = this.target;
    // unbind works once. A second call throws, because target was set to null on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCommonHeaderView = null;
    target.mLottieAnimationView = null;
    target.mEmptyView = null;
  }
}
