/*
 * Binds the age-detection report fragment's view fields by id from its inflated layout and clears
 * them again on unbind, using ButterKnife's Utils helpers. Each findRequiredViewAsType call throws
 * if the id is missing or the view has another type, so the layout must contain all five ids.
 */
package com.lanlevio.camera.view.fragment.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonLoadingView;

public class AgeDetectionReportFragment_ViewBinding implements Unbinder {
  private AgeDetectionReportFragment target;

  @UiThread
  public AgeDetectionReportFragment_ViewBinding(AgeDetectionReportFragment target, View source) {
    this.target = target;

    target.mRootLay = Utils.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", ViewGroup.class);
    target.mResultImgIv = Utils.findRequiredViewAsType(source, R.id.result_img_iv, "field 'mResultImgIv'", ImageView.class);
    target.mAgeBoxIv = Utils.findRequiredViewAsType(source, R.id.ageBox_iv, "field 'mAgeBoxIv'", ImageView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", CommonLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgeDetectionReportFragment target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws; nulling the
    // fields lets the views be released once the fragment's view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLay = null;
    target.mResultImgIv = null;
    target.mAgeBoxIv = null;
    target.mAgeTv = null;
    target.mProgressBar = null;
  }
}
