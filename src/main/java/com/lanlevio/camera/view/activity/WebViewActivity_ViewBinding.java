/*
 * Binds WebViewActivity's header and web view from a root view, and clears them again. The
 * constructor looks each view up by id and type and fails if one is missing or has the wrong type.
 * unbind nulls both fields and works once only: a second call throws IllegalStateException.
 */
package com.lanlevio.camera.view.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;
  
  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;
    
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'",
        CommonHeaderView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'",
        WebView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mHeaderView = null;
    target.mWebView = null;
  }
}
