/*
 * Gates a camera function behind a rewarded video ad. initView starts loading the ad at once, and
 * three flags record the ad state and whether the user has tapped. A tap sets clickPending and
 * calls tryUnlock, which opens the function, shows a wait toast or shows the ad depending on those
 * flags. The ad callbacks call tryUnlock again when a pending tap is waiting. Closing the ad or a
 * failed load leads to jumpToFunction, which opens the matting list or the camera and dismisses
 * the dialog.
 */
package com.lanlevio.camera.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.core.ad.AdRewardCallback;
import com.lanlevio.camera.view.activity.camera.NewCameraActivity;
import com.lanlevio.camera.view.activity.matting.MattingListActivity;
import com.lib.common.base.BaseDialogFragment;
import com.lib.common.utils.SpUtils;
import com.lib.common.utils.ToastUtils;
import com.lib.common.utils.ClickUtils;
import com.lib.common.utils.DensityUtils;
import com.to.base.ui.widget.SafeLottieAnimationView;

import adsdk.core.api.AdError;
import adsdk.core.api.AdEvent;
import adsdk.core.api.AdRequest;
import adsdk.core.api.RewardAdLoader;
import adsdk.core.api.reward.LoadedRewardAd;

public class UnlockCameraFuncDialogFragment extends BaseDialogFragment {
    @BindView(R.id.mImgIv)
    ImageView mImgIv;
    @BindView(R.id.mAgeingLottie)
    SafeLottieAnimationView mAgeingLottie;
    /**
     * Read from arguments in initView; value 301 routes to the matting list and 102 shows the
     * lottie view, while any value is passed to the camera.
     */
    private int funcType;
    private LoadedRewardAd rewardAd;
    /**
     * loading is true while a request is in flight, clickPending records that the user tapped, and
     * unlocked lets the function open without an ad.
     */
    private boolean loading, clickPending, unlocked;

    /**
     * Clears any previous ad first so tryUnlock cannot show a stale one while the new request
     * runs.
     */
    private void loadRewardAd() {
        rewardAd = null;
        loading = true;
        AdScene adScene = AdScene.REWARD_VIDEO_FUNC_UNLOCK;
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setSceneDesc(adScene.getAdSceneDesc());
        builder.setSceneId(adScene.getAdSceneId());
        AdRequest request = builder.build();
        RewardAdLoader.getInstance().load(activity, request, new AdRewardCallback(request, adScene) {
            @Override
            public void onAdLoaded(LoadedRewardAd loadedAd, AdEvent aria2Ev, boolean reload) {
                super.onAdLoaded(loadedAd, aria2Ev, reload);
                loading = false;
                rewardAd = loadedAd;
                if (clickPending) {
                    tryUnlock();
                }
            }

            @Override
            public void onAdShown(AdEvent aria2Ev) {
                super.onAdShown(aria2Ev);
            }

            @Override
            public void onAdClosed(AdEvent aria2Ev) {
                super.onAdClosed(aria2Ev);
                jumpToFunction(true);
            }

            @Override
            public void onAdFailed(AdError error, AdEvent aria2Ev) {
                super.onAdFailed(error, aria2Ev);
                loading = false;
                // Without an ad the function is opened directly
                unlocked = true;
                // A click made while loading is answered now too.
                if (clickPending) {
                    tryUnlock();
                }
            }
        });
    }

    /**
     * The checks run in order: unlocked wins over everything, a running load only shows a toast,
     * and a loaded ad is shown; with none of these, nothing happens.
     */
    private void tryUnlock() {
        if (unlocked) {
            jumpToFunction(false);
        } else if (loading) {
            ToastUtils.show("请稍等，正在解锁中...");
        } else if (rewardAd != null) {
            rewardAd.show(activity);
        }
    }

    /**
     * clickPending stays true once set, so later ad callbacks keep acting on this tap.
     */
    @OnClick(R.id.rlyLookAd)
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        clickPending = true;
        tryUnlock();
    }

    @Override
    public int getDialogWidth() {
        return DensityUtils.screenWidth - DensityUtils.dp2px(60.0F);
    }

    /**
     * Both values travel in the arguments, so they are available again in initView.
     */
    public static void show(FragmentManager fm, int funcType, int unLockImgResId) {
        UnlockCameraFuncDialogFragment dialog = new UnlockCameraFuncDialogFragment();
        Bundle args = new Bundle();
        args.putInt("func_type", funcType);
        args.putInt("unlock_img_res_id", unLockImgResId);
        dialog.setArguments(args);
        dialog.showDialog(fm);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        funcType = getArguments().getInt("func_type");
        int unLockImgResId = getArguments().getInt("unlock_img_res_id");
        mImgIv.setImageResource(unLockImgResId);
        if (102 == funcType) {
            mAgeingLottie.setVisibility(View.VISIBLE);
        }
        loadRewardAd();
    }

    /**
     * first is true only after an ad was watched; a failed load passes false and saves nothing.
     */
    private void jumpToFunction(boolean first) {
        if (first) {
            // The key is built per function, for example "sp_key_first_unlock_func_type_102", so
            // each function keeps its own flag.
            SpUtils.getInstance("camera_cache").putBoolean("sp_key_first_unlock_func_type_" + funcType, true);
        }
        if (funcType == 301) {
            MattingListActivity.start(requireActivity());
        } else {
            NewCameraActivity.startCamera(activity, funcType, first);
        }
        dismiss();
    }

    @Override
    protected int getStyleResId() {
        return R.style.CommonDialog;
    }

    @Override
    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unlock_camera_func;
    }
}
