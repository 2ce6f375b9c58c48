package com.lib.common.base;

import android.os.Bundle;
import android.view.View;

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

    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
