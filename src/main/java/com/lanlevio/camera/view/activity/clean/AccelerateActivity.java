/*
 * Runs the phone speed-up screen. AccelerateViewModel scans, the scan result fragment is shown, a
 * Lottie animation plays once acceleration finishes, and then either a rewarded interstitial or
 * the clean result fragment appears. The interstitial is requested as soon as the screen starts,
 * so it may load before or after the animation ends. Three shared fields decide what comes next:
 * adResult, adClosed and resultShown. The result is shown at most once, guarded by resultShown,
 * whether it is reached from the animation end, the ad completing or the ad closing. Once the
 * result has been shown, leaving the screen opens NativeAdWithFullScreenActivity first.
 */
package com.lanlevio.camera.view.activity.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.camera.R;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.core.ad.AdCallback;
import com.lanlevio.camera.logic.ad.AdSceneEvent;
import com.lanlevio.camera.model.event.MainEntryEvent;
import com.lanlevio.camera.guide.ExternalGuideManager;
import com.lanlevio.camera.logic.launch.GuideIntentHelper;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.viewmodel.clean.AccelerateViewModel;
import com.lanlevio.camera.view.activity.ad.NativeAdWithFullScreenActivity;
import com.lanlevio.camera.view.fragment.clean.CommonCleanResultFragment;
import com.lanlevio.camera.view.fragment.clean.acc.AccelerateScanResultFragment;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;
import adsdk.core.api.AdRequest;
import adsdk.core.api.RewardAdLoader;
import adsdk.core.api.show.AdShowResult;

public class AccelerateActivity extends BaseActivity {

    private static final AdScene nativeFuncResultScene = AdScene.NATIVE_FUNC_RESULT;
    private static final AdScene interstitialVideoScene = AdScene.INTERSTITIAL_VIDEO_IN_APP;

    @BindView(R.id.header_view)
    CommonHeaderView mHeaderView;

    @BindView(R.id.lottie_accelerate)
    LottieAnimationView mLottieAccelerate;

    @BindView(R.id.fl_loading)
    FrameLayout mFlLoading;

    /**
     * Read from the IS_AUTO extra. When true, back press and the header's left icon are ignored
     * until the result has been shown.
     */
    private boolean autoStart;
    private AccelerateScanResultFragment scanResultFragment;
    /**
     * Set once by showCleanResult and never cleared. It gates the full-screen ad in finish, the
     * back blocking, and whether a late-loading ad is shown at once.
     */
    private boolean resultShown;
    private int cleanedCount;
    /**
     * Set when the interstitial closes, so showInterstitialOrResult goes straight to the result
     * instead of showing the same ad again.
     */
    private boolean adClosed;
    /**
     * Stays null until an interstitial loads. If loading fails it stays null, and the animation
     * end leads straight to the result.
     */
    private AdShowResult adResult;
    /**
     * Guide source id from the intent, reported to ExternalGuideManager when the page is shown and
     * when the ad closes.
     */
    private int sourceId;

    @Override
    public void finish() {
        // Launched before super.finish, and only after the result appeared, so leaving during the
        // scan or the animation opens no full-screen ad.
        if (resultShown) {
            NativeAdWithFullScreenActivity.start(this);
        }
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accelerate;
    }

    @Override
    public void onBackPressed() {
        // During an auto-started run the user cannot back out until the result appears.
        if (autoStart && !resultShown) {
            return;
        }
        // Back is also swallowed while the acceleration animation plays, because its end listener
        // still has to show the ad or the result.
        if (mLottieAccelerate != null && mLottieAccelerate.isAnimating()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected View getHeaderView() {
        return mHeaderView;
    }

    private void showScanResult() {
        // Added rather than replaced, and the reference is kept so removeScanResult can take it
        // out. commitAllowingStateLoss lets the transaction run even after state was saved.
        scanResultFragment = AccelerateScanResultFragment.newInstance(autoStart);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .add(R.id.fl_result_container, scanResultFragment).commitAllowingStateLoss();
        StatEvent.create("show_phone_speed_detail").send();
    }

    private void removeScanResult() {
        // Null when scanResult has not emitted yet, in which case nothing is removed.
        if (scanResultFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(scanResultFragment).commitAllowingStateLoss();
        }
    }

    private void observeViewModel() {
        // Requested first, so the interstitial loads while the scan and the animation run.
        loadInterstitialAd();
        postNativeAdEvent();
        // The listener, the observers and the scan start are posted to the header view, so they
        // run on a later main-thread pass after onInit has returned.
        mHeaderView.post(new Runnable() {
            @Override
            public void run() {
                mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
                    @Override
                    public void onLeftIconClick(View v) {
                        // Mirrors the auto-start rule in onBackPressed, but does not check whether
                        // the animation is playing.
                        if (autoStart && !resultShown) {
                            return;
                        }
                        finish();
                    }
                });
                AccelerateViewModel viewModel = ViewModelProviders.of(AccelerateActivity.this).get(AccelerateViewModel.class);
                // Each scan result hides the loading layer and adds the scan result fragment; the
                // emitted list is not read here.
                viewModel.scanResult.observe(AccelerateActivity.this, list-> {
                    mFlLoading.setVisibility(View.GONE);
                    showScanResult();
                });

                viewModel.accelerateFinished.observe(AccelerateActivity.this, integer -> {
                    // Stores the finish time under sp_key_acc_last_time in camera_cache, then
                    // posts MainEntryEvent 204, the same func type later given to the result
                    // fragment.
                    SpUtils.getInstance("camera_cache").putLong("sp_key_acc_last_time", System.currentTimeMillis());
                    EventBus.getDefault().post(new MainEntryEvent(204, 0L, true));
                    // Saved before the animation starts, so showCleanResult can format it into the
                    // description when the result is reached.
                    cleanedCount = integer;
                    playAccelerateAnimation();
                });

                // startScan runs only after both observers are registered.
                viewModel.startScan();
                ExternalGuideManager.reportShowPage(sourceId);
            }
        });
    }

    private void loadInterstitialAd() {
        AdRequest.AdRequestBuilder adRequestBuilder = new AdRequest.AdRequestBuilder();
        adRequestBuilder.setSceneId(interstitialVideoScene.getAdSceneId());
        adRequestBuilder.setSceneDesc(interstitialVideoScene.getAdSceneDesc());
        AdRequest adRequest = adRequestBuilder.build();
        RewardAdLoader.getInstance().load(this, adRequest, new AdCallback(adRequest, interstitialVideoScene) {
            @Override
            public void onAdLoaded(AdShowResult adShowResult, AdEvent adEvent, boolean isLocalCache) {
                super.onAdLoaded(adShowResult, adEvent, isLocalCache);
                // If the result is already on screen, the ad arrived late and is shown over it
                // now. Otherwise the animation's end listener picks it up through
                // showInterstitialOrResult.
                adResult = adShowResult;
                if (resultShown) {
                    showInterstitialOrResult();
                }
            }

            @Override
            public void onAdComplete(AdEvent adEvent) {
                super.onAdComplete(adEvent);
                // The result follows the ad on completion, or on closing below.
                showCleanResult();
            }

            @Override
            public void onAdClosed(AdEvent adEvent) {
                super.onAdClosed(adEvent);
                ExternalGuideManager.reportShowAd(sourceId);
                // adClosed stops showInterstitialOrResult from showing this ad again and sends it
                // to the result instead. An ad closed before it completes shows the result too.
                adClosed = true;
                showCleanResult();
            }

            @Override
            public void onAdFailed(AdError adError, AdEvent adEvent) {
                // Failure leaves adResult null, so the animation end shows the result directly.
                super.onAdFailed(adError, adEvent);
            }
        });
    }

    private void postNativeAdEvent() {
        EventBus.getDefault().post(new AdSceneEvent(nativeFuncResultScene));
    }

    private void showInterstitialOrResult() {
        // A loaded ad that has not yet closed is shown, and the result is left to onAdComplete or
        // onAdClosed. If adResult is null or adClosed is true, the result is shown now.
        if (adResult != null && !adClosed) {
            adResult.show(this);
        } else {
            showCleanResult();
        }
    }

    public void showCleanResult() {
        // Keeps the result single: onAdComplete and onAdClosed can both fire for one ad, and the
        // second call becomes a no-op.
        if (!resultShown) {
            resultShown = true;
            // Example: a cleanedCount of 3 is formatted into clean_result_network_optimize_desc
            // and parsed as HTML. 204 is the func type, and nativeFuncResultScene is the scene
            // announced by postNativeAdEvent.
            CommonCleanResultFragment resultFragment = CommonCleanResultFragment
                    .newInstance(204,
                            Html.fromHtml(getString(R.string.clean_result_network_optimize_desc, cleanedCount)),
                            getString(R.string.clean_gird_view_optimize),
                            nativeFuncResultScene);
            // replace clears every fragment in fl_result_container, so any scan result still there
            // is dropped too.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.fl_result_container, resultFragment)
                    .commitAllowingStateLoss();
        }
    }

    public void playAccelerateAnimation() {
        removeScanResult();
        mLottieAccelerate.setVisibility(View.VISIBLE);
        // A new listener is added on each call. Its end handler hides the view and moves on to the
        // ad or the result.
        mLottieAccelerate.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mLottieAccelerate.setVisibility(View.INVISIBLE);
                showInterstitialOrResult();
            }
        });
        mLottieAccelerate.playAnimation();
    }

    public static void start(Activity activity, boolean autoStart) {
        Intent intent = new Intent(activity, AccelerateActivity.class);
        // IS_AUTO is read back in onInit; false gives a manually started run in which back and the
        // left icon work at once.
        intent.putExtra("IS_AUTO", autoStart);
        activity.startActivity(intent);
    }

    public static void startWithSourceId(Activity act, int sourceId){
        Intent intent = new Intent(act, AccelerateActivity.class);
        // Guide launches are always auto-started, and the source id is carried along for
        // reporting.
        intent.putExtra("IS_AUTO", true);
        GuideIntentHelper.putSourceId(intent, sourceId);
        act.startActivity(intent);
    }
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        autoStart = getIntent().getBooleanExtra("IS_AUTO", false);
        sourceId = GuideIntentHelper.getSourceId(getIntent());
        if (autoStart) {
            // Records in camera_cache that an auto-start has happened; this flag is only ever set
            // to true here.
            SpUtils.getInstance("camera_cache").putBoolean("sp_key_has_auto_start_acc", true);
        }
        // Starts the ad load and schedules the scan before the page view stat is sent.
        observeViewModel();
        StatEvent.create("show_acc_page").send();
    }
}
