/*
 * Binds BaseCameraActivity's preview layout by id and type, failing if it is missing or has the
 * wrong type. unbind nulls that field and may run once only; a second call throws
 * IllegalStateException.
 */
package com.lanlevio.camera.view.activity.camera;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lanlevio.camera.R;

public class BaseCameraActivity_ViewBinding implements Unbinder {
  private BaseCameraActivity target;
  
  @UiThread
  public BaseCameraActivity_ViewBinding(BaseCameraActivity target, View source) {
    this.target = target;
    
    target.mPreviewLayout = Utils.findRequiredViewAsType(source, R.id.fl_preview, "field 'mPreviewLayout'",
        FrameLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    BaseCameraActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mPreviewLayout = null;
  }
}
