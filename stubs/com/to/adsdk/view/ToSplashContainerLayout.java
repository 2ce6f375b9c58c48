package com.to.adsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the maker's splash ad container (com.to.adsdk.view.ToSplashContainerLayout): a
 * plain FrameLayout that holds the callback for the ad's download-confirm dialog.
 */
public class ToSplashContainerLayout extends FrameLayout {
    private AdDownloadConfirmCallback adDownloadConfirmCallback;

    public ToSplashContainerLayout(Context context) {
        super(context);
    }

    public ToSplashContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdDownloadConfirmCallback(AdDownloadConfirmCallback callback) {
        this.adDownloadConfirmCallback = callback;
    }

    public interface AdDownloadConfirmCallback {
        void onDialogShow();

        void onDialogDismiss();
    }
}
