/*
 * Video tab that, on lazy load, adds a VideoPreviewFragment into its fl_video frame through the
 * child fragment manager.
 */
package com.lanlevio.camera.view.fragment.main;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lanlevio.camera.R;

public class VideoMainFragment extends MainBaseFragment {

    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_video;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The transaction is made on the main thread, once the tab's frame is attached.
        mFlVideo.post(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // commitAllowingStateLoss lets the commit run even after state has been saved; the
                // addition is then not restored with that state.
                transaction.add(R.id.fl_video, new VideoPreviewFragment().build(requireActivity()))
                        .commitAllowingStateLoss();
            }
        });
    }
}
