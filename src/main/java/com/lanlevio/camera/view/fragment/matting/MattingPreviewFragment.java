/*
 * Previews one matting item passed in as a Parcelable argument. The background bitmap loads
 * through ImageLoader, and the progress bar hides once it arrives. The model image is loaded on
 * top of it and the use count is shown. Pressing the compare area hides the model image so only
 * the background shows, and sends a stat event; releasing or cancelling the press shows the model
 * again.
 */
package com.lanlevio.camera.view.fragment.matting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.matting.MattingBean;
import com.lanlevio.camera.stat.StatEvent;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lib.common.base.BaseApplication;
import com.lib.common.base.BaseFragment;
import com.lib.common.image.ImageLoader;

public class MattingPreviewFragment extends BaseFragment {

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_bg)
    ImageView mBgIv;
    @BindView(R.id.iv_model)
    ImageView mModelIv;
    @BindView(R.id.effect_compare_lay)
    ViewGroup mEffectCompareLay;
    @BindView(R.id.effect_icon_iv)
    ImageView mEffectIconIv;
    @BindView(R.id.use_num_tv)
    TextView mUseNumTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matting_preview;
    }


    public static MattingPreviewFragment newInstance(MattingBean mattingBean) {
        Bundle args = new Bundle();
        // The same key is read back in onViewCreated; the two must match.
        args.putParcelable("ARGS_MATTING_BEAN", mattingBean);
        MattingPreviewFragment fragment = new MattingPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // The bean is used without a null check, so the fragment must be created through
        // newInstance.
        MattingBean bean = getArguments().getParcelable("ARGS_MATTING_BEAN");
        // With an empty bgUrl no background load starts, and the progress bar stays visible
        // because only the load callback hides it.
        if (!TextUtils.isEmpty(bean.bgUrl)) {
            // The bitmap goes to a callback target rather than straight into the view, so the
            // image appears and the progress bar hides in the same step.
            ImageLoader.getInstance().loadBitmap(requireActivity(), bean.bgUrl, null, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        mBgIv.setImageBitmap(resource);
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            });
        }
        // The model image loads whether or not a background URL is present.
        ImageLoader.getInstance().load(requireActivity(), bean.modelUrl, null, mModelIv);
        mUseNumTv.setText(BaseApplication.getInstance().getString(R.string.matting_use_count, bean.useNum));
        mEffectCompareLay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction is compared unmasked, so secondary-pointer actions match no case and
                // change nothing.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mModelIv.setVisibility(View.INVISIBLE);
                        mEffectIconIv.setImageResource(R.drawable.ic_cutout_preview_look_checked);
                        StatEvent statEvent = StatEvent.create("click_preview_effect");
                        statEvent.addParam("picture_name", bean.name);
                        statEvent.send();
                        break;
                    // Cancel is handled like up, so the model reappears even when a parent takes
                    // over the gesture.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        mModelIv.setVisibility(View.VISIBLE);
                        mEffectIconIv.setImageResource(R.drawable.ic_cutout_preview_look_normal);
                        break;
                }
                // Returning true consumes ACTION_DOWN, which keeps the rest of the gesture,
                // including the up event that restores the model, coming to this listener.
                return true;
            }
        });
    }

}
