/*
 * Fills SimilarPicCleanActivity's six annotated view fields with views found by id under the given
 * root, and sends clicks on the cancel icon to its onClick method. unbind nulls those fields and
 * detaches the click listener, and it may be called only once.
 */
package com.lanlevio.camera.view.activity.clean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;

public class SimilarPicCleanActivity_ViewBinding implements Unbinder {
  private SimilarPicCleanActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View clickView;

  @UiThread
  public SimilarPicCleanActivity_ViewBinding(SimilarPicCleanActivity target, View source) {
    this.target = target;

    // Each quoted description names the field in the error raised when the view is missing or has
    // the wrong type.
    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.common_header, "field 'mCommonHeaderView'", CommonHeaderView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.photo_progress_tv, "field 'mProgressTv'", TextView.class);
    target.mFilePathTv = Utils.findRequiredViewAsType(source, R.id.photo_file_path_tv, "field 'mFilePathTv'", TextView.class);
    target.mScanLay = Utils.findRequiredViewAsType(source, R.id.photo_scan_lay, "field 'mScanLay'", ViewGroup.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    clickView = Utils.findRequiredView(source, R.id.photo_cancel_iv, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that follow each other in quick succession. This
    // comes before the activity's own fast-click check in onClick.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarPicCleanActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCommonHeaderView = null;
    target.mProgressTv = null;
    target.mFilePathTv = null;
    target.mScanLay = null;
    target.mLottieAnimationView = null;
    target.mEmptyView = null;

    // Detaching the listener stops the cancel icon from calling back into an activity whose view
    // fields are now null.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
