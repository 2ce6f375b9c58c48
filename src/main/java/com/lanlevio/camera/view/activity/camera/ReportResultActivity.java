/*
 * Shows a finished report for one camera function. The report result from the intent goes into a
 * CameraViewModel, and its LiveData then drive the screen: a new share URL opens a full-screen
 * preview, a new bitmap puts the blur layer back over the report, and any status change reveals
 * the save/share buttons. Unless the screen was opened with is_from_unlock, the report starts
 * under the blur layer and a reward ad is loaded. Tapping the blur layer shows that ad, and
 * closing it reveals the report. If the load fails, the next tap reveals the report with no ad. A
 * native ad is loaded on every open, and its holder is paused, resumed and destroyed along with
 * the activity.
 */
package com.lanlevio.camera.view.activity.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.camera.BaseReportResult;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.funcconfig.CameraViewModel;
import com.lanlevio.camera.imagehash.BitmapCallbacks;
import com.lanlevio.camera.core.ad.AdRewardCallback;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.view.activity.ad.BaseBackAdActivity;
import com.lanlevio.camera.view.fragment.camera.CameraFuncFragment;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lib.common.image.ImageLoader;
import com.lib.common.utils.TLog;
import com.lib.common.utils.ToastUtils;
import com.lib.common.utils.ClickUtils;
import com.to.base.common.ViewEffectUtils;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;
import adsdk.core.api.AdRequest;
import adsdk.core.api.RewardAdLoader;
import adsdk.core.api.nativead.AdHolder;
import adsdk.core.api.nativead.AdLoadListener;
import adsdk.core.api.reward.LoadedRewardAd;

/**
 * 功能的结果页面
 */
public class ReportResultActivity extends BaseBackAdActivity {

    /**
     * Scene whose id and description tag the native ad request built in loadNativeAd.
     */
    private static final AdScene adScene2 = AdScene.NATIVE_FUNC_RESULT;

    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.commonHeaderView)
    CommonHeaderView mHeaderLayout;
    @BindView(R.id.preview_vs)
    ViewStub mPreviewVs;
    @BindView(R.id.img_blur_iv)
    ImageView mImgBlurIv;
    @BindView(R.id.blur_lay)
    ViewGroup mBlurLay;
    @BindView(R.id.operate_lay)
    ViewGroup mOperateLay;
    @BindView(R.id.get_report_btn_lay)
    ViewGroup mGetReportBtnLay;
    @BindView(R.id.ad_lay)
    ViewGroup mAdLay;

    /**
     * Set only once the native ad loads and null until then, which is why every lifecycle method
     * checks it before pausing, resuming or destroying it.
     */
    @Nullable
    private AdHolder adHolder;
    /**
     * A loaded reward ad that has not been shown yet. It is cleared when a new load starts and
     * again right after it is shown, so each loaded ad is shown at most once and tryLoadRewardAd
     * can fetch another.
     */
    @Nullable
    private LoadedRewardAd rewardAd;

    /**
     * Both stay null until the first showPreview inflates the stub; onBackPressed and hidePreview
     * rely on that null check.
     */
    FrameLayout previewLay;
    ImageView previewImg;

    private int funcType;
    /**
     * When true, the report is shown at once and initViews loads no reward ad.
     */
    private boolean fromUnlock;
    /**
     * True from the start of a reward ad load until it loads or fails. While it is set, unlock
     * taps only show a wait toast and tryLoadRewardAd starts no second load.
     */
    private boolean unlockLoading;
    /**
     * Set only when a reward ad load fails; after that, a tap on the blur layer shows the report
     * directly.
     */
    private boolean unlocked;
    /**
     * If this is set when a reward ad finishes loading, unlockReport runs at once; each new load
     * clears it.
     */
    private boolean unlockPending;

    private CameraViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_result;
    }

    @Nullable
    @Override
    protected View getHeaderView() {
        return mHeaderLayout;
    }

    /**
     * Reads the three extras written by start, builds the view model for the function type and
     * gives it the report before the observers attach. initViews reads viewModel, so it depends on
     * this having run first.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        funcType = getIntent().getIntExtra("func_type", 0);
        fromUnlock = getIntent().getBooleanExtra("is_from_unlock", false);
        viewModel = CameraViewModel.create(this, funcType);
        // A missing extra yields null, which is passed to the view model as is.
        BaseReportResult result = (BaseReportResult) getIntent().getSerializableExtra("report");
        viewModel.setReportResult(result);

        viewModel.shareUrlLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                showPreview(url);
            }
        });

        // 模糊长图
        viewModel.bitmapLiveData.observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                // Each new report bitmap first restores the blur layer and makes sure a reward ad
                // is loaded or loading, and only then shows the image.
                resetLockState();
                mImgBlurIv.setImageBitmap(bitmap);
            }
        });

        // The emitted value is ignored; any emission hides the blur layer and shows the operate
        // buttons.
        viewModel.statusLiveData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                TLog.d("tester", "mShowUnlockLD", "onChanged");
                showOperateLay();
            }
        });
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mHeaderLayout.setTitle(getString(viewModel.getTitleRes()));
        mHeaderLayout.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                onBackAction();
            }
        });
        // Sends the stat event for this function type before the content and ads are set up.
        trackEffect(funcType);
        refreshState();
        loadNativeAd();
        // An open from unlock shows the report directly, so no reward ad is needed.
        if (!fromUnlock) {
            loadRewardAd();
        }
    }

    /**
     * Maps the function type to a stat event name. Types other than the five listed leave the
     * event null, and the isEmpty check then sends nothing.
     */
    private void trackEffect(int funcType) {
        String event = null;
        switch (funcType) {
            case 105:
                event = "show_gender_effect_result";
                break;
            case 101:
                event = "show_young_effect_result";
                break;
            case 102:
                event = "show_old_effect_result";
                break;
            case 103:
                event = "show_foreign_effect_result";
                break;
            case 104:
                event = "show_age_effect_result";
                break;
        }

        if (!TextUtils.isEmpty(event)) {
            StatEvent.create(event).send();
        }
    }

    /**
     * Unlocked path: loads the report without blur and shows it with its fragment and buttons.
     * Locked path: adds the function's fragment when the view model needs a cover, otherwise loads
     * and blurs the images. Either way the locked path ends with the blur layer covering the
     * report.
     */
    private void refreshState() {
        if (fromUnlock) {
            loadReportImages(false);
            showReport();
        } else {
            if (viewModel.needsCover()) {
                showResultFragment();
            } else {
                loadReportImages(true);
            }
            showBlurLayer();
        }
    }

    private void loadNativeAd() {
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneId(adScene2.getAdSceneId());
        builder.setSceneDesc(adScene2.getAdSceneDesc());
        builder.setLayoutId(R.layout.app_ad_layout_native_template);
        AdRequest request = builder.build();
        RewardAdLoader.getInstance().load(this, request, new AdLoadListener() {
            @Override
            public void onAdLoaded(AdHolder adHolderRef, View adView) {
                adHolder = adHolderRef;
                // The null check covers a callback that arrives after unbind has cleared the
                // field. removeAllViews leaves only the newest ad in the container.
                if (mAdLay != null) {
                    mAdLay.removeAllViews();
                    mAdLay.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }

            // A failed, closed or clicked native ad leaves the container unchanged.
            @Override
            public void onAdFailed(AdError adError) {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked(View adView) {
            }
        });
    }

    /**
     * With blur true, both the original camera image and the report image are loaded, and each one
     * that arrives goes through blurPreview. With blur false, only the report is loaded and
     * stored.
     */
    private void loadReportImages(boolean blur) {
        // 加载原图
        if (blur) {
            String originUrl = viewModel.getReportResult().cameraImage.getPath();
            TLog.d("tester", "originUrl", originUrl);
            ImageLoader.getInstance().loadBitmap(ReportResultActivity.this, originUrl, null, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // 应用本地模糊
                    blurPreview(resource);
                }
            });
        }

        // 加载报告
        String reportUrl = viewModel.getImageUrl();
        TLog.d("tester", "reportUrl", reportUrl);
        ImageLoader.getInstance().loadBitmap(ReportResultActivity.this, reportUrl, null, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The report bitmap is stored in the view model on both paths, before the blur
                // check.
                viewModel.setBitmap(resource);
                if (!blur) {
                    return;
                }
                // 应用本地模糊
                blurPreview(resource);
            }
        });
    }

    /**
     * Shows the blur image view at once; the blurred bitmap is set later, when the view model's
     * callback delivers it.
     */
    private void blurPreview(Bitmap resource) {
        mImgBlurIv.setVisibility(View.VISIBLE);
        viewModel.shareBitmap(ReportResultActivity.this, resource, new BitmapCallbacks.BitmapListener() {
            @Override
            public void onBitmap(Bitmap blurBitmap) {
                // 应用本地模糊长图
                mImgBlurIv.setImageBitmap(blurBitmap);
            }
        });
    }

    /**
     * Clears the old ad and sets the loading flags before the request starts, so unlockReport and
     * tryLoadRewardAd see a load in progress for as long as it runs.
     */
    private void loadRewardAd() {
        rewardAd = null;
        unlockLoading = true;
        unlockPending = false;
        AdScene adScene = AdScene.REWARD_VIDEO_FUNC_UNLOCK;
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneDesc(adScene.getAdSceneDesc());
        builder.setSceneId(adScene.getAdSceneId());
        AdRequest request = builder.build();
        RewardAdLoader.getInstance().load(this, request, new AdRewardCallback(request, adScene) {
            @Override
            public void onAdLoaded(LoadedRewardAd adt, AdEvent adEvent, boolean cached) {
                super.onAdLoaded(adt, adEvent, cached);
                unlockLoading = false;
                // The ad is only stored here; it is shown later by unlockReport, on a tap or when
                // unlockPending is set.
                rewardAd = adt;
                if (unlockPending) {
                    unlockReport();
                }
            }

            @Override
            public void onAdShown(AdEvent adEvent) {
                super.onAdShown(adEvent);
            }

            // Any close reveals the report; the shown code makes no reward check here.
            @Override
            public void onAdClosed(AdEvent adEvent) {
                super.onAdClosed(adEvent);
                showReport();
            }

            @Override
            public void onAdFailed(AdError adError, AdEvent adEvent) {
                super.onAdFailed(adError, adEvent);
                // Clearing the loading flag together with setting unlocked makes the next
                // unlockReport take its first branch.
                unlockLoading = false;
                // 如果加载失败，则默认可以直接查看
                unlocked = true;
            }
        });
    }

    /**
     * ClickUtils drops rapid repeat clicks on top of the listeners' own debouncing. The left
     * button saves, the right one shares, and the blur layer tries to unlock.
     */
    @OnClick({R.id.operate_left_btn, R.id.operate_right_btn, R.id.blur_lay})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            //保存图片按钮
            case R.id.operate_left_btn:
                viewModel.saveReport(this);
                break;

            //分享图片按钮
            case R.id.operate_right_btn:
                viewModel.shareReport(this);
                break;

            case R.id.blur_lay:
                unlockReport();
                break;
        }
    }

    private void onBackAction() {
        exitAd();
    }

    /**
     * Checks in order: an unlocked report is shown at once; a load still running gives a wait
     * toast; otherwise a loaded ad is shown and dropped so it cannot be shown twice. If no ad is
     * loaded and none is loading, the tap does nothing.
     */
    private void unlockReport() {
        if (unlocked) {
            showReport();
            return;
        }
        if (unlockLoading) {
            ToastUtils.show("请稍等，正在解锁中...");
            return;
        }
        if (rewardAd != null) {
            rewardAd.show(this);
            rewardAd = null;
        }
    }

    /**
     * An open preview is closed first, and only a back press with the preview hidden goes to the
     * exit-ad path.
     */
    @Override
    public void onBackPressed() {
        if (previewLay != null && previewLay.getVisibility() == View.VISIBLE) {
            hidePreview();
        } else {
            onBackAction();
        }
    }

    /**
     * Releases the native ad and has the view model delete the current image. viewModel is
     * null-checked because it is set only in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adHolder != null) {
            adHolder.destroy();
        }
        if (viewModel != null) {
            viewModel.deleteCurrentImage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adHolder != null) {
            adHolder.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adHolder != null) {
            adHolder.resume();
        }
    }

    /**
     * 开始结果页面
     */
    public static void start(Activity activity, int funcType, BaseReportResult reportResult, boolean fromUnlock) {
        // These extra keys must match the ones initData reads. The report is sent as a
        // Serializable extra.
        Intent intent = new Intent(activity, ReportResultActivity.class);
        intent.putExtra("func_type", funcType);
        intent.putExtra("is_from_unlock", fromUnlock);
        intent.putExtra("report", reportResult);
        activity.startActivity(intent);
    }

    /**
     * The stub is inflated only on the first call. Later calls make the same layout visible again
     * and load the new image into it, and tapping the layout hides it.
     */
    private void showPreview(String imagePath) {
        if (previewLay == null) {
            mPreviewVs.inflate();
            previewLay = findViewById(R.id.preview_lay);
            previewImg = findViewById(R.id.preview_img_iv);
            previewLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePreview();
                }
            });
        }
        previewLay.setVisibility(View.VISIBLE);

        ImageLoader.getInstance().load(this, imagePath, null, previewImg);
    }

    private void hidePreview() {
        if (previewLay != null) {
            previewLay.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the view model's fragment only when the container is empty, so repeated calls from
     * refreshState and showReport, or a recreated activity with a restored fragment, keep the one
     * already present. commitAllowingStateLoss does not throw when the activity's state has
     * already been saved.
     */
    private void showResultFragment() {
        CameraFuncFragment cameraResultFragment = (CameraFuncFragment) getSupportFragmentManager().findFragmentById(R.id.cameraFuncFL);
        if (cameraResultFragment == null) {
            cameraResultFragment = viewModel.getFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.cameraFuncFL, cameraResultFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    // 重置锁屏状态
    private void resetLockState() {
        TLog.d("tester", "resetLockState");
        // Unlike showOperateLay, this also applies ViewEffectUtils to the get-report button
        // container.
        showBlurLayer();

        tryLoadRewardAd();
    }

    /**
     * Starts a load only when none is running and no loaded ad is waiting, so repeated bitmap
     * updates do not send duplicate ad requests.
     */
    private void tryLoadRewardAd() {
        if (unlockLoading) {
            return;
        }

        if (rewardAd != null) {
            return;
        }

        loadRewardAd();
    }

    private void showBlurLayer() {
        ViewEffectUtils.apply(mGetReportBtnLay);
        mBlurLay.setVisibility(View.VISIBLE);
        mOperateLay.setVisibility(View.GONE);
    }

    /**
     * Mirror of showBlurLayer: after either call, only one of the blur layer and the operate
     * layout is visible.
     */
    private void showOperateLay() {
        mBlurLay.setVisibility(View.GONE);
        mOperateLay.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the view model's loading flag and posts true to saveLiveData. postValue delivers on the
     * main thread later, so observers get it after the fragment and buttons below are set up.
     */
    private void showReport() {
        TLog.d("tester", "showReport");
        viewModel.setLoading(true);
        viewModel.saveLiveData.postValue(true);

        showResultFragment();
        showOperateLay();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 closes the preview; other results get the base class handling
        // only.
        if (requestCode == 100) {
            hidePreview();
        }
    }
}
