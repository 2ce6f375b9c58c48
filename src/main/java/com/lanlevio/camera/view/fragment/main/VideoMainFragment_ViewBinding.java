/*
 * Stores VideoMainFragment's fl_video frame in its field. unbind clears it and throws on a second
 * call.
 */
package com.lanlevio.camera.view.fragment.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;

public class VideoMainFragment_ViewBinding implements Unbinder {
  private VideoMainFragment target;

  @UiThread
  public VideoMainFragment_ViewBinding(VideoMainFragment target, View source) {
    this.target = target;

    // Throws if the layout has no fl_video view or that view is not a FrameLayout.
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlVideo = null;
  }
}
