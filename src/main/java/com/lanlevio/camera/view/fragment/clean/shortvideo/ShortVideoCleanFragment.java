/*
 * Runs a short-video scan through the activity-scoped ShortVideoViewModel. observeData attaches
 * two observers and then calls scan. Each emitted total is cached in totalSize and shown, and each
 * scan state shows its text with the view model's scanTotal. finishWithResult hands the cached
 * total to the host activity, which has to be a ShortVideoCleanActivity because of the cast.
 */
package com.lanlevio.camera.view.fragment.clean.shortvideo;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.data.clean.ShortVideoScanState;
import com.lanlevio.camera.viewmodel.clean.ShortVideoViewModel;
import com.lanlevio.camera.view.activity.clean.ShortVideoCleanActivity;
import com.lanlevio.camera.view.fragment.clean.CommonCleanFragment;

public class ShortVideoCleanFragment extends CommonCleanFragment {

    private ShortVideoViewModel viewModel;

    /**
     * Holds the last total emitted by the view model; it stays 0 if none arrived before
     * finishWithResult.
     */
    private long totalSize;

    /**
     * The arguments bundle is empty; it is set so that getArguments() is non-null.
     */
    public static ShortVideoCleanFragment newInstance() {
        Bundle args = new Bundle();
        ShortVideoCleanFragment fragment = new ShortVideoCleanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void observeData() {
        ViewModelProvider provider = new ViewModelProvider(getActivity());
        viewModel = provider.get(ShortVideoViewModel.class);
        viewModel.totalSize.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long size) {
                totalSize = size;
                showSize(size);
            }
        });

        viewModel.scanState.observe(this, new Observer<ShortVideoScanState>() {
            @Override
            public void onChanged(ShortVideoScanState scanState) {
                String filePath = scanState.text;
                // The count comes from the view model field, not from the emitted state.
                long total = viewModel.scanTotal;
                showSummary(filePath, total);
            }
        });

        viewModel.scan();
    }

    @Override
    public AdScene getVideoAdScene() {
        return AdScene.INTERSTITIAL_VIDEO_IN_APP;
    }

    @Override
    public AdScene getResultAdScene() {
        return AdScene.NATIVE_FUNC_RESULT;
    }

    @Override
    public void finishWithResult() {
        ((ShortVideoCleanActivity) getActivity()).showResult(totalSize);
    }
}
