/*
 * Butter Knife binding that fills and clears the fragment's two view fields. The constructor finds
 * the list and the loading view by id in the inflated layout and assigns them. unbind sets both
 * back to null and may run only once.
 */
package com.lanlevio.camera.view.fragment.matting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.LoadingView;

public class MattingEditListFragment_ViewBinding implements Unbinder {
  private MattingEditListFragment target;

  @UiThread
  public MattingEditListFragment_ViewBinding(MattingEditListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MattingEditListFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mLoadingView = null;
  }
}
