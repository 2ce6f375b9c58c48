/*
 * Shows a web page in an in-app browser under a header bar, with the URL and title taken from the
 * launching intent. start packs them into the key_url and key_title extras. onCreate applies
 * show-when-locked and turn-screen-on before delegating to the base class. initView reads the
 * extras back, sets up the status bar and header, configures the WebView with JavaScript and DOM
 * storage on and zoom off, and loads the URL.
 */
package com.lanlevio.camera.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.StatusBarUtils;

public class WebViewActivity extends BaseActivity {
  
  @BindView(R.id.header_view) CommonHeaderView mHeaderView;
  @BindView(R.id.web_view) WebView         mWebView;
  
  /**
   * Returns without launching when url is null or empty; title may be null and is passed through
   * as is. FLAG_ACTIVITY_NEW_TASK lets callers start it from a context that is not an activity,
   * such as the application context.
   */
  public static void start(Context context, String url, String title) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("key_url", url);
    intent.putExtra("key_title", title);
    context.startActivity(intent);
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_web_view;
  }
  
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // API 27 and later use the activity methods. Older releases fall back to the equivalent window
    // flags, which also dismiss the keyguard. Both paths run before super.onCreate, so they are
    // set before any base-class setup.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      setShowWhenLocked(true);
      setTurnScreenOn(true);
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
          | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
          | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }
    super.onCreate(savedInstanceState);
  }
  
  @SuppressLint("JavascriptInterface")
  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // The status bar becomes transparent with light-mode icons, and the header view is the one
    // passed to fitStatusBar.
    StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
    StatusBarUtil.setLightMode(this);
    StatusBarUtils.fitStatusBar(this, mHeaderView);
    // The header's left icon works as a back button and closes the activity.
    mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
      @Override
      public void onLeftIconClick(View clickedView) {
        finish();
      }
    });
    String title = getIntent().getStringExtra("key_title");
    mHeaderView.setTitle(title);
    
    WebSettings mWebSettings = mWebView.getSettings();
    //与js交互
    mWebView.addJavascriptInterface(this, "javatojs");
    mWebSettings.setJavaScriptEnabled(true);
    mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    //解除图片禁止获取网络数据
    mWebSettings.setBlockNetworkImage(false);
    //启用localStorage
    mWebSettings.setDomStorageEnabled(true);
    //关闭AppCache
    mWebSettings.setAppCacheEnabled(false);
    //启用数据库
    mWebSettings.setDatabaseEnabled(true);
    //设置自适应屏幕，两者合用
    mWebSettings.setUseWideViewPort(true);
    mWebSettings.setLoadWithOverviewMode(true);
    // LOAD_DEFAULT follows the normal HTTP cache rules. The database path points at the
    // app-private "cache" directory, which getDir creates if it does not exist.
    mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    mWebSettings.setAppCacheMaxSize(1048576L);
    //设置数据库缓存路径
    mWebSettings.setDatabasePath(getDir("cache", Context.MODE_PRIVATE).getPath());
    // 不支持缩放
    mWebSettings.setSupportZoom(false);
    // 禁用内置缩放控件
    mWebSettings.setBuiltInZoomControls(false);
    // 隐藏缩放按钮
    mWebSettings.setDisplayZoomControls(false);
    // 支持多窗口
    mWebSettings.setSupportMultipleWindows(true);
    
    //禁用保持密码
    mWebSettings.setSavePassword(false);
    
    //https页面不加载http内容
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Mixed-content mode exists only from API 21, hence the version check.
      mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    
    //链接由WebView自身加载
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
      }
    });
    String url = getIntent().getStringExtra("key_url");
    // The URL is checked again because an intent that did not go through start can still reach
    // this activity.
    if (!TextUtils.isEmpty(url)) {
      mWebView.loadUrl(url);
    }
  }
  
  /**
   * Returning false opts this screen out of whatever the base activity gates behind
   * enableBaseFeature.
   */
  @Override
  protected boolean enableBaseFeature() {
    return false;
  }
  
}
