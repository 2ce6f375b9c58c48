/*
 * Shows one category's matting items in a two-column grid through MattingGridAdapter, fed by paged
 * LiveData from the activity-scoped MattingViewModel. The loading view starts in its loading
 * state. It changes only through EventBus messages carrying this category: code 4 shows the error
 * state and code 5 hides it. Reload invalidates the current data source so paging loads again.
 * EventBus registration lasts from onViewCreated to onDestroyView.
 */
package com.lanlevio.camera.view.fragment.matting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.matting.MattingBean;
import com.lanlevio.camera.matting.MattingViewModel;
import com.lanlevio.camera.view.widget.LoadingView;
import com.lib.common.base.BaseFragment;
import com.lib.common.event.EventBusHelper;
import com.lib.common.event.EventMessage;

import org.greenrobot.eventbus.Subscribe;

/**
 * 抠图 抠图背景列表fragment
 */
public class MattingListFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;


    private MattingViewModel viewModel;
    private int category;
    private MattingGridAdapter adapter;
    private LiveData<PagedList<MattingBean>> mattingList;

    public static MattingListFragment newInstance(int category) {
        Bundle args = new Bundle();
        // The same key is read back in onViewCreated; the two must match.
        args.putInt("ARGS_CATEGORY", category);
        MattingListFragment fragment = new MattingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matting_list;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBusHelper.register(this);
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        category = getArguments().getInt("ARGS_CATEGORY");
        viewModel = new ViewModelProvider(requireActivity()).get(MattingViewModel.class);
        mRvContent.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        adapter = new MattingGridAdapter(requireActivity(), category);
        mRvContent.setAdapter(adapter);
        mLoadingView.showLoading();
        mattingList = viewModel.getMattingPages(category);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        mattingList.observe(getViewLifecycleOwner(), mattingBeans -> adapter.submitList(mattingBeans));
        mLoadingView.setOnReloadListener(new LoadingView.ReloadListener() {
            @Override
            public void onReload() {
                // Before the first list is submitted getCurrentList is null and reload does
                // nothing.
                if (adapter.getCurrentList() != null) {
                    adapter.getCurrentList().getDataSource().invalidate();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
    }

    @Subscribe
    public void onLoadData(EventMessage<Integer> event) {
        // Only messages whose data equals this fragment's category change its loading view; codes
        // other than 4 and 5 are ignored.
        if (event.getData() == category) {
            if (event.getCode() == 4) {
                mLoadingView.showError();

            } else if (event.getCode() == 5) {
                mLoadingView.hideAll();
            }
        }
    }

}
