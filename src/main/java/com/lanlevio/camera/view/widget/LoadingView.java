/*
 * Switches among three display states by toggling the visibility of three children found in its
 * layout: the loading animation, an error state with retry, and nothing shown. When a
 * ReloadListener is set, tapping either retry view moves back to the loading state before calling
 * the listener. The listener can then call showError or hideAll itself when its work ends.
 */
package com.lanlevio.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.camera.R;

public class LoadingView extends FrameLayout implements View.OnClickListener {
    private LottieAnimationView loadingLottie;
    private ImageView retryIv;
    private TextView retryTv;


    private ReloadListener reloadListener;

    public LoadingView(@NonNull Context context) {
        this(context, null);
    }

    private void initViews() {
        // Only the two-argument constructor calls this; the one-argument constructor reaches it
        // through delegation.
        FrameLayout.inflate(getContext(), R.layout.view_loading, this);
        retryIv = findViewById(R.id.retry_iv);
        retryTv = findViewById(R.id.retry_tv);
        loadingLottie = findViewById(R.id.loading_lottie);

        retryIv.setOnClickListener(this);
        retryTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored and the error state stays on screen.
        if (reloadListener != null) {
            // The loading state is shown first, so a listener that fails synchronously and calls
            // showError still ends in the error state.
            showLoading();
            reloadListener.onReload();
        }
    }

    public void setOnReloadListener(ReloadListener listener) {
        this.reloadListener = listener;
    }

    public void showError() {
        loadingLottie.setVisibility(GONE);
        retryIv.setVisibility(VISIBLE);
        retryTv.setVisibility(VISIBLE);
    }

    /**
     * 隐藏所有
     */
    public void hideAll() {
        loadingLottie.setVisibility(GONE);
        retryIv.setVisibility(GONE);
        retryTv.setVisibility(GONE);
    }

    public void showLoading() {
        loadingLottie.setVisibility(VISIBLE);
        retryIv.setVisibility(GONE);
        retryTv.setVisibility(GONE);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public interface ReloadListener {
        void onReload();
    }
}
