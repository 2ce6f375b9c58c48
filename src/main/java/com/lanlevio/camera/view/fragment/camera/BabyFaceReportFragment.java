/*
 * Shows the baby-face report image through the base class's showReportBitmap, using the result
 * image view and loading view. It draws once when the view is created and again each time the
 * presenter's refreshLiveData emits, so later report updates are redrawn.
 */
package com.lanlevio.camera.view.fragment.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonLoadingView;

public class BabyFaceReportFragment extends CameraFuncFragment {

    @BindView(R.id.root_lay)
    ViewGroup mRootLay;
    @BindView(R.id.result_img_iv)
    ImageView mResultImgIv;
    @BindView(R.id.progress_bar)
    CommonLoadingView mProgressBar;

    public BabyFaceReportFragment() {
        super(101);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_babyface_report_camera;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        // Refreshes while this fragment's view lives. It also draws once immediately below.
        presenter.refreshLiveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                refreshResult();
            }
        });

        refreshResult();
    }

    @Override
    public View getPreviewView() {
        return mRootLay;
    }

    /**
     * Keeping this in one method makes the first draw and every refresh take the same path.
     */
    private void refreshResult() {
        showReportBitmap(mResultImgIv, mProgressBar);
    }
}
