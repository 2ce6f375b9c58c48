/*
 * Inflates and binds the page, then hands off to the hooks: onCreateView inflates getLayoutId(),
 * and onViewCreated binds the views before calling onViewCreated(view). checkLazyLoad is tried
 * from onResume, setUserVisibleHint and onHiddenChanged, and the lazyLoaded flag lets onLazyLoad
 * run once per fragment instance. Bindings end in onDestroyView and subscriptions in onDestroy.
 */
package com.lib.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base page: inflates getLayoutId(), binds the views, then runs onViewCreated(view), which runs
 * the other hook names that pages override (initData, then initView). onLazyLoad() runs once, the
 * first time the page is resumed while visible (in a ViewPager: when it becomes the current page).
 * Subscriptions given to addDisposable end with the page.
 */
public abstract class BaseFragment extends Fragment {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;
    /**
     * Never reset, even when the view is destroyed and recreated, so onLazyLoad runs only once per
     * instance.
     */
    private boolean lazyLoaded;

    @LayoutRes
    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // A subclass that overrides this one-argument overload must call super, or initData and
        // initView won't run.
        onViewCreated(view);
    }

    protected void onViewCreated(View view) {
        initData();
        initView(view);
    }

    protected void initData() {
    }

    protected void initView(View view) {
    }

    public void onLazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only acts when already resumed; otherwise the check in onResume takes over.
        if (isVisibleToUser && isResumed()) {
            checkLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            checkLazyLoad();
        }
    }

    private void checkLazyLoad() {
        // getUserVisibleHint defaults to true, so a page outside a ViewPager loads on its first
        // resume. The getView check keeps onLazyLoad from running before the view exists.
        if (!lazyLoaded && getUserVisibleHint() && !isHidden() && getView() != null) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        // Unbinding here releases the views while the fragment itself may stay alive, for example
        // on the back stack.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        // Disposed in onDestroy, not onDestroyView, so subscriptions outlive a destroyed view
        // until the fragment itself ends. Once disposed, a CompositeDisposable disposes anything
        // added to it later at once.
        disposables.dispose();
        super.onDestroy();
    }
}
