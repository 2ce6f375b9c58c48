/*
 * Runs the clean animation and the reward ad load side by side, and continues only once the
 * animation has ended. A loaded ad is then shown, and the result follows when it closes; with no
 * ad loaded by then, the result follows at once. The subclass starts its deletion in observeData
 * and reports progress through showSize and showSummary. The result scene's ad is posted for
 * preloading at the start. The flags below let the ad and the animation callbacks arrive in either
 * order.
 */
package com.lanlevio.camera.view.fragment.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.camera.R;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.core.ad.AdCallback;
import com.lanlevio.camera.logic.ad.AdSceneEvent;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DurationFormatter;

import org.greenrobot.eventbus.EventBus;

import adsdk.core.api.AdEvent;
import adsdk.core.api.AdRequest;
import adsdk.core.api.RewardAdLoader;
import adsdk.core.api.show.AdShowResult;

/**
 * Cleaning step shared by the cleaners: plays the clean animation while the subclass deletes and
 * reports its progress, asks for the video ad, and then shows the ad or goes on to the result.
 */
public abstract class CommonCleanFragment extends BaseFragment {

    private LottieAnimationView mLottieView;
    private TextView mTvSize;
    private TextView mTvSummary;
    private TextView mTvTotal;

    /**
     * The loaded ad not yet shown. It is cleared as it is shown, so a later call cannot show it a
     * second time.
     */
    private AdShowResult adResult;
    /**
     * Once the ad has closed, showAdOrResult goes to the result instead of showing again.
     */
    private boolean adClosed;
    /**
     * An ad that loads before the animation ends is only stored until this is set.
     */
    private boolean animationDone;
    /**
     * Guards finishWithResult, so that the animation end and the ad close cannot both run it.
     */
    private boolean finished;

    /** Starts the subclass's clean and observes its progress. */
    public abstract void observeData();

    public abstract AdScene getVideoAdScene();

    public abstract AdScene getResultAdScene();

    /** Leaves the cleaning step for the result. */
    public abstract void finishWithResult();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_clean;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mLottieView = view.findViewById(R.id.lav_clean);
        mTvSize = view.findViewById(R.id.tv_clean_size);
        mTvSummary = view.findViewById(R.id.tv_clean_summary);
        mTvTotal = view.findViewById(R.id.tv_clean_total);
        // The ad load starts before the deletion and the animation, which gives it the animation's
        // length to arrive.
        loadVideoAd();
        EventBus.getDefault().post(new AdSceneEvent(getResultAdScene()));
        observeData();
        mLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationDone = true;
                // If no ad has loaded by now, showAdOrResult goes straight to the result.
                showAdOrResult();
            }
        });
        mLottieView.playAnimation();
    }

    protected void showSize(long size) {
        mTvSize.setText(DurationFormatter.format(size));
    }

    protected void showSummary(String text, long total) {
        mTvSummary.setText(text);
        mTvTotal.setText(getString(R.string.clean_total_size, DurationFormatter.format(total)));
    }

    private void loadVideoAd() {
        final AdScene scene = getVideoAdScene();
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneId(scene.getAdSceneId());
        builder.setSceneDesc(scene.getAdSceneDesc());
        AdRequest adRequest = builder.build();
        RewardAdLoader.getInstance().load(requireActivity(), adRequest, new AdCallback(adRequest, scene) {
            @Override
            public void onAdLoaded(AdShowResult adShowResult, AdEvent adEvent, boolean isLocalCache) {
                super.onAdLoaded(adShowResult, adEvent, isLocalCache);
                adResult = adShowResult;
                // Before the animation ends, the ad is only stored; showAdOrResult picks it up
                // when the animation ends.
                if (animationDone) {
                    showAdOrResult();
                }
            }

            @Override
            public void onAdClosed(AdEvent adEvent) {
                super.onAdClosed(adEvent);
                adClosed = true;
                // When an ad was shown, its closing is what moves the step on to the result.
                finishOnce();
            }
        });
    }

    /** With an ad loaded and not yet shown, shows it; otherwise goes on to the result. */
    private void showAdOrResult() {
        if (adResult != null && !adClosed) {
            AdShowResult ad = adResult;
            adResult = null;
            ad.show(requireActivity());
        } else {
            finishOnce();
        }
    }

    private void finishOnce() {
        // isAdded keeps finishWithResult from running on a fragment that has been removed, where
        // requireActivity would throw.
        if (!finished && isAdded()) {
            finished = true;
            finishWithResult();
        }
    }
}
