/*
 * Connects a MainCameraRecyclerAdapter.TitleViewHolder to its icon and title views. The
 * constructor looks up icon_iv and title_tv in the row, each lookup failing with an exception
 * naming its field if the view is missing. unbind nulls both fields and drops the target.
 */
package com.lanlevio.camera.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lanlevio.camera.R;

public class MainCameraRecyclerAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private MainCameraRecyclerAdapter.TitleViewHolder target;

  @UiThread
  public MainCameraRecyclerAdapter$TitleViewHolder_ViewBinding(
      MainCameraRecyclerAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCameraRecyclerAdapter.TitleViewHolder target = this.target;
    // Calling unbind again after the target was cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.titleTv = null;
  }
}
