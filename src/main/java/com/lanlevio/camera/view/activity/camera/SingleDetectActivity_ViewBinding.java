/*
 * Binds SingleDetectActivity's title, header and face scan views from the given root, and sends
 * clicks on the back icon to the activity's onClick through a debouncing listener. unbind clears
 * those fields and the listener, and throws IllegalStateException if called a second time.
 */
package com.lanlevio.camera.view.activity.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.FaceScanView;

public class SingleDetectActivity_ViewBinding implements Unbinder {
  private SingleDetectActivity target;

  /**
   * The back icon view, kept so unbind can remove its listener.
   */
  private View detectBtnView;

  @UiThread
  public SingleDetectActivity_ViewBinding(final SingleDetectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleText'", TextView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.commonHeaderView, "field 'mHeaderLayout'", ViewGroup.class);
    target.mFaceFsv = Utils.findRequiredViewAsType(source, R.id.face_fsv, "field 'mFaceFsv'", FaceScanView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    detectBtnView = view;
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
    SingleDetectActivity target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mHeaderLayout = null;
    target.mFaceFsv = null;

    detectBtnView.setOnClickListener(null);
    detectBtnView = null;
  }
}
