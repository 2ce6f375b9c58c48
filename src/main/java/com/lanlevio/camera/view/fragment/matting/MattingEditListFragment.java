/*
 * Shows one category's matting items in a horizontal list through MattingEditAdapter, fed by paged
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.matting.MattingBean;
import com.lanlevio.camera.matting.MattingViewModel;
import com.lanlevio.camera.view.widget.CenterLayoutManager;
import com.lanlevio.camera.view.widget.LoadingView;
import com.lib.common.base.BaseFragment;
import com.lib.common.event.EventBusHelper;
import com.lib.common.event.EventMessage;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择抠图背景fragment
 */
public class MattingEditListFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;


    private MattingViewModel viewModel;
    private int category;
    private MattingEditAdapter adapter;
    private LiveData<PagedList<MattingBean>> mattingList;
    private CenterLayoutManager layoutManager;

    public static MattingEditListFragment newInstance(int category) {
        Bundle args = new Bundle();
        // The same key is read back in onViewCreated; the two must match.
        args.putInt("ARGS_CATEGORY", category);
        MattingEditListFragment fragment = new MattingEditListFragment();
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
        layoutManager = new CenterLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvContent.setLayoutManager(layoutManager);
        adapter = new MattingEditAdapter(requireActivity(), category);
        mRvContent.setAdapter(adapter);
        mLoadingView.showLoading();
        mattingList = viewModel.getMattingPages(category);
        // The observer is tied to the view lifecycle: it stops when the view is destroyed, and a
        // new view adds a new observer.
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
        // Only messages whose data equals this fragment's category change its loading view.
        if (event.getData() == category) {
            // Codes other than 4 and 5 leave the loading view as it is.
            if (event.getCode() == 4) {
                mLoadingView.showError();

            } else if (event.getCode() == 5) {
                mLoadingView.hideAll();
            }
        }
    }

}
