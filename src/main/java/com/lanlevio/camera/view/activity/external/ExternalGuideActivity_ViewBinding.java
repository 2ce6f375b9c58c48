/*
 * Butter Knife binding. The constructor assigns the three TextViews and wires root to onAction and
 * tv_close to onClose through debouncing listeners, failing if any view is missing or of the wrong
 * type. Both clicked views are kept in fields so unbind can remove their listeners, which hold the
 * activity. unbind also nulls the TextView fields and the target, and throws IllegalStateException
 * if called twice.
 */
package com.lanlevio.camera.view.activity.external;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;

public class ExternalGuideActivity_ViewBinding implements Unbinder {
  private ExternalGuideActivity target;

  private View actionView;

  private View closeView;

  @UiThread
  public ExternalGuideActivity_ViewBinding(final ExternalGuideActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.root, "method 'onAction'");
    actionView = view;
    // DebouncingOnClickListener drops a quick second click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExternalGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvAction = null;

    actionView.setOnClickListener(null);
    actionView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
