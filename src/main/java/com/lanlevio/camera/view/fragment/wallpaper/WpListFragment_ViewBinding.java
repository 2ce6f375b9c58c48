/*
 * ButterKnife binding for the list fragment. The constructor looks up the recycler view and
 * loading view in the inflated layout and assigns them to the fragment's fields, and unbind clears
 * those fields again.
 */
package com.lanlevio.camera.view.fragment.wallpaper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.LoadingView;

public class WpListFragment_ViewBinding implements Unbinder {
  private WpListFragment target;

  @UiThread
  public WpListFragment_ViewBinding(WpListFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WpListFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mLoadingView = null;
  }
}
