/*
 * Wallpaper tab that shows categories as scrolling tabs over a pager of per-category list
 * fragments. onViewCreated fits the header, takes the activity-scoped WallpaperCategoryViewModel
 * and starts loading categories. onLazyLoad shows the loading state and attaches the observer,
 * which relies on viewModel already being set by onViewCreated. A non-empty category list hides
 * the loading view and builds a new pager adapter and tab strip. A null or empty list shows the
 * error state, whose reload action asks the view model to load again.
 */
package com.lanlevio.camera.view.fragment.main;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.wallpaper.WallpaperBean;
import com.lanlevio.camera.view.fragment.wallpaper.WpListFragment;
import com.lanlevio.camera.view.widget.LoadingView;
import com.lanlevio.camera.view.widget.MainHeaderView;
import com.lanlevio.camera.view.widget.ScrollTabLayout;
import com.lanlevio.camera.wallpaper.WallpaperCategoryViewModel;
import com.lib.common.utils.DensityUtils;
import com.lib.common.utils.StatusBarUtils;

import java.util.List;

public class WallpaperMainFragment extends MainBaseFragment {
    @BindView(R.id.header_view)
    MainHeaderView mHeaderView;

    @BindView(R.id.scroll_tab_layout)
    ScrollTabLayout<WallpaperBean> mScrollTabLayout;

    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private WallpaperCategoryViewModel viewModel;

    private WallpaperPagerAdapter pagerAdapter;

    private void observeWallpapers() {
        viewModel.getCategories().observe(this, new Observer<List<WallpaperBean>>() {
            @Override
            public void onChanged(List<WallpaperBean> wallpaperTabs) {
                // Each non-empty emission rebuilds the adapter and the tabs from scratch.
                if (wallpaperTabs != null && wallpaperTabs.size() != 0) {
                    mLoadingView.hideAll();
                    pagerAdapter = new WallpaperPagerAdapter(getChildFragmentManager(), wallpaperTabs);
                    // The tab padding is 8 dp, converted to pixels for the current screen density.
                    int padding = DensityUtils.dp2px(8f);
                    mScrollTabLayout.setup(mVpContent, wallpaperTabs, padding, new WallpaperTabViewFactory(WallpaperMainFragment.this));
                    mVpContent.setAdapter(pagerAdapter);
                } else {
                    mLoadingView.showError();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_wallpaper;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Loading is shown before the observer attaches. If categories are already loaded,
        // LiveData delivers the latest list once the fragment is active, and that replaces the
        // loading state.
        mLoadingView.showLoading();
        observeWallpapers();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        StatusBarUtils.fitStatusBar(requireActivity(), mHeaderView);
        viewModel = new ViewModelProvider(requireActivity()).get(WallpaperCategoryViewModel.class);

        viewModel.loadCategories();
        // Reload asks the backend again; the observer set on lazy load shows the answer.
        mLoadingView.setOnReloadListener(new LoadingView.ReloadListener() {
            @Override
            public void onReload() {
                viewModel.loadCategories();
            }
        });
    }

    static class WallpaperPagerAdapter extends FragmentPagerAdapter {
        private List<WallpaperBean> tabs;
        private SparseArray<Fragment> fragments;

        public WallpaperPagerAdapter(@NonNull FragmentManager fm, List<WallpaperBean> tabs) {
            // With this behaviour, only the visible page's fragment is moved to RESUMED; the other
            // pages stay STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabs = tabs;
            fragments = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Caches fragments by position so that repeat calls return the same instance. The
            // cache matches only while the tab order stays the same.
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                // Example: position 2 builds a list fragment for tabs.get(2).categoryId.
                fragment = WpListFragment.newInstance(tabs.get(position).categoryId);
                fragments.put(position, fragment);
            }
            return fragment;
        }
    }
}
