/*
 * Shows video wallpapers in a swipeable pager, with an ad page after every three wallpapers, and
 * lets the user unlock each wallpaper by watching a rewarded video before setting it as the live
 * wallpaper. The wallpaper list from the intent is expanded with ad entries and shared by
 * reference with the pager adapter. When a page near the end is created, the adapter asks the view
 * model for the next batch, and the observer appends it to the same list. Unlocked wallpaper ids
 * are kept in shared preferences, and three fields track the rewarded ad's load state so onAction
 * can either set the wallpaper or start an unlock.
 */
package com.lanlevio.camera.view.activity.wallpaper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.wallpaper.WPBean;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.core.ad.AdRewardCallback;
import com.lanlevio.camera.logic.ad.AdSceneEvent;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.service.FingerGuidePaperCallback;
import com.lanlevio.camera.service.WpService;
import com.lanlevio.camera.view.activity.ad.NativeAdWithFullScreenActivity;
import com.lanlevio.camera.view.fragment.wallpaper.WpAdFragment;
import com.lanlevio.camera.view.fragment.wallpaper.WpPreviewFragment;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.lanlevio.camera.wallpaper.WallpaperViewModel;
import com.fanjun.keeplive.activity.LiveWallPaperActivity;
import com.lib.common.base.BaseActivity;
import com.lib.common.event.CommonEvent;
import com.lib.common.event.EventBusHelper;
import com.lib.common.utils.FileShareUtils;
import com.lib.common.utils.SpUtils;
import com.lib.common.utils.ToastUtils;
import com.lib.common.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;
import adsdk.core.api.AdRequest;
import adsdk.core.api.RewardAdLoader;
import adsdk.core.api.reward.LoadedRewardAd;

/**
 * 视频壁纸预览界面
 */
public class WpPreviewActivity extends BaseActivity {
    /**
     * Native ad scene, posted once through postSceneEvent at the end of initView.
     */
    private static final AdScene nativeScene = AdScene.NATIVE_FUNC_RESULT;
    @BindView(R.id.header)
    CommonHeaderView mHeaderView;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.animation_view)
    LottieAnimationView mLottieAnimationView;

    @BindView(R.id.buttonSet)
    TextView mTvAction;

    @BindView(R.id.icon_ad)
    ImageView mIvAction;

    @BindView(R.id.action_layout)
    LinearLayout mLlAction;

    /**
     * Holds wallpapers with empty beans mixed in as ad entries. The adapter keeps this same list
     * object, so appending here and calling notifyDataSetChanged adds pages.
     */
    private List<WPBean> wallpapers;

    private WallpaperPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wp_preview;
    }

    private WallpaperViewModel viewModel;

    private void startLiveWallpaper() {
        // When the system chooser closes, success is reported only if WpService turns out to be
        // the active wallpaper; a cancelled chooser shows nothing.
        LiveWallPaperActivity.start(this, new FingerGuidePaperCallback(this) {
            @Override
            public void onChooserClosed() {
                super.onChooserClosed();
                if (WpService.isWallpaperSet(WpPreviewActivity.this)) {
                    ToastUtils.show("视频壁纸设置成功");
                    StatEvent.create("set_wallpaper_succeed").send();
                }
            }

            @Override
            public void onChooserShown() {
                super.onChooserShown();
            }
        }, WpService.class);
    }

    private void refreshActionButton() {
        // Ad entries have an empty videoUrl, so the action is hidden on those pages; INVISIBLE
        // keeps its space so the layout does not shift.
        if (TextUtils.isEmpty(wallpapers.get(mViewPager.getCurrentItem()).videoUrl)) {
            mLlAction.setVisibility(View.INVISIBLE);
        } else {
            mLlAction.setVisibility(View.VISIBLE);
        }

        // Locked wallpapers show the watch-a-video text and the ad icon; unlocked ones show the
        // set text without the icon.
        if (isUnlocked(wallpapers.get(mViewPager.getCurrentItem()).id)) {
            mTvAction.setText("设置壁纸");
            mIvAction.setVisibility(View.GONE);
        } else {
            mTvAction.setText("看视频解锁壁纸");
            mIvAction.setVisibility(View.VISIBLE);
        }
    }

    private void postSceneEvent() {
        EventBus.getDefault().post(new AdSceneEvent(nativeScene));
    }

    /**
     * Every call to finish, including the one from the header's back icon, also opens a
     * full-screen native ad screen.
     */
    @Override
    public void finish() {
        super.finish();
        NativeAdWithFullScreenActivity.start(WpPreviewActivity.this);
    }

    @OnClick({ R.id.action_layout })
    public void onAction() {
        // adScene here holds the current wallpaper's id, which serves both as the unlock key and
        // as the pending reward target.
        int adScene = wallpapers.get(mViewPager.getCurrentItem()).id;
        if (isUnlocked(adScene)) {
            StatEvent.create("click_set_wallpaper").send();
            WpService.setVideoPath(wallpapers.get(mViewPager.getCurrentItem()).videoUrl);
            // When WpService is already the wallpaper and its service is running, the path is
            // updated and a CommonEvent(1) is posted instead of opening the chooser; in any other
            // case the chooser is opened.
            if (WpService.isWallpaperSet(WpPreviewActivity.this)) {
                if (FileShareUtils.isServiceRunning(WpPreviewActivity.this, WpService.class.getName())) {
                    EventBusHelper.post(new CommonEvent(1));
                    ToastUtils.show("视频壁纸设置成功");
                    StatEvent.create("set_wallpaper_succeed").send();
                } else {
                    startLiveWallpaper();
                }
            } else {
                startLiveWallpaper();
            }
        } else {
            tryUnlock(adScene);
        }
    }



    public static void start(Activity activity, ArrayList<WPBean> list, int index) {
        Intent intent = new Intent(activity, WpPreviewActivity.class);
        // These extra keys must match the ones read in initView.
        intent.putParcelableArrayListExtra("INTENT_KEY_VIDEO_LIST", list);
        intent.putExtra("INTENT_KEY_VIDEO_LIST_INDEX", index);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        StatEvent.create("show_wallpaper_preview").send();

        StatusBarUtils.fitStatusBar(this, mHeaderView);

        // The list extra is required, because buildPagedList reads its size directly.
        wallpapers = buildPagedList(getIntent().getParcelableArrayListExtra("INTENT_KEY_VIDEO_LIST"));
        // Worked example: index 5 becomes 5 + 5 / 3 = 6, since the entries run w0, w1, w2, ad, w3,
        // w4, w5.
        int index = getIntent().getIntExtra("INTENT_KEY_VIDEO_LIST_INDEX", 0);
        // shift the index by the ad pages inserted after every three wallpapers
        index = index + index / 3;

        viewModel = new ViewModelProvider(this).get(WallpaperViewModel.class);

        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
            }
        });

        pagerAdapter = new WallpaperPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setItems(wallpapers);
        mViewPager.setAdapter(pagerAdapter);
        // The adapter is set before setCurrentItem, and the page is chosen before
        // refreshActionButton reads getCurrentItem.
        mViewPager.setCurrentItem(index);

        viewModel.getWallpapers().observe(this, new Observer<List<WPBean>>() {
            @Override
            public void onChanged(List<WPBean> wallpapers) {
                if (wallpapers != null && wallpapers.size() > 0) {
                    // A batch whose first wallpaper is already present is treated as a repeat and
                    // ends paging, as does an empty or null batch; contains relies on
                    // WPBean.equals.
                    if (!WpPreviewActivity.this.wallpapers.contains(wallpapers.get(0))) {
                        WpPreviewActivity.this.wallpapers.addAll(buildPagedList(wallpapers));
                        pagerAdapter.notifyDataSetChanged();
                    } else {
                        hasMore = false;
                    }
                } else {
                    hasMore = false;
                }
            }
        });

        SpUtils prefs = SpUtils.getInstance("camera_cache");
        // The finger guide animation shows until the first touch on it, and the stored flag then
        // keeps it hidden on later visits.
        if (!prefs.getBoolean(SP_KEY_WP_FINGER_GUIDE_SHOWED, false)) {
            mLottieAnimationView.setVisibility(View.VISIBLE);
            mLottieAnimationView.playAnimation();
            mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
            mLottieAnimationView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mLottieAnimationView.setVisibility(View.GONE);
                        prefs.putBoolean(SP_KEY_WP_FINGER_GUIDE_SHOWED, true);
                    }
                    // Returning false leaves the touch unconsumed by this listener.
                    return false;
                }
            });
        }

        // The rewarded ad is requested as the screen opens, before any unlock tap, so tryUnlock
        // can show it without waiting.
        loadRewardAd();

        // The page change listener only covers later swipes, so the button is refreshed once here
        // for the starting page.
        refreshActionButton();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshActionButton();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        postSceneEvent();
    }

    // inserts an empty bean (shown as an ad page) after every three wallpapers
    private List<WPBean> buildPagedList(List<WPBean> wpList) {
        List<WPBean> buildList = new ArrayList<>();
        for (int i = 0; i < wpList.size(); i++) {
            buildList.add(wpList.get(i));
            // i % 3 == 2 matches the third, sixth and ninth wallpapers, and so on. For example, 7
            // wallpapers give w0 w1 w2 ad w3 w4 w5 ad w6, with no ad after a short tail.
            if (i % 3 == 2) {
                buildList.add(new WPBean());
            }
        }
        return buildList;
    }

    private static final String SP_KEY_WP_FINGER_GUIDE_SHOWED = "SP_KEY_WP_FINGER_GUIDE_SHOWED";

    // 解锁逻辑
    private boolean loadingAd = false;
    /**
     * Set when the ad fails to load; from then on tryUnlock unlocks directly without showing an
     * ad.
     */
    private boolean unlockedAd = false;
    /**
     * Non-null from a successful load until the ad closes.
     */
    private LoadedRewardAd rewardAd;

    /**
     * Wallpaper id to unlock when the reward arrives; it is set just before the ad is shown.
     */
    private int pendingIndex;

    /**
     * Cleared by the observer on an empty or repeated batch; once false, getItem stops requesting
     * more.
     */
    private boolean hasMore = true;

    class WallpaperPagerAdapter extends FragmentPagerAdapter {

        private List<WPBean> items;

        public WallpaperPagerAdapter(@NonNull FragmentManager fm) {
            // With this behavior only the current page's fragment is resumed; the others stay
            // started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // items must be set through setItems before the pager asks for a count.
            return items.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Requests more when a page within the last few is created. The page counts the
            // wallpapers alone: 30 wallpapers in 40 entries, position 36 gives page 30/30 + 1 = 2,
            // size 30. The category comes from the first entry.
            if (items.size() > 5) {
                if (position > items.size() - 5) {
                    if (hasMore) {
                        int loaded = items.size() - Collections.frequency(items, new WPBean());
                        viewModel.loadWallpapers(items.get(0).category, (loaded / 30) + 1, 30);
                    }
                }
            }
            // Empty beans from buildPagedList have no videoUrl and become ad fragments. The
            // position passed to the preview fragment counts ad entries too.
            if (TextUtils.isEmpty(items.get(position).videoUrl)) {
                return new WpAdFragment();
            } else {
                return WpPreviewFragment.newInstance(items.get(position).videoUrl, position);
            }
        }

        public void setItems(List<WPBean> items) {
            this.items = items;
        }
    }

    private boolean isUnlocked(int adScene) {
        // Unlocked ids are stored as one string of bracketed tokens. With "[12][7]", id 7 matches
        // "[7]", and the brackets stop id 1 from matching inside "[12]".
        return SpUtils.getInstance("camera_cache")
                .getString("sp_key_wallpaper_unlock", "")
                .contains(String.format("[%d]", adScene));
    }

    private void saveUnlock(int adScene) {
        String data = SpUtils.getInstance("camera_cache").getString("sp_key_wallpaper_unlock", "");
        // Appends without checking whether the id is already present; a repeated token leaves
        // isUnlocked unchanged. The button refresh then shows the new state on the current page.
        SpUtils.getInstance("camera_cache").putString("sp_key_wallpaper_unlock", data + String.format("[%d]", adScene));
        refreshActionButton();
    }

    public void tryUnlock(int adScene) {
        // Branch order matters: a failed load unlocks at once, a load in progress shows a wait
        // toast, and a ready ad is shown with the id stored first for onRewarded. With none of
        // these, the tap does nothing.
        if (unlockedAd) {
            saveUnlock(adScene);
        } else if (loadingAd) {
            ToastUtils.show("请稍等，正在解锁中...");
        } else if (rewardAd != null) {
            pendingIndex = adScene;
            rewardAd.show(WpPreviewActivity.this);
        }
    }

    public void loadRewardAd() {
        // The loadingAd guard stops a second request while one is in flight.
        if (loadingAd) {
            return;
        }

        loadingAd = true;
        AdScene scene = AdScene.REWARD_VIDEO_FUNC_UNLOCK;
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneDesc(scene.getAdSceneDesc());
        builder.setSceneId(scene.getAdSceneId());
        AdRequest request = builder.build();
        RewardAdLoader.getInstance().load(this, request,
                new AdRewardCallback(request, scene) {
                    @Override
                    public void onAdLoaded(LoadedRewardAd loadedAd, AdEvent adEvent, boolean isLocalCache) {
                        super.onAdLoaded(loadedAd, adEvent, isLocalCache);
                        loadingAd = false;
                        rewardAd = loadedAd;
                    }

                    @Override
                    public void onRewarded(AdEvent adEvent) {
                        super.onRewarded(adEvent);
                        // Unlocks the id that tryUnlock stored before the ad was shown.
                        saveUnlock(pendingIndex);
                    }

                    @Override
                    public void onAdShown(AdEvent adEvent) {
                        super.onAdShown(adEvent);
                    }

                    @Override
                    public void onAdClosed(AdEvent adEvent) {
                        super.onAdClosed(adEvent);
                        // A shown ad is used once. After closing, tryUnlock no longer takes the
                        // show branch, and another ad is loaded for the next locked wallpaper.
                        rewardAd = null;
                        loadRewardAd();
                    }

                    @Override
                    public void onAdFailed(AdError adError, AdEvent adEvent) {
                        super.onAdFailed(adError, adEvent);
                        loadingAd = false;
                        // No reload happens after a failure; unlockedAd lets later taps unlock
                        // without an ad.
                        unlockedAd = true;
                    }
                }
        );
    }
}
