/*
 * ButterKnife binding for the preview fragment. The constructor finds the progress bar and player
 * view in the inflated layout and assigns them to the fragment's fields, and unbind sets them back
 * to null.
 */
package com.lanlevio.camera.view.fragment.wallpaper;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class WpPreviewFragment_ViewBinding implements Unbinder {
  private WpPreviewFragment target;

  @UiThread
  public WpPreviewFragment_ViewBinding(WpPreviewFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", StyledPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WpPreviewFragment target = this.target;
    // Unbinding twice throws, since the first call clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mPlayerView = null;
  }
}
