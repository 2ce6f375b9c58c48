/*
 * Connects a MainCameraRecyclerAdapter.HotFuncViewHolder to the single image view of its row. The
 * constructor looks up img_iv, failing with an exception naming imgIv if the layout lacks it, and
 * unbind sets the field back to null.
 */
package com.lanlevio.camera.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lanlevio.camera.R;

public class MainCameraRecyclerAdapter$HotFuncViewHolder_ViewBinding implements Unbinder {
  private MainCameraRecyclerAdapter.HotFuncViewHolder target;

  @UiThread
  public MainCameraRecyclerAdapter$HotFuncViewHolder_ViewBinding(
      MainCameraRecyclerAdapter.HotFuncViewHolder target, View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCameraRecyclerAdapter.HotFuncViewHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
  }
}
