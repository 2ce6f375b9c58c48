/*
 * Runs the junk-file scan screen: a looping Lottie animation plays while CleanResultViewModel
 * scans. The list or an empty view replaces the animation only once both the first data and one
 * full animation cycle have arrived. The files observer sets dataLoaded and the animator listener
 * sets animationFinished, each independently, and both call updateCleanState, which acts only when
 * both flags are true. Size and summary texts are updated separately as the view model emits them.
 * The clean button lays CleanResultFragment over the body, and the header with its back icon stays
 * hidden until the scan view is dismissed.
 */
package com.lanlevio.camera.view.activity.clean;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.lanlevio.camera.R;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.logic.ad.AdSceneEvent;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.data.clean.CleanResultFile;
import com.lanlevio.camera.data.clean.CleanSummary;
import com.lanlevio.camera.viewmodel.clean.CleanResultViewModel;
import com.lanlevio.camera.view.activity.ad.NativeAdWithFullScreenActivity;
import com.lanlevio.camera.view.adapter.RubbishListAdapter;
import com.lanlevio.camera.view.fragment.clean.rubbish.CleanResultFragment;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.lanlevio.camera.view.widget.SectionDividerDecoration;
import com.lib.common.listener.AnimationRepeatListener;
import com.lib.common.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppRubbishCleanActivity extends BaseActivity {

    private static final AdScene nativeFuncResultScene = AdScene.NATIVE_FUNC_RESULT;

    @BindView(R.id.header_view)
    CommonHeaderView mCommonHeaderView;

    @BindView(R.id.lav_clean_scan)
    LottieAnimationView mLottieAnimationView;

    @BindView(R.id.scan_lay)
    ViewGroup mScanLay;

    @BindView(R.id.tv_rubbish_detail)
    TextView mTvRubbishDetail;

    @BindView(R.id.tv_rubbish_size)
    TextView mTvRubbishSize;

    @BindView(R.id.empty_view)
    View mEmptyView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    CleanResultViewModel viewModel;
    private RubbishListAdapter adapter;

    private boolean dataLoaded = false;
    private boolean animationFinished = false;
    /**
     * Whether the latest files emission held at least one item; a null list counts as empty.
     */
    private boolean hasItems = false;
    private boolean shouldShowAd;

    private void postNativeAdEvent() {
        EventBus.getDefault().post(new AdSceneEvent(nativeFuncResultScene));
    }

    private void updateCleanState() {
        List<CleanResultFile> data = viewModel.getFiles();
        // Example: if data arrives first, dataLoaded is set and this returns; the first animation
        // repeat then sets animationFinished and the screen switches. The reverse order gives the
        // same result.
        if (dataLoaded && animationFinished) {
            // The loop was set to repeat without end, so it is cancelled here.
            mLottieAnimationView.cancelAnimation();
            mScanLay.setVisibility(View.GONE);
            if (hasItems) {
                showRubbishList(data);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // The header was hidden in onInit, so its back icon appears only now.
            mCommonHeaderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rubbish_clean;
    }

    @Override
    public void finish() {
        if (shouldShowAd) {
            NativeAdWithFullScreenActivity.start(this);
        }
        super.finish();
    }

    @OnClick(R.id.clean_btn)
    public void onClean() {
        // CleanResultFragment is added, not replaced, into fl_body on top of the list, with a
        // fade.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .add(R.id.fl_body, CleanResultFragment.newInstance(false)).commitAllowingStateLoss();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View getHeaderView() {
        return mCommonHeaderView;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AppRubbishCleanActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        StatEvent.create("show_file_clean_detail").send();
        // Scoped to this activity through ViewModelProvider, so the view model outlives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(CleanResultViewModel.class);
        viewModel.files.observe(this, new Observer<List<CleanResultFile>>() {
            @Override
            public void onChanged(List<CleanResultFile> list) {
                dataLoaded = true;
                // A null or empty list leads updateCleanState to the empty view instead of the
                // list.
                hasItems = list != null && !list.isEmpty();
                updateCleanState();
            }
        });

        viewModel.sizeText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (mTvRubbishSize != null) {
                    mTvRubbishSize.setVisibility(View.VISIBLE);
                    mTvRubbishSize.setText(s);
                }
            }
        });
        viewModel.summary.observe(this, new Observer<CleanSummary>() {
            @Override
            public void onChanged(CleanSummary cleanSummary) {
                mTvRubbishDetail.setVisibility(View.VISIBLE);
                mTvRubbishDetail.setText(getString(R.string.junk_file_detail, cleanSummary.getDetailText()));
            }
        });
        // Repeats without end; the first repeat stands for one completed scan cycle.
        mLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        mLottieAnimationView.addAnimatorListener(new AnimationRepeatListener(){
            @Override
            public void onAnimationRepeat(Animator animation) {
                // The listener removes itself, so only the first repeat counts; later cycles keep
                // playing until updateCleanState cancels them.
                animationFinished = true;
                mLottieAnimationView.removeAnimatorListener(this);
                updateCleanState();
            }
        });
        mLottieAnimationView.playAnimation();
        // INVISIBLE rather than GONE, so the header keeps its space in the layout while scanning.
        mCommonHeaderView.setVisibility(View.INVISIBLE);
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, notifyDataSetChanged redraws the list without change animations.
        mRecyclerView.setItemAnimator(null);
        // The scan starts only after the observers are registered and the animation is running.
        viewModel.startScan();
        postNativeAdEvent();
    }

    private void showRubbishList(List<CleanResultFile> data) {
        // The first call builds the section divider and the adapter from this list. Later calls
        // only notify the adapter, which keeps the list it was built with. A null RecyclerView
        // with no adapter skips both.
        if (adapter == null && mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new SectionDividerDecoration(data));
            adapter = new RubbishListAdapter(this, data);
            mRecyclerView.setAdapter(adapter);
        } else if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.empty_view)
    public void onClickEmpty() {
    }
}
