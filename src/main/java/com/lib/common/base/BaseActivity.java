package com.lib.common.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lib.common.utils.StatusBarUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base screen: sets the content from getLayoutId(), binds the views, then runs initData and
 * initView. The other hook names that screens override (initViews, onInit, onCreateContent,
 * init) run from initView. Subscriptions given to addDisposable end with the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Log tag: the screen's class name. */
    protected final String TAG = getClass().getSimpleName();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useImmersiveMode()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        View header = getHeaderView();
        if (header != null) {
            StatusBarUtils.fitStatusBar(this, header);
        }
        initData(savedInstanceState);
        initView(savedInstanceState);
    }

    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    protected void initView(@Nullable Bundle savedInstanceState) {
        initViews(savedInstanceState);
        onInit(savedInstanceState);
        onCreateContent(savedInstanceState);
        init(savedInstanceState);
    }

    protected void initViews(@Nullable Bundle savedInstanceState) {
    }

    protected void onInit(@Nullable Bundle savedInstanceState) {
    }

    protected void onCreateContent(@Nullable Bundle savedInstanceState) {
    }

    protected void init(@Nullable Bundle savedInstanceState) {
    }

    /** Whether the content is drawn under a clear status bar. */
    protected boolean useImmersiveMode() {
        return true;
    }

    /** The title bar kept clear of the status bar, or null. */
    protected View getHeaderView() {
        return null;
    }

    protected boolean enableBaseFeature() {
        return true;
    }

    protected boolean isSlideBackEnabled() {
        return enableBaseFeature();
    }

    protected boolean isAdEnabled() {
        return enableBaseFeature();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
