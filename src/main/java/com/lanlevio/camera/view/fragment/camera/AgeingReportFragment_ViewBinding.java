/*
 * Looks up the root layout and the ageing result layout by id in the inflated view, assigns them
 * to the fragment, and nulls them again on unbind.
 */
package com.lanlevio.camera.view.fragment.camera;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.OldResultLayout;

public class AgeingReportFragment_ViewBinding implements Unbinder {
  private AgeingReportFragment target;

  /**
   * Runs on the UI thread with the fragment's inflated view as the source.
   */
  @UiThread
  public AgeingReportFragment_ViewBinding(AgeingReportFragment target, View source) {
    this.target = target;

    target.mRootLay = Utils.findRequiredViewAsType(source, R.id.root_lay, "field 'mRootLay'", ViewGroup.class);
    target.mAgeingResultLay = Utils.findRequiredViewAsType(source, R.id.ageing_result_lay, "field 'mAgeingResultLay'", OldResultLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgeingReportFragment target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLay = null;
    target.mAgeingResultLay = null;
  }
}
