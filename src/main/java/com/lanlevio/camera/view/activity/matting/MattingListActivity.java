/*
 * Shows matting categories as a tab strip above a swipeable pager, with one list fragment per
 * category id. initView gets a view model, and observeTabs subscribes to its tab list before
 * refreshList asks it to load, so the first result reaches the observer. The loading view covers
 * the screen until tabs arrive. It shows an error when the list is null or empty, and its reload
 * action repeats the load. Each non-empty result builds a new pager adapter and runs the tab setup
 * again.
 */
package com.lanlevio.camera.view.activity.matting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.matting.MattingTabItem;
import com.lanlevio.camera.matting.MattingViewModel;
import com.lanlevio.camera.view.fragment.matting.MattingListFragment;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.lanlevio.camera.view.widget.LoadingView;
import com.lanlevio.camera.view.widget.ScrollTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.DensityUtils;
import com.lib.common.utils.StatusBarUtils;

import java.util.List;

public class MattingListActivity extends BaseActivity {

    @BindView(R.id.common_header)
    CommonHeaderView mHeaderView;
    @BindView(R.id.stl_tab)
    ScrollTabLayout<MattingTabItem> mScrollTabLayout;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.no_internet_view)
    LoadingView mLoadingView;

    private TabPagerAdapter pagerAdapter;
    private MattingViewModel viewModel;

    /**
     * Launches the screen with no extras; all content comes from the view model.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MattingListActivity.class));
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets a transparent status bar with dark icons, then pads the header so it sits below the
        // bar.
        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.fitStatusBar(this, mHeaderView);
        // Scoped to this activity, so the model and its LiveData survive configuration changes.
        viewModel = new ViewModelProvider(this).get(MattingViewModel.class);
        initHeader();
        initContent();
    }

    private void initHeader() {
        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
            }
        });
    }

    private void initContent() {
        // Loading is shown before observing, so it stays visible until the observer either hides
        // it or switches to the error state.
        mLoadingView.showLoading();
        observeTabs();
        refreshList();
        mLoadingView.setOnReloadListener(new LoadingView.ReloadListener() {
            @Override
            public void onReload() {
                refreshList();
            }
        });
    }

    private void observeTabs() {
        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
        viewModel.tabItems.observe(this, new androidx.lifecycle.Observer<List<MattingTabItem>>() {
            @Override
            public void onChanged(List<MattingTabItem> mattingTabItems) {
                if (mattingTabItems == null || mattingTabItems.size() == 0) {
                    mLoadingView.showError();
                    return;
                }
                mLoadingView.hideAll();
                // A new adapter is built for each update, so its fragment cache starts empty and
                // no page from an old tab list is reused.
                pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mattingTabItems);
                int padding = DensityUtils.dp2px(15.0F);
                mScrollTabLayout.setup(mVpContent, mattingTabItems, padding,
                        new MattingTabViewFactory(MattingListActivity.this));
                mVpContent.setAdapter(pagerAdapter);
            }
        });
    }

    private void refreshList() {
        // The result comes back through tabItems, not as a return value.
        viewModel.loadTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matting_list;
    }

    /**
     * Pages map one to one onto tab items by position.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {

        private List<MattingTabItem> tabItems;
        private SparseArray<Fragment> fragmentCache;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<MattingTabItem> tabItems) {
            // Flag 1 is the resume-only-current-fragment behavior, so only the visible page
            // reaches the resumed state.
            super(fm, 1);
            this.tabItems = tabItems;
            this.fragmentCache = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return tabItems.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The cache is keyed by position. The adapter returns the same fragment for a position
            // each time it is asked, creating it on first request from that tab's id.
            Fragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                fragment = MattingListFragment.newInstance(tabItems.get(position).id);
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }
    }
}
