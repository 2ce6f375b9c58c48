/*
 * Runs the similar-picture scan screen. SimilarPicViewModel scans while progress text and the
 * current file path update, and a Lottie animation plays. Once photo groups arrive and the
 * animation has reached its first repeat, the scan layout is hidden and either the detail fragment
 * or the empty view appears. A delete request from the view model adds the scan fragment, and
 * showResult removes the detail and scan fragments and shows a result fragment. finish() stops a
 * running scan instead of closing, and after a result it also opens a full-screen native ad page.
 */
package com.lanlevio.camera.view.activity.clean;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.camera.R;
import com.lanlevio.camera.logic.ad.AdSceneEvent;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.viewmodel.clean.SimilarPicViewModel;
import com.lanlevio.camera.view.activity.ad.NativeAdWithFullScreenActivity;
import com.lanlevio.camera.view.fragment.clean.CommonCleanResultFragment;
import com.lanlevio.camera.view.fragment.clean.picture.SimilarPicDetailFragment;
import com.lanlevio.camera.view.fragment.clean.picture.SimilarPicScanFragment;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.lib.common.listener.AnimationRepeatListener;
import com.lib.common.utils.DurationFormatter;
import com.lib.common.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 相似图片清理页
 */
public class SimilarPicCleanActivity extends BaseActivity {

    private static final AdScene adScene = AdScene.NATIVE_FUNC_RESULT; //广告代码位

    @BindView(R.id.common_header)
    CommonHeaderView mCommonHeaderView; // 顶部bar
    @BindView(R.id.photo_progress_tv)
    TextView mProgressTv;
    @BindView(R.id.photo_file_path_tv)
    TextView mFilePathTv; // 扫描的图片路径
    @BindView(R.id.photo_scan_lay)
    ViewGroup mScanLay; // 展示扫描进度的布局
    @BindView(R.id.lottie_view)
    LottieAnimationView mLottieAnimationView; // 展示列表的序列帧动画
    @BindView(R.id.empty_view)
    View mEmptyView;

    /**
     * Kept in a field because cancelScan and the progress observer read it after initView returns.
     */
    private SimilarPicViewModel viewModel;

    /**
     * Both fragment fields are stored so that the remove methods remove the same instances that
     * were added.
     */
    private SimilarPicScanFragment scanFragment;
    private SimilarPicDetailFragment detailFragment;

    private boolean dataLoaded = false;
    private boolean animationDone = false;
    private boolean resultShown;
    private boolean hasPictures = false;

    /**
     * 取消扫描
     *
     * @return 若取消返回true，否则返回false
     */
    private boolean cancelScan() {
        // Returns true only when a scan was running and was told to stop. finish() uses this
        // result to keep the page open.
        if (viewModel.scanning) {
            viewModel.stop();
            return true;
        }
        return false;
    }

    /**
     * 发送广告事件
     */
    private void sendAdEvent() {
        EventBus.getDefault().post(new AdSceneEvent(adScene));
    }

    /**
     * 数据加载完成且动画至少播放一轮后再展示内容
     */
    private void showContentIfReady() {
        // Runs from both the groups observer and the animation listener, and acts only once both
        // flags are set.
        if (dataLoaded && animationDone) {
            mLottieAnimationView.cancelAnimation();
            mScanLay.setVisibility(View.GONE);
            if (hasPictures) {
                showDetailFragment();
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 展示检查之后的图片内容
     */
    private void showDetailFragment() {
        detailFragment = new SimilarPicDetailFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                .add(R.id.fragment_container, detailFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void finish() {

        // 扫描中则先取消扫描，不关闭页面
        if (cancelScan()) {
            return;
        }

        // Reached only when no scan was running, so the ad page opens only on a real close after a
        // result.
        if (resultShown) {
            NativeAdWithFullScreenActivity.start(this);
        }

        super.finish();
    }

    /**
     * 点击取消扫描
     */
    @OnClick({R.id.photo_cancel_iv})
    public void onClick(View view) {
        // A quick repeat tap on the cancel icon is dropped here.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The return value is ignored, so tapping cancel stops the scan but never closes the page,
        // unlike finish().
        cancelScan();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    /**
     * 关闭图片详情页
     */
    public void removeDetailFragment() {
        // Removes the instance stored by showDetailFragment, so that method must have run first.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                .remove(detailFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clean_photo;
    }


    @Override
    protected View getHeaderView() {
        return mCommonHeaderView;
    }

    // 显示扫描中的进度
    public void showScanFragment() {
        scanFragment = SimilarPicScanFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                .add(R.id.scan_fragment_container, scanFragment)
                .commitAllowingStateLoss();

    }

    // 隐藏扫描进度
    public void removeScanFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                .remove(scanFragment)
                .commitAllowingStateLoss();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SimilarPicCleanActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        StatEvent.create("show_photo_clean_detail").send();

        // This listener marks the animation done at its first repeat and then detaches itself, so
        // later loops do not trigger showContentIfReady again.
        mLottieAnimationView.addAnimatorListener(new AnimationRepeatListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                animationDone = true;
                mLottieAnimationView.removeAnimatorListener(this);
                showContentIfReady();
            }
        });
        mLottieAnimationView.playAnimation();

        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
            }
        });

        viewModel = new ViewModelProvider(this).get(SimilarPicViewModel.class);
        viewModel.progress.observe(this, scanProgress -> {
            // totalCount is read from the view model at each update. For example, 40 scanned out
            // of 200 fills both placeholders of photo_progress.
            mProgressTv.setText(getString(R.string.photo_progress, scanProgress.scanned, viewModel.totalCount));
            mFilePathTv.setText(scanProgress.filePath);
        });
        viewModel.groups.observe(this, photoGroups -> {
            dataLoaded = true;
            // A null or empty group list counts as no pictures, which leads to the empty view.
            hasPictures = photoGroups != null && !photoGroups.isEmpty();
            showContentIfReady();
        });
        // The emitted value is ignored. Every emission adds a new scan fragment and overwrites the
        // stored reference.
        viewModel.deleteRequest.observe(this, o -> showScanFragment());
        // The scan starts only after all three observers are registered.
        viewModel.startScan();

        sendAdEvent();
    }

    public void showResult(long cleanSize) {
        resultShown = true;
        // Both removals use the stored instances, so showDetailFragment and showScanFragment must
        // have run before this.
        removeDetailFragment();
        removeScanFragment();


        CharSequence clean;
        if (cleanSize > 0) {
            clean = Html.fromHtml(getString(R.string.function_clean_size, DurationFormatter.format(cleanSize)));
        } else {
            clean = getString(R.string.already_clean_tab);
        }

        String nextFunc = getString(R.string.back);
        // The result goes into photo_result_opt_lay, not into the fragment_container used by the
        // detail fragment.
        CommonCleanResultFragment fragment = CommonCleanResultFragment.newInstance(201, clean, nextFunc, adScene);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                .replace(R.id.photo_result_opt_lay, fragment)
                .commitAllowingStateLoss();
    }
}
