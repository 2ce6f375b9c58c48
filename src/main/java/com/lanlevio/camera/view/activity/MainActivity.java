/*
 * Main tab screen: it hosts the pager and its tab bar, starts the ad SDK, and listens on the
 * default EventBus for ad preload requests and a wallpaper chooser event. Setup happens in
 * initView, which registers for events that onDestroy unregisters. If startup launches the
 * live-wallpaper chooser, the one-time try dialog waits until the chooser closes. In that case the
 * delayed load passed to MainViewModel also waits 2000 ms instead of 0. Leaving by back press
 * takes two presses within 1500 ms.
 */
package com.lanlevio.camera.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.logic.ad.AdSceneEvent;
import com.lanlevio.camera.logic.ad.InterstitialAdPreloadEvent;
import com.lanlevio.camera.logic.ad.RewardVideoAdPreloadEvent;
import com.lanlevio.camera.logic.launch.GuideIntentHelper;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.logic.wallpaper.WallpaperUtils;
import com.lanlevio.camera.service.FingerGuidePaperCallback;
import com.lanlevio.camera.service.WpService;
import com.lanlevio.camera.view.activity.exit.ExitActivity;
import com.lanlevio.camera.view.adapter.MainPagerAdapter;
import com.lanlevio.camera.view.dialog.TryFuncDialogFragment;
import com.lanlevio.camera.view.widget.MainTabLayout;
import com.lanlevio.camera.view.widget.SwipeDisabledViewPager;
import com.lanlevio.camera.viewmodel.main.MainViewModel;
import com.fanjun.keeplive.KeepLive;
import com.fanjun.keeplive.activity.LiveWallPaperActivity;
import com.fanjun.keeplive.service.LiveWallPaper;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.BaseApplication;
import com.lib.common.event.EventMessage;
import com.lib.common.utils.RomUtils;
import com.lib.common.utils.SpUtils;
import com.lib.common.utils.TLog;
import com.lib.common.utils.ToastUtils;
import com.to.base.config.FeatureSwitch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adsdk.core.api.AdSdkManager;
import adsdk.core.api.AdRequest;
import adsdk.core.api.RewardAdLoader;

public class MainActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    SwipeDisabledViewPager mViewPager;
    @BindView(R.id.tabLayout)
    MainTabLayout mTabLayout;

    private MainPagerAdapter pagerAdapter;

    /**
     * Time of the previous back press. It starts at 0, so the first press always shows the hint.
     */
    private long lastBackPressTime;

    private MainViewModel mainViewModel;

    private int getLaunchSource(Intent intent) {
        return GuideIntentHelper.getLaunchSource(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    private void initAdManager() {
        AdSdkManager.getInstance().init();
        AdSdkManager.getInstance().start();
    }

    /**
     * Shown at most once while the stored flag holds, because the flag is set true right after
     * showing; the feature switch must also be on.
     */
    private void showTryFuncDialog() {
        if (FeatureSwitch.isTryDialogEnabled() && !SpUtils.getInstance("camera_cache").getBoolean("sp_key_has_shown_try_dialog", false)) {
            TryFuncDialogFragment.show(getSupportFragmentManager());
            SpUtils.getInstance("camera_cache").putBoolean("sp_key_has_shown_try_dialog", true);
        }
    }

    @Override
    public void onBackPressed() {
        if (FeatureSwitch.isExitPageEnabled()) {
            // Example: presses at 10000 ms and 11200 ms differ by 1200, under 1500, so the second
            // one exits; a press 2000 ms after the last only shows the hint. The time is stored
            // after every press, so each hint restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime < 1500) {
                // With the exit page enabled, ExitActivity is started and a quit event sent before
                // the normal back handling closes this activity.
                ExitActivity.start(this);
                StatEvent.create("quit_app_action").send();
                super.onBackPressed();
            } else {
                ToastUtils.show(R.string.press_again_exit_the_app);
            }

            lastBackPressTime = System.currentTimeMillis();
        } else {
            if (System.currentTimeMillis() - lastBackPressTime < 1500) {
                super.onBackPressed();
            } else {
                ToastUtils.show(R.string.press_again_exit_the_app);
            }
            lastBackPressTime = System.currentTimeMillis();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        TLog.i("bobo", "MainActivity", "onDestroy");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMessage event) {
        if (event.getCode() == LiveWallPaperActivity.EVENT_CHOOSER_CANCELED) {
            // The event data must be a boxed Long or the cast throws. It is divided by 10 with
            // integer division, so 1234 is sent as 123.
            String duration = String.valueOf((long) event.getData() / 10);
            StatEvent statEvent = StatEvent.create("Wall_paper_UNABLE_RESULT_DURATION");
            statEvent.addParam("WALL_PAPER_DURATION", duration);
            statEvent.send();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterstitialAdPreloadEvent(InterstitialAdPreloadEvent adMessage) {
        // Events without a scene are ignored. The request carries only the scene id and
        // description.
        if (adMessage == null || adMessage.adScene == null) {
            return;
        }
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneId(adMessage.adScene.getAdSceneId());
        builder.setSceneDesc(adMessage.adScene.getAdSceneDesc());
        AdRequest request = builder.build();
        RewardAdLoader.getInstance().preloadInterstitialAd(this, request, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNativeAdPreloadEvent(AdSceneEvent adMessage) {
        if (adMessage == null || adMessage.adScene == null) {
            return;
        }
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneId(adMessage.adScene.getAdSceneId());
        builder.setSceneDesc(adMessage.adScene.getAdSceneDesc());
        // Native ads take their width from the event and get 0 as the height.
        builder.setAdSize(adMessage.adWidth, 0);
        AdRequest request = builder.build();
        RewardAdLoader.getInstance().preloadNativeAd(this, request);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getLaunchSource(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardVideoAdPreloadEvent(RewardVideoAdPreloadEvent adMessage) {
        if (adMessage == null || adMessage.adScene == null) {
            return;
        }
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneId(adMessage.adScene.getAdSceneId());
        builder.setSceneDesc(adMessage.adScene.getAdSceneDesc());
        AdRequest request = builder.build();
        RewardAdLoader.getInstance().preloadRewardVideoAd(this, request, null);
    }


    /**
     * Does nothing and returns false when the feature is off or the live wallpaper is already
     * running; otherwise starts the chooser and returns true. onChooserClosed sends a success
     * event only if the wallpaper is now set, and shows the try dialog either way.
     */
    public boolean requestLiveWallpaper() {
        if (!FeatureSwitch.isLiveWallpaperEnabled() || WpService.isLiveWallpaperRunning(this)) {
            return false;
        }
        int icon = R.drawable.ic_launcher;
        // The transparent icon is used only on a special ROM running SDK 27 or 28.
        if (RomUtils.isSpecialRom()) {
            if (Build.VERSION.SDK_INT == 28 || Build.VERSION.SDK_INT == 27) {
                icon = R.drawable.ic_launcher_transparent;
            }
        }
        KeepLive.startLiveWallpaper(BaseApplication.getInstance(), icon, new FingerGuidePaperCallback(this) {
            @Override
            public void onChooserShown() {
                super.onChooserShown();
                StatEvent.create("show_auto_permission_wall_paper").send();
            }

            @Override
            public void onChooserClosed() {
                super.onChooserClosed();
                if (WallpaperUtils.isLiveWallpaperSet(BaseApplication.getInstance())) {
                    StatEvent.create("set_auto_permission_wall_paper_succeed").send();
                }
                showTryFuncDialog();
            }
        }, LiveWallPaper.class);
        return true;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The ViewModel must exist before delayLoad uses it at the end of this method.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        initAdManager();
        StatEvent.create("show_main").send();
        EventBus.getDefault().register(this);
        getLaunchSource(getIntent());
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupViewPager(mViewPager);
        // A limit of the page count minus one keeps every page alive while switching tabs; with
        // four pages the limit is 3.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        // The return value decides both whether the try dialog shows now and whether the delayed
        // load waits 2000 ms.
        boolean requestLiveWallpaperSuccess = requestLiveWallpaper();
        if (!requestLiveWallpaperSuccess) {
            showTryFuncDialog();
        }

        boolean delayRequestAd = requestLiveWallpaperSuccess;
        delayLoad(delayRequestAd);
    }

    private void delayLoad(boolean delayRequestAd) {
        int delayTime = delayRequestAd ? 2000 : 0;
        mainViewModel.loadDelayed(delayTime);
    }

    @Override
    protected boolean useImmersiveMode() {
        return false;
    }
}
