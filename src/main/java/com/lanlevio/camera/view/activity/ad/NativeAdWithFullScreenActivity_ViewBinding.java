/*
 * Binds the full-screen ad container of NativeAdWithFullScreenActivity by id and type, failing if
 * it is missing or has the wrong type. unbind nulls that field and may run once only; a second
 * call throws IllegalStateException.
 */
package com.lanlevio.camera.view.activity.ad;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lanlevio.camera.R;

public class NativeAdWithFullScreenActivity_ViewBinding implements Unbinder {
  private NativeAdWithFullScreenActivity target;
  
  @UiThread
  public NativeAdWithFullScreenActivity_ViewBinding(NativeAdWithFullScreenActivity target, View source) {
    this.target = target;
    
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'",
        FrameLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    NativeAdWithFullScreenActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mFlAdContainer = null;
  }
}
