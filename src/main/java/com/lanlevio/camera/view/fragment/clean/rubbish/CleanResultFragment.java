/*
 * Drives a clean-result screen from a CleanResultViewModel shared with the host activity.
 * observeData reads the clean-all flag from the arguments, subscribes to the summary, takes a
 * first size from calculateSize, starts the scan, and then tracks the view model's size each time
 * the file list changes. finishWithResult passes the last resultSize to CommonCleanResultActivity
 * and closes the host activity. Build it with newInstance, because observeData reads
 * getArguments() without a null check.
 */
package com.lanlevio.camera.view.fragment.clean.rubbish;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lanlevio.camera.R;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.data.clean.CleanResultFile;
import com.lanlevio.camera.data.clean.CleanSummary;
import com.lanlevio.camera.viewmodel.clean.CleanResultViewModel;
import com.lanlevio.camera.view.activity.clean.CommonCleanResultActivity;
import com.lanlevio.camera.view.fragment.clean.CommonCleanFragment;

import java.util.List;

public class CleanResultFragment extends CommonCleanFragment {

    /**
     * Starts as true, but observeData always overwrites it from the arguments, and a missing key
     * gives false.
     */
    private boolean cleanAll = true;

    private CleanResultViewModel viewModel;
    private long resultSize;

    @Override
    public void observeData() {
        cleanAll = this.getArguments().getBoolean("args_clean_all", false);
        // Scoping to the activity returns the same view model instance that other fragments of
        // that activity get.
        ViewModelProvider provider = new ViewModelProvider(getActivity());
        viewModel = provider.get(CleanResultViewModel.class);
        viewModel.summary.observe(this, new Observer<CleanSummary>() {
            @Override
            public void onChanged(CleanSummary summary) {
                showSummary(getString(R.string.msg_clean_summary, summary.getSizeText()), viewModel.size);
            }
        });
        // Gives resultSize a value before the scan reports anything; the files observer later
        // replaces it with viewModel.size.
        resultSize = viewModel.calculateSize(cleanAll);
        viewModel.scan(cleanAll);
        viewModel.files.observe(this, new Observer<List<CleanResultFile>>() {
            @Override
            public void onChanged(List<CleanResultFile> cleanResultFiles) {
                // The size comes from the view model, not from the list passed in.
                resultSize = viewModel.size;
                showSize(resultSize);
            }
        });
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
        if (getActivity() != null) {
            // 203 is the same type code that CameraMainFragment maps to the app rubbish clean
            // entry.
            CommonCleanResultActivity.start(getActivity(),
                    203,
                    resultSize, AdScene.NATIVE_FUNC_RESULT.getAdSceneDesc());
            getActivity().finish();
        }
    }

    public static CleanResultFragment newInstance(boolean cleanAll) {
        Bundle args = new Bundle();
        args.putBoolean("args_clean_all", cleanAll);
        CleanResultFragment fragment = new CleanResultFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
