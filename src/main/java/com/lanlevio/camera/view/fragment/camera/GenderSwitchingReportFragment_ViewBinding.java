/*
 * Binds the gender-switching fragment's six view fields by id from its inflated layout and nulls
 * them all on unbind; a field added to the fragment needs a matching lookup and clear here.
 */
package com.lanlevio.camera.view.fragment.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonLoadingView;

public class GenderSwitchingReportFragment_ViewBinding implements Unbinder {
  private GenderSwitchingReportFragment target;

  /**
   * Must run on the UI thread; each lookup throws if its id is missing from the layout or the view
   * has another type, such as a non-ImageView at original_iv.
   */
  @UiThread
  public GenderSwitchingReportFragment_ViewBinding(GenderSwitchingReportFragment target,
      View source) {
    this.target = target;

    target.mRootLay = Utils.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", ViewGroup.class);
    target.mResultImgIv = Utils.findRequiredViewAsType(source, R.id.result_img_iv, "field 'mResultImgIv'", ImageView.class);
    target.mOriginalIv = Utils.findRequiredViewAsType(source, R.id.original_iv, "field 'mOriginalIv'", ImageView.class);
    target.mGenderTransformIv = Utils.findRequiredViewAsType(source, R.id.gender_transform_iv, "field 'mGenderTransformIv'", ImageView.class);
    target.mGenderOriginalIv = Utils.findRequiredViewAsType(source, R.id.gender_original_iv, "field 'mGenderOriginalIv'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", CommonLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderSwitchingReportFragment target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLay = null;
    target.mResultImgIv = null;
    target.mOriginalIv = null;
    target.mGenderTransformIv = null;
    target.mGenderOriginalIv = null;
    target.mProgressBar = null;
  }
}
