/*
 * Finds WallpaperMainFragment's header, tab layout, pager and loading view by id and stores them
 * in its fields. unbind nulls all four and throws if it is repeated.
 */
package com.lanlevio.camera.view.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.LoadingView;
import com.lanlevio.camera.view.widget.MainHeaderView;
import com.lanlevio.camera.view.widget.ScrollTabLayout;

public class WallpaperMainFragment_ViewBinding implements Unbinder {
  private WallpaperMainFragment target;

  @UiThread
  public WallpaperMainFragment_ViewBinding(WallpaperMainFragment target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", MainHeaderView.class);
    // The lookup checks only the raw ScrollTabLayout type; the WallpaperBean type argument is not
    // checked at runtime.
    target.mScrollTabLayout = Utils.findRequiredViewAsType(source, R.id.scroll_tab_layout, "field 'mScrollTabLayout'", ScrollTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    // Like the lookups above, this throws when the id is missing or the view has another type.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperMainFragment target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mScrollTabLayout = null;
    target.mVpContent = null;
    target.mLoadingView = null;
  }
}
