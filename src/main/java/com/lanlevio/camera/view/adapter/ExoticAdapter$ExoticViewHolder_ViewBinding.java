/*
 * Connects an ExoticAdapter.ExoticViewHolder to the views of its row. ButterKnife.bind in the
 * holder's constructor reaches this class by its name, the constructor fills the four view fields
 * from the row, and unbind clears them again. Each lookup fails with an exception naming the field
 * when its id is missing from the layout.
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

public class ExoticAdapter$ExoticViewHolder_ViewBinding implements Unbinder {
  private ExoticAdapter.ExoticViewHolder target;

  @UiThread
  public ExoticAdapter$ExoticViewHolder_ViewBinding(ExoticAdapter.ExoticViewHolder target,
      View source) {
    this.target = target;

    target.mIconView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconView'", ImageView.class);
    target.mSelectedBg = Utils.findRequiredView(source, R.id.bg_select, "field 'mSelectedBg'");
    target.mSelectedIcon = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mSelectedIcon'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExoticAdapter.ExoticViewHolder target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconView = null;
    target.mSelectedBg = null;
    target.mSelectedIcon = null;
    target.mTitleText = null;
  }
}
