/*
 * Shows the list of scan results and, when it is dismissed, slides the visible rows off to the
 * left one after another, then reports how many items were checked through an activity-scoped
 * AccelerateViewModel. initData sets up the RecyclerView and adapter, observes scanResult to
 * replace the list and title, and posts startPulseAnimation to run once the list is laid out. In
 * auto mode the button pulses and then starts the same exit animation that a button click starts,
 * and isExiting stops a second exit from starting. newInstance stores the mode flag, which
 * initView reads back, and onDestroy posts AccelerateFinishedEvent only in manual mode.
 */
package com.lanlevio.camera.view.fragment.clean.acc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lanlevio.camera.common.event.AccelerateFinishedEvent;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.data.bean.ScanItem;
import com.lanlevio.camera.viewmodel.clean.AccelerateViewModel;
import com.lanlevio.camera.view.adapter.AccelerateResultAdapter;
import com.lib.common.base.BaseFragment;
import com.lib.common.base.listener.ItemCheckListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives row check toggles from the adapter through onItemChecked.
 */
public class AccelerateScanResultFragment extends BaseFragment implements ItemCheckListener<ScanItem> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.acc_btn)
    TextView mAccBtn;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private LinearLayoutManager layoutManager;
    private AccelerateResultAdapter adapter;
    private AccelerateViewModel viewModel;
    /**
     * Starts as an empty list so the adapter has a list before any scan result arrives; the
     * scanResult observer later replaces this reference.
     */
    private List<ScanItem> items = new ArrayList<>();
    //是否一键加速
    private boolean isAuto;
    /**
     * Set once an exit animation starts and never cleared here, so the click handler and the pulse
     * both become no-ops afterwards.
     */
    private boolean isExiting;

    @OnClick(R.id.acc_btn)
    public void onClick(View view) {
        if (isExiting) {
            return;
        }
        StatEvent.create("click_phone_speed_detail_btn").send();
        playExitAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // In auto mode no finished event is posted from here.
        if (!isAuto) {
            EventBus.getDefault().post(new AccelerateFinishedEvent());
        }
    }

    private void startPulseAnimation() {
        if (!isAuto || isExiting) {
            //如果不是自动处理(一键加速)，那么不用做任何动画处理
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        // Each axis goes 1.0 to 0.7 and back to 1.0, so the button shrinks and springs back; with
        // the 1200 ms delay and 400 ms duration the exit starts about 1600 ms after this call.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mAccBtn, "scaleX", 1.0f, 0.7f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mAccBtn, "scaleY", 1.0f, 0.7f, 1.0f);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playExitAnimation();
            }
        });

        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setStartDelay(1200);
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    private void playExitAnimation() {
        // The layout manager is only created in initData; before that the method returns without
        // setting isExiting.
        if (layoutManager == null) {
            return;
        }
        isExiting = true;
        long startDelay = 0;
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();

        // Only attached children are animated, and null entries are skipped; each row waits 50 ms
        // longer than the one before, so with 4 children the last starts at 150 ms and ends at 400
        // ms.
        for (int pos = 0; pos <= items.size(); pos++) {
            View child = layoutManager.getChildAt(pos);
            if (child != null) {
                // Moving from 0 to minus the list width takes each row fully off the left edge.
                ObjectAnimator exitAnim = ObjectAnimator.ofFloat(child, View.TRANSLATION_X,
                        0, -layoutManager.getWidth());
                exitAnim.setDuration(250);
                exitAnim.setStartDelay(startDelay);
                startDelay += 50;
                animators.add(exitAnim);
            }
        }
        animatorSet.playTogether(animators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The count is taken before the list is cleared, because countSelected reads the
                // same list.
                int choices = countSelected();
                items.clear();
                adapter.notifyDataSetChanged();

                // postValue hands the checked count to accelerateFinished observers on the main
                // thread.
                viewModel.accelerateFinished.postValue(choices);
            }
        });
        animatorSet.start();
    }

    private int countSelected() {
        // A null or empty list counts as zero checked items.
        if (items == null || items.isEmpty()) {
            return 0;
        }

        int choices = 0;
        for (ScanItem item : items) {
            if (item.checked) {
                choices++;
            }
        }
        return choices;
    }

    @Override
    public void initData() {
        super.initData();
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new AccelerateResultAdapter(getContext(), R.layout.item_accelerate_result, items, true);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);

        // Scoped to the activity, so this instance is shared with any other fragment of the same
        // activity that asks for it.
        viewModel = ViewModelProviders.of(requireActivity()).get(AccelerateViewModel.class);
        viewModel.scanResult.observe(this, d -> {
            mTvTitle.setText(Html.fromHtml(getString(R.string.accelerate_tip, d.size())));
            // Reassigning items makes countSelected and the exit loop read the delivered scan
            // result rather than the initial empty list.
            items = d;
            adapter.setData(d);
        });

        // Posting to the RecyclerView delays the pulse until its rows are attached, so the exit
        // loop has children to animate.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                startPulseAnimation();
            }
        });
    }

    /**
     * The flag is stored under IS_AUTO and read back in initView.
     */
    public static AccelerateScanResultFragment newInstance(boolean autoBtn) {
        AccelerateScanResultFragment fragment = new AccelerateScanResultFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_AUTO", autoBtn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        isAuto = getArguments().getBoolean("IS_AUTO");
    }

    @Override
    public void onItemChecked(int pos, ScanItem scanItem) {
        // Flips the item's checked state, then redraws only that row.
        scanItem.setChecked(!scanItem.checked);
        adapter.notifyItemChanged(pos);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accelerate_scan_result;
    }
}
