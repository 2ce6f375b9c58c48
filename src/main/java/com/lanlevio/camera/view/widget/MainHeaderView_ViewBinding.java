/*
 * Fills MainHeaderView's two image fields and routes clicks on the settings view to onClick
 * through a DebouncingOnClickListener. The settings view is kept so that unbind can remove its
 * listener. unbind nulls the target's fields and throws if it is called a second time.
 */
package com.lanlevio.camera.view.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;

public class MainHeaderView_ViewBinding implements Unbinder {
  private MainHeaderView target;

  private View settingView;

  @UiThread
  public MainHeaderView_ViewBinding(MainHeaderView target, View source) {
    this.target = target;

    target.mTitleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'mTitleIv'", ImageView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    View view = Utils.findRequiredView(source, R.id.setting_iv, "field 'mSettingIv' and method 'onClick'");
    target.mSettingIv = Utils.castView(view, R.id.setting_iv, "field 'mSettingIv'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleIv = null;
    target.mSettingIv = null;

    // Removing the listener stops clicks from reaching the unbound header.
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
