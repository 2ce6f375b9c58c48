/*
 * The deleting step of the similar photo cleaner, built on the shared cleaning flow. It uses the
 * activity's SimilarPicViewModel, starts its delete, and mirrors deletedSize and deletingPath into
 * the size and summary text. The last deleted size it received is what the activity's result gets
 * when the flow finishes.
 */
package com.lanlevio.camera.view.fragment.clean.picture;

import androidx.lifecycle.ViewModelProvider;

import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.view.activity.clean.SimilarPicCleanActivity;
import com.lanlevio.camera.view.fragment.clean.CommonCleanFragment;
import com.lanlevio.camera.viewmodel.clean.SimilarPicViewModel;

/**
 * Deleting step of the similar photo clean: deletes the selected photos with progress, then hands
 * the freed size to the activity's result.
 */
public class SimilarPicScanFragment extends CommonCleanFragment {

    private SimilarPicViewModel viewModel;
    private long deletedSize;

    public static SimilarPicScanFragment newInstance() {
        return new SimilarPicScanFragment();
    }

    @Override
    public void observeData() {
        // Scoped to the activity, so this fragment works on the same view model instance as the
        // activity's other screens.
        viewModel = new ViewModelProvider(requireActivity()).get(SimilarPicViewModel.class);
        viewModel.deletedSize.observe(this, size -> {
            // Kept because finishWithResult can run after the last update. If no update came, the
            // result gets 0.
            deletedSize = size;
            showSize(size);
        });
        // Each path being deleted is shown with the total, read from the view model when that path
        // arrives.
        viewModel.deletingPath.observe(this, path -> showSummary(path, viewModel.deleteTotal));
        viewModel.delete();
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
        ((SimilarPicCleanActivity) requireActivity()).showResult(deletedSize);
    }
}
