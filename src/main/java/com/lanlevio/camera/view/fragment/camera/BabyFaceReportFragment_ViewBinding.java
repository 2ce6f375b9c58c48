/*
 * Assigns the root layout, result image view and loading view of the baby-face report fragment
 * from its inflated layout, and clears them on unbind so the fragment holds no view references
 * afterwards.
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

public class BabyFaceReportFragment_ViewBinding implements Unbinder {
  private BabyFaceReportFragment target;

  @UiThread
  public BabyFaceReportFragment_ViewBinding(BabyFaceReportFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three ids.
    target.mRootLay = Utils.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", ViewGroup.class);
    target.mResultImgIv = Utils.findRequiredViewAsType(source, R.id.result_img_iv, "field 'mResultImgIv'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", CommonLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyFaceReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLay = null;
    target.mResultImgIv = null;
    target.mProgressBar = null;
  }
}
