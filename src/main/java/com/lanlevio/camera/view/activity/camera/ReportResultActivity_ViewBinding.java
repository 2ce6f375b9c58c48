/*
 * Connects ReportResultActivity's views and clicks. The constructor finds each required view under
 * the given root and writes it into the activity's fields, then wires the blur layer and both
 * operate buttons to the activity's onClick through debouncing listeners. unbind clears those
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.lanlevio.camera.view.activity.camera;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;

public class ReportResultActivity_ViewBinding implements Unbinder {
  private ReportResultActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View blurLayView;

  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public ReportResultActivity_ViewBinding(final ReportResultActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.commonHeaderView, "field 'mHeaderLayout'", CommonHeaderView.class);
    target.mPreviewVs = Utils.findRequiredViewAsType(source, R.id.preview_vs, "field 'mPreviewVs'", ViewStub.class);
    target.mImgBlurIv = Utils.findRequiredViewAsType(source, R.id.img_blur_iv, "field 'mImgBlurIv'", ImageView.class);
    // One lookup serves both as the mBlurLay field and as a click source; castView fails if the
    // view is not a ViewGroup.
    view = Utils.findRequiredView(source, R.id.blur_lay, "field 'mBlurLay' and method 'onClick'");
    target.mBlurLay = Utils.castView(view, R.id.blur_lay, "field 'mBlurLay'", ViewGroup.class);
    blurLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOperateLay = Utils.findRequiredViewAsType(source, R.id.operate_lay, "field 'mOperateLay'", ViewGroup.class);
    target.mGetReportBtnLay = Utils.findRequiredViewAsType(source, R.id.get_report_btn_lay, "field 'mGetReportBtnLay'", ViewGroup.class);
    target.mAdLay = Utils.findRequiredViewAsType(source, R.id.ad_lay, "field 'mAdLay'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.operate_left_btn, "method 'onClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operate_right_btn, "method 'onClick'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportResultActivity target = this.target;
    // target is nulled first, so this check makes any second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mHeaderLayout = null;
    target.mPreviewVs = null;
    target.mImgBlurIv = null;
    target.mBlurLay = null;
    target.mOperateLay = null;
    target.mGetReportBtnLay = null;
    target.mAdLay = null;

    // Removing the listeners drops their references to the activity, which target.onClick would
    // otherwise keep.
    blurLayView.setOnClickListener(null);
    blurLayView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
