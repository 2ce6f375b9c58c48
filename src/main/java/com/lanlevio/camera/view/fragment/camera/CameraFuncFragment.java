/*
 * Base fragment for camera function screens, which keeps a CameraViewModel for its function type.
 * The constructor stores the int function type in the arguments. onViewCreated reads it back and
 * creates the model for the host activity, so presenter is null before that point and both methods
 * below need it to have run. showReportBitmap shows the model's report bitmap, or, when there is
 * none yet, loads the captured image from its path and shows the bitmap that shareBitmap returns
 * while a progress view stays visible. Subclasses supply the preview view.
 */
package com.lanlevio.camera.view.fragment.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlevio.camera.funcconfig.CameraViewModel;
import com.lanlevio.camera.imagehash.BitmapCallbacks;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lib.common.base.BaseFragment;
import com.lib.common.image.ImageLoader;
import com.lib.common.utils.TLog;

public abstract class CameraFuncFragment<T extends CameraViewModel> extends BaseFragment {

    protected CameraViewModel presenter;

    /**
     * The int is boxed to an Integer and stored under func_type; Bundle.getInt in onViewCreated
     * reads that Integer back.
     */
    public CameraFuncFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("func_type", type);
        setArguments(bundle);
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        int cameraType = getArguments().getInt("func_type");
        presenter = CameraViewModel.create(requireActivity(), cameraType);
    }

    /**
     * This is an unchecked cast, so a T that differs from the object create returned fails with
     * ClassCastException where the caller uses the result.
     */
    public T getPresenter() {
        return (T) presenter;
    }

    protected void showReportBitmap(ImageView imageView, View progress) {
        Bitmap reportBitmap = presenter.getBitmap();
        TLog.d("devtag", "initReportBitmap", "reportBitmap != null", reportBitmap != null);
        if (reportBitmap != null) {
            imageView.setImageBitmap(reportBitmap);
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        } else {
            // No report bitmap yet: load the captured image and show its processed version meanwhile
            String imageUrl = presenter.getReportResult().cameraImage.getPath();
            ImageLoader.getInstance().loadBitmap(requireActivity(), imageUrl, null, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Activity activity = getActivity();
                    // The load callback can arrive after the fragment has left its activity or
                    // while the activity is closing, and in both cases the image is dropped.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    TLog.d("devtag", "initReportBitmap", "setBlurView");
                    presenter.shareBitmap(activity, resource, new BitmapCallbacks.BitmapListener() {
                        @Override
                        public void onBitmap(Bitmap blurBitmap) {
                            // This re-checks getBitmap, so a report bitmap that appeared while the
                            // load was running is not replaced by this one.
                            if (presenter.getBitmap() == null) {
                                imageView.setImageBitmap(blurBitmap);
                            }
                        }
                    });
                }
            });
            // The progress view is made visible as soon as the load starts, and nothing in the
            // callbacks above hides it again.
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
        }
    }

    public abstract View getPreviewView();
}
