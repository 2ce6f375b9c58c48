/*
 * Helper that ButterKnife.bind uses to fill FaceScanView's two fields from its inflated children
 * by id. A missing or wrongly typed child makes the constructor throw. unbind nulls both fields
 * and throws if it is called a second time.
 */
package com.lanlevio.camera.view.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.to.base.ui.widget.SafeLottieAnimationView;

public class FaceScanView_ViewBinding implements Unbinder {
  private FaceScanView target;

  @UiThread
  public FaceScanView_ViewBinding(FaceScanView target, View source) {
    this.target = target;

    target.mFacePointFpv = Utils.findRequiredViewAsType(source, R.id.face_point_fpv, "field 'mFacePointFpv'", FacePointView.class);
    target.mScanLottie = Utils.findRequiredViewAsType(source, R.id.scan_lottie, "field 'mScanLottie'", SafeLottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceScanView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFacePointFpv = null;
    target.mScanLottie = null;
  }
}
