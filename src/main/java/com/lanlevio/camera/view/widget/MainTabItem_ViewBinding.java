/*
 * Assigns MainTabItem's text view and both icon views from the inflated item layout;
 * ButterKnife.bind in onFinishInflate creates it. A missing or wrongly typed child makes
 * construction throw. unbind clears the target and nulls the fields, and throws if it is called
 * again.
 */
package com.lanlevio.camera.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;

public class MainTabItem_ViewBinding implements Unbinder {
  private MainTabItem target;

  @UiThread
  public MainTabItem_ViewBinding(MainTabItem target, View source) {
    this.target = target;

    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
    target.iconUnselectedIv = Utils.findRequiredViewAsType(source, R.id.icon_unselected_iv, "field 'iconUnselectedIv'", ImageView.class);
    target.iconSelectedIv = Utils.findRequiredViewAsType(source, R.id.icon_selected_iv, "field 'iconSelectedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
    target.iconUnselectedIv = null;
    target.iconSelectedIv = null;
  }
}
