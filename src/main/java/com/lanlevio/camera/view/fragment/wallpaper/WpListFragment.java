/*
 * Shows one wallpaper category as a two-column paged grid. initView reads the category from the
 * arguments and gets the activity-scoped view model. It then observes the view model's paged list
 * for that category and pushes each new list into the adapter. Load status arrives over the event
 * bus, which is registered in initView and unregistered in onDestroyView. The loading view's
 * reload button invalidates the current data source.
 */
package com.lanlevio.camera.view.fragment.wallpaper;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.wallpaper.WPBean;
import com.lanlevio.camera.view.widget.LoadingView;
import com.lanlevio.camera.wallpaper.WallpaperCategoryViewModel;
import com.lib.common.base.BaseFragment;
import com.lib.common.event.EventBusHelper;
import com.lib.common.event.EventMessage;

import org.greenrobot.eventbus.Subscribe;

public class WpListFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.load_view)
    LoadingView mLoadingView;

    /**
     * Category id read from the arguments; it is used both to request pages and to filter bus
     * events.
     */
    private int category;
    private WallpaperCategoryViewModel viewModel;
    private WpListAdapter adapter;
    private LiveData<PagedList<WPBean>> pagedListLiveData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wp_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
    }

    @Subscribe
    public void onLoadData(EventMessage<Integer> event) {
        // Events for other categories are ignored. For category 4, code 2 with data 4 shows the
        // error state and code 3 with data 4 hides the loading view. Code 2 with data 7 does
        // nothing.
        if (event.getCode() == 2 && event.getData() == category) {
            mLoadingView.showError();
        } else if (event.getCode() == 3 && event.getData() == category) {
            mLoadingView.hideAll();
        }
    }

    public static WpListFragment newInstance(int category) {
        Bundle args = new Bundle();
        args.putInt("ARGS_CATEGORY", category);

        WpListFragment fragment = new WpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        EventBusHelper.register(this);
        category = getArguments().getInt("ARGS_CATEGORY");
        // Scoped to the activity, so every list fragment in that activity shares one view model.
        viewModel = new ViewModelProvider(requireActivity()).get(WallpaperCategoryViewModel.class);

        mRvContent.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        adapter = new WpListAdapter(requireActivity());
        mRvContent.setAdapter(adapter);

        mLoadingView.showLoading();

        pagedListLiveData = viewModel.getWallpaperPages(category);
        pagedListLiveData.observe(getViewLifecycleOwner(), new Observer<PagedList<WPBean>>() {
            @Override
            public void onChanged(PagedList<WPBean> wpBeans) {
                adapter.submitList(wpBeans);
            }
        });

        mLoadingView.setOnReloadListener(new LoadingView.ReloadListener() {
            @Override
            public void onReload() {
                // Before the first list is submitted there is no data source to invalidate, so a
                // reload does nothing.
                if (adapter.getCurrentList() != null) {
                    adapter.getCurrentList().getDataSource().invalidate();
                }
            }
        });
    }
}
