/*
 * Connects a MainCameraRecyclerAdapter.FileCleanViewHolder to the icon, title, description and
 * button views of its row; ButterKnife.bind in the holder's constructor reaches this class by
 * name. The constructor fills the four fields and fails with an exception naming the field when an
 * id is absent. unbind nulls them so the holder stops holding the row's views.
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

public class MainCameraRecyclerAdapter$FileCleanViewHolder_ViewBinding implements Unbinder {
  private MainCameraRecyclerAdapter.FileCleanViewHolder target;

  @UiThread
  public MainCameraRecyclerAdapter$FileCleanViewHolder_ViewBinding(
      MainCameraRecyclerAdapter.FileCleanViewHolder target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.btnTv = Utils.findRequiredViewAsType(source, R.id.btn_tv, "field 'btnTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCameraRecyclerAdapter.FileCleanViewHolder target = this.target;
    // Only one unbind per binding is allowed; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.btnTv = null;
  }
}
