/*
 * Binds WpAdFragment's view: the constructor sets mFlRoot from the given source view, and unbind
 * clears it again. Calling unbind a second time throws.
 */
package com.lanlevio.camera.view.fragment.wallpaper;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kwad.sdk.R;

/**
 * Fills the ad page's root frame, which the ad view is added to.
 */
public class WpAdFragment_ViewBinding implements Unbinder {
  private WpAdFragment target;

  @UiThread
  public WpAdFragment_ViewBinding(WpAdFragment target, View source) {
    this.target = target;

    // Throws if no view with that id is found or if the view found is not a FrameLayout; the
    // message names the field.
    target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mFlRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WpAdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind throw instead of running
    // again.
    this.target = null;

    target.mFlRoot = null;
  }
}
