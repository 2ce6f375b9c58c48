/*
 * Requests one ad for the wallpaper draw-video scene through the shared reward ad loader and adds
 * the returned ad view to the root frame. The request starts from a post on the root view during
 * initView. The adLoading flag is shared by loadAd and the listener callbacks, so only one request
 * is in flight at a time.
 */
package com.lanlevio.camera.view.fragment.wallpaper;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lanlevio.camera.constant.AdScene;
import com.kwad.sdk.R;
import com.lib.common.base.BaseFragment;

import adsdk.core.api.AdError;
import adsdk.core.api.AdRequest;
import adsdk.core.api.RewardAdLoader;
import adsdk.core.api.nativead.AdHolder;
import adsdk.core.api.nativead.AdLoadListener;

public class WpAdFragment extends BaseFragment {

    @BindView(R.id.root)
    FrameLayout mFlRoot;

    private boolean adLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_wp_ad;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Posting defers the request until after initView has returned, on the main thread.
        mFlRoot.post(new Runnable() {
            @Override
            public void run() {
                loadAd(requireActivity());
            }
        });
    }

    public void loadAd(Activity activity) {
        // A call made while a request is pending is dropped. The flag clears on either load or
        // failure, so a later call can try again.
        if (adLoading) {
            return;
        }
        adLoading = true;
        AdScene adScene = AdScene.DRAW_VIDEO_WALL_PAPER;

        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneDesc(adScene.getAdSceneDesc());
        builder.setSceneId(adScene.getAdSceneId());

        AdRequest adRequest = builder.build();
        RewardAdLoader.getInstance().loadAd(activity, adRequest, new AdLoadListener() {
            @Override
            public void onAdLoaded(AdHolder adHolder, View view) {
                adLoading = false;
                // The bound view may have been cleared by the time the callback arrives.
                if (mFlRoot != null) {
                    mFlRoot.addView(view);
                }
            }

            @Override
            public void onAdShown(View view) {

            }

            @Override
            public void onAdFailed(AdError error) {
                adLoading = false;
            }
        });
    }
}
