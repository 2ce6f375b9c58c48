/*
 * Runs the short-video clean screen. A looping Lottie animation plays while ShortVideoViewModel
 * loads clean items, and the content appears only after the data has arrived and the animation has
 * finished one loop. The items observer and the animation listener each set a flag and call
 * showContentIfReady, so either may come first. The list fragment, or the empty view when the
 * summed item size is zero, then takes the animation's place. showScanFragment, removeScanFragment
 * and showResult swap fragments as cleaning goes on, and once a result has been shown, finishing
 * the screen also opens a full-screen native ad page.
 */
package com.lanlevio.camera.view.activity.clean;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.lanlevio.camera.R;
import com.lanlevio.camera.logic.ad.AdSceneEvent;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.data.clean.CleanItem;
import com.lanlevio.camera.viewmodel.clean.ShortVideoViewModel;
import com.lanlevio.camera.view.activity.ad.NativeAdWithFullScreenActivity;
import com.lanlevio.camera.view.fragment.clean.CommonCleanResultFragment;
import com.lanlevio.camera.view.fragment.clean.shortvideo.ShortVideoCleanFragment;
import com.lanlevio.camera.view.fragment.clean.shortvideo.ShortVideoListFragment;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.lib.common.listener.AnimationRepeatListener;
import com.lib.common.utils.DurationFormatter;

import org.greenrobot.eventbus.EventBus;

/**
 * 短视频清理详情页
 */
public class ShortVideoCleanActivity extends BaseActivity {


    /**
     * The same scene is posted as an event on entry and handed to the result fragment in
     * showResult.
     */
    private static final AdScene adScene = AdScene.NATIVE_FUNC_RESULT; //广告代码位

    @BindView(R.id.common_header)
    CommonHeaderView mCommonHeaderView; // 顶部bar
    @BindView(R.id.lottie_view)
    LottieAnimationView mLottieAnimationView; // 展示列表的序列帧动画
    @BindView(R.id.empty_view)
    View mEmptyView;
    private ShortVideoCleanFragment listFragment;

    /**
     * Set by the items observer. Together with animationDone it gates showContentIfReady.
     */
    private boolean dataLoaded = false;
    private boolean animationDone = false;
    /**
     * Set by showResult. It makes finish() open the full-screen ad page before closing.
     */
    private boolean resultShown;
    /**
     * True when the summed size of the loaded items is above zero, not merely when the list is
     * non-empty.
     */
    private boolean hasVideos = false;




    /**
     * 发送广告事件
     */
    private void sendAdEvent() {
        EventBus.getDefault().post(new AdSceneEvent(adScene));
    }

    // 数据加载完成且动画至少播放一轮后再展示内容
    private void showContentIfReady() {
        // Both callbacks call this method. Whichever runs first returns here, and the second
        // reveals the content. The animation must be cancelled here because its repeat count is
        // infinite.
        if (dataLoaded && animationDone) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.setVisibility(View.GONE);
            // For example, two items of size 0 leave hasVideos false, so the empty view is shown
            // instead of the list.
            if (hasVideos) {
                showListFragment();
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // The header was made INVISIBLE in initView, which kept its layout space, so showing
            // it now does not shift the content.
            mCommonHeaderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {

        if (resultShown) {
            // Started before super.finish() so the ad page is launched from this still-running
            // activity.
            NativeAdWithFullScreenActivity.start(this);
        }

        super.finish();
    }

    private void showListFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                .add(R.id.fragment_container, ShortVideoListFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_scan_list_layout;
    }


    @Override
    protected View getHeaderView() {
        return mCommonHeaderView;
    }

    // 显示扫描中的进度
    public void showScanFragment() {
        // Stored so that removeScanFragment removes this same instance. removeScanFragment
        // therefore depends on this method having run first.
        listFragment = ShortVideoCleanFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                .add(R.id.scan_fragment_container, listFragment)
                .commitAllowingStateLoss();

    }

    // 隐藏扫描进度
    public void removeScanFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                .remove(listFragment)
                .commitAllowingStateLoss();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ShortVideoCleanActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        StatEvent.create("show_video_clean_detail").send();
        // With an infinite repeat count, the first onAnimationRepeat callback marks one full loop
        // completed.
        mLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        mLottieAnimationView.addAnimatorListener(new AnimationRepeatListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                animationDone = true;
                // The listener removes itself so that later loops do not call showContentIfReady
                // again.
                mLottieAnimationView.removeAnimatorListener(this);
                showContentIfReady();
            }
        });
        mLottieAnimationView.playAnimation();
        //顶部返回按钮
        mCommonHeaderView.setVisibility(View.INVISIBLE);
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
            }
        });


        ShortVideoViewModel viewModel = new ViewModelProvider(this).get(ShortVideoViewModel.class);
        // Sums the item sizes. For example, sizes 120, 0 and 30 total 150, which makes hasVideos
        // true.
        viewModel.items.observe(this, cleanItems -> {
            dataLoaded = true;
            long size = 0;
            for (CleanItem item : cleanItems) {
                size += item.getSize();
            }
            hasVideos = size > 0;
            showContentIfReady();
        });
        // Called after the observer is registered, so the emitted items reach it.
        viewModel.load();

        sendAdEvent();
    }

    public void showResult(long cleanSize) {
        resultShown = true;
        removeScanFragment();


        CharSequence clean;
        // A size of zero or less selects the already-cleaned string. A positive size is formatted
        // into an HTML-styled string.
        if (cleanSize > 0) {
            clean = Html.fromHtml(getString(R.string.function_clean_size, DurationFormatter.format(cleanSize)));
        } else {
            clean = getString(R.string.already_clean_tab);
        }

        String nextFunc = getString(R.string.back);
        // replace swaps out whatever occupies fragment_container, which is the list fragment added
        // by showListFragment.
        CommonCleanResultFragment fragment = CommonCleanResultFragment.newInstance(202, clean, nextFunc, adScene);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }
}
