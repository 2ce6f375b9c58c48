/*
 * Shows a full-screen pager preview of matting templates, opened at a chosen index, with the
 * category, tab list and template list passed in the intent. Swiping keeps the header title set to
 * the current template's name. Nearing the end of the list asks the view model for the next page,
 * and any new items are appended. The action button is gated by a reward ad: initView starts the
 * ad load, and watching the ad through to the reward sets saveReady. Only then does a tap request
 * storage permission, open the image picker and hand the chosen path to the edit screen; if the ad
 * fails to load, the gate opens without an ad.
 */
package com.lanlevio.camera.view.activity.matting;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.lanlevio.camera.bean.matting.MattingBean;
import com.lanlevio.camera.bean.matting.MattingTabItem;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.matting.MattingViewModel;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.core.ad.AdRewardCallback;
import com.lanlevio.camera.view.fragment.matting.MattingPreviewFragment;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.cgfay.picker.model.MediaData;
import com.cgfay.picker.MediaPicker;
import com.cgfay.picker.MediaPickerBuilder;
import com.cgfay.picker.selector.OnMediaSelector;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.SpUtils;
import com.lib.common.utils.StatusBarUtils;
import com.lib.common.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;
import adsdk.core.api.AdRequest;
import adsdk.core.api.RewardAdLoader;
import adsdk.core.api.reward.LoadedRewardAd;
import io.reactivex.functions.Consumer;

public class MattingPreviewActivity extends BaseActivity {

    @BindView(R.id.common_header)
    CommonHeaderView mHeaderView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.fl_finger)
    ViewGroup mFingerGuideLay;
    @BindView(R.id.finger_animation_view)
    LottieAnimationView mLottieAnimationView;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.ll_action)
    LinearLayout mLlAction;

    /**
     * Index of the page on screen; also passed to the edit screen.
     */
    private int currentPosition;
    private ArrayList<MattingTabItem> tabItems;
    private int categoryId;
    private ArrayList<MattingBean> beans;
    private PreviewPagerAdapter pagerAdapter;
    private MattingViewModel viewModel;
    /**
     * Stays true until a page load returns nothing new; getItem stops paging once it is false.
     */
    private boolean hasMore = true;
    /**
     * Set only by markSaveReady; while it is false, the action button goes through the ad path.
     */
    private boolean saveReady;

    /**
     * 是否正在解锁
     */
    private boolean isUnlocking = false;
    /**
     * 是否已解锁
     */
    private boolean unlocked = false;
    /**
     * The loaded ad, ready to show; null before loading finishes and after the ad is closed.
     */
    private LoadedRewardAd rewardAd;
    /**
     * Set when the ad is clicked, so the save starts once the user returns to this activity.
     */
    private boolean saveOnResume;

    /**
     * index must fall within beans, because initView opens the pager at it and updateTitle reads
     * beans at that position.
     */
    public static void start(Activity context, ArrayList<MattingTabItem> tabItems, int categoryId, ArrayList<MattingBean> beans, int index) {
        Intent intent = new Intent(context, MattingPreviewActivity.class);
        intent.putParcelableArrayListExtra("INTENT_KEY_TAB_LIST", tabItems);
        intent.putExtra("INTENT_KEY_CATEGORY_ID", categoryId);
        intent.putParcelableArrayListExtra("INTENT_KEY_LIST", beans);
        intent.putExtra("INTENT_KEY_LIST_INDEX", index);
        context.startActivity(intent);
        // Replaces the default transition with a zoom animation; this call must follow
        // startActivity.
        context.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.fitStatusBar(this, mHeaderView);
        // A missing extra falls back to 0 for both ints; the lists have no default and are used as
        // given.
        categoryId = getIntent().getIntExtra("INTENT_KEY_CATEGORY_ID", 0);
        tabItems = getIntent().getParcelableArrayListExtra("INTENT_KEY_TAB_LIST");
        beans = getIntent().getParcelableArrayListExtra("INTENT_KEY_LIST");
        currentPosition = getIntent().getIntExtra("INTENT_KEY_LIST_INDEX", 0);
        viewModel = new ViewModelProvider(this).get(MattingViewModel.class);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
            }
        });
        pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager());
        // The adapter shares the beans list, so appending to it in the observer grows the pager
        // after notifyDataSetChanged.
        pagerAdapter.setBeans(beans);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(currentPosition);
        viewModel.mattingList.observe(this, new Observer<List<MattingBean>>() {
            @Override
            public void onChanged(List<MattingBean> mattingBeans) {
                // An item is added only if the list does not already hold an equal one, so a page
                // returned twice adds nothing. Paging stops for good when a non-empty page adds no
                // new item, or when the page is empty or null.
                if (mattingBeans != null && mattingBeans.size() > 0) {
                    // Shadows the field: true only when this page added at least one bean.
                    boolean hasMore = false;
                    for (MattingBean bean : mattingBeans) {
                        if (!beans.contains(bean)) {
                            beans.add(bean);
                            hasMore = true;
                        }
                    }
                    if (hasMore) {
                        pagerAdapter.notifyDataSetChanged();
                    } else {
                        MattingPreviewActivity.this.hasMore = false;
                    }
                } else {
                    MattingPreviewActivity.this.hasMore = false;
                }
            }
        });
        showFingerGuideIfNeeded();
        // Reads the pager's current item, so this must run after setCurrentItem.
        updateTitle();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts the ad load early so an ad is ready by the first tap.
        requestRewardAd();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showFingerGuideIfNeeded() {
        SpUtils sp = SpUtils.getInstance("camera_cache");
        // The overlay shows until the flag is saved, which happens on the first touch, when the
        // overlay is also hidden.
        if (!sp.getBoolean("SP_KEY_MATTING_FINGER_GUIDE_SHOWED", false)) {
            mFingerGuideLay.setVisibility(View.VISIBLE);
            mLottieAnimationView.playAnimation();
            mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
            mFingerGuideLay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        mFingerGuideLay.setVisibility(View.GONE);
                        sp.putBoolean("SP_KEY_MATTING_FINGER_GUIDE_SHOWED", true);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matting_preview;
    }

    private void saveImage() {
        pickImageAfterPermission();
    }

    private void pickImageAfterPermission() {
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The picker opens only when permission is granted; a denial ends without
                        // any message.
                        if (aBoolean) {
                            MediaPickerBuilder pickerSettings = MediaPicker.from(MattingPreviewActivity.this);
                            pickerSettings.showImage(true);
                            pickerSettings.setMediaSelector(new OnMediaSelector() {
                                @Override
                                public void onMediaSelect(@NonNull Context context, @NonNull List<MediaData> items) {
                                    // An empty selection leaves the preview open. Otherwise only
                                    // the first item's path is used, and this screen closes after
                                    // starting the editor.
                                    if (items.size() <= 0) {
                                        return;
                                    }
                                    String path = items.get(0).getPath();
                                    MattingEditActivity.start(MattingPreviewActivity.this,
                                            tabItems, categoryId, beans, currentPosition, path);
                                    finish();
                                }
                            });
                            pickerSettings.show();
                        }
                    }
                }));
    }

    private void markSaveReady() {
        // Never cleared once set, so later taps skip the ad.
        saveReady = true;
        updateTitle();
    }

    @OnClick(R.id.ll_action)
    public void onAction() {
        // The click is logged with the current header title whichever branch runs, including when
        // only a toast appears.
        if (saveReady) {
            saveImage();
        } else {
            unlockOrShowAd();
        }
        String pictureName = mHeaderView.getTitle().toString();
        StatEvent statEvent = StatEvent.create("click_preview_choose");
        statEvent.addParam("picture_name", pictureName);
        statEvent.send();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset right after the save starts, so a later resume does not open the
        // picker again.
        if (saveOnResume) {
            saveImage();
            saveOnResume = false;
        }
    }

    class PreviewPagerAdapter extends FragmentPagerAdapter {

        private List<MattingBean> beans;

        public PreviewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, 1);
        }

        public void setBeans(List<MattingBean> beans) {
            this.beans = beans;
        }

        @Override
        public int getCount() {
            // The count follows the shared list, so items appended elsewhere appear after a
            // data-set change.
            return beans.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Prefetches when one of the last four pages is built. With 20 beans, positions 16 to
            // 19 trigger it and ask for page 20 / 20 + 1 = 2, with a page size of 20. Lists of 5
            // or fewer beans never page.
            if (beans.size() > 5 && position > beans.size() - 5 && hasMore) {
                viewModel.loadMattingList(categoryId,
                        beans.size() / 20 + 1, 20);
            }
            return MattingPreviewFragment.newInstance(beans.get(position));
        }
    }

    private void updateTitle() {
        // Uses the pager's current item, not currentPosition. A bean with an empty name leaves the
        // previous title in place.
        MattingBean bean = beans.get(mViewPager.getCurrentItem());
        if (!TextUtils.isEmpty(bean.name)) {
            mHeaderView.setTitle(bean.name);
        }
    }

    /**
     * 看广告可以再解锁编辑
     */
    public void requestRewardAd() {
        // isUnlocking also marks a load in progress, so a second call during a load does nothing.
        if (isUnlocking) {
            return;
        }
        isUnlocking = true;
        AdScene adScene = AdScene.REWARD_VIDEO_FUNC_UNLOCK;
        //广告request封装
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        // The scene id and description both come from the unlock reward scene.
        builder.setSceneDesc(adScene.getAdSceneDesc());
        builder.setSceneId(adScene.getAdSceneId());
        AdRequest adRequest = builder.build();

        // Each override calls super before changing this screen's state.
        RewardAdLoader.getInstance().load(this, adRequest, new AdRewardCallback(adRequest, adScene) {

            @Override
            public void onAdLoaded(LoadedRewardAd loadedRewardAd, AdEvent adEvent, boolean isPreLoad) {
                super.onAdLoaded(loadedRewardAd, adEvent, isPreLoad);
                // The load has finished, so taps now show this ad instead of the wait toast.
                isUnlocking = false;
                rewardAd = loadedRewardAd;
            }

            @Override
            public void onRewarded(AdEvent adEvent) {
                super.onRewarded(adEvent);
                markSaveReady();
            }

            @Override
            public void onAdClicked(AdEvent adEvent) {
                super.onAdClicked(adEvent);
                // The save runs on the next onResume.
                saveOnResume = true;
            }

            @Override
            public void onAdClosed(AdEvent adEvent) {
                super.onAdClosed(adEvent);
                rewardAd = null;
                // Closed before the reward: another ad is loaded for the next tap.
                if (!saveReady) {
                    requestRewardAd();
                }
            }

            @Override
            public void onAdFailed(AdError adError, AdEvent adEvent) {
                super.onAdFailed(adError, adEvent);
                // A failed load opens the gate: the next tap goes straight to markSaveReady
                // without an ad.
                isUnlocking = false;
                unlocked = true;
            }
        });
    }

    /**
     * 如果看广告成功则可以编辑
     */
    public void unlockOrShowAd() {
        // The order matters. A failed load comes first, then a pending load shows a wait toast,
        // and only a loaded ad is shown; if none of these holds, the tap does nothing.
        if (unlocked) {
            markSaveReady();
            return;
        }
        if (isUnlocking) {
            ToastUtils.show("请稍等，正在解锁中...");
            return;
        }
        if (rewardAd != null) {
            rewardAd.show(this);
        }
    }
}
