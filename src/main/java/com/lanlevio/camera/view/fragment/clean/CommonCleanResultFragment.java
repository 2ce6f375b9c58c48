/*
 * Created through newInstance, which packs the tool type, description, button text and result ad
 * scene into arguments; initView reads them back to fill the page. The native ad goes into its own
 * frame, which is hidden when there is no scene, when loading fails or when the ad closes. The
 * button finishes the whole activity, not just this fragment.
 */
package com.lanlevio.camera.view.fragment.clean;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.model.event.MainEntryEvent;
import com.lib.common.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import adsdk.core.api.AdError;
import adsdk.core.api.AdRequest;
import adsdk.core.api.RewardAdLoader;
import adsdk.core.api.nativead.NativeAd;
import adsdk.core.api.nativead.NativeAdListener;

/**
 * Result of a cleaner: what was freed, a button that leaves the tool, and the result's native ad.
 * Showing it marks the tool's home grid row as cleaned.
 */
public class CommonCleanResultFragment extends BaseFragment {

    /**
     * newInstance writes each of these keys and initView reads it, so a key must be changed in
     * both places.
     */
    private static final String ARG_FUNC_TYPE = "func_type";
    private static final String ARG_DESC = "desc";
    private static final String ARG_BUTTON = "button";
    private static final String ARG_AD_SCENE = "ad_scene";

    public static CommonCleanResultFragment newInstance(int funcType, CharSequence desc, String button, AdScene adScene) {
        Bundle args = new Bundle();
        args.putInt(ARG_FUNC_TYPE, funcType);
        args.putCharSequence(ARG_DESC, desc);
        args.putString(ARG_BUTTON, button);
        // Only the scene's description is stored, and the scene is rebuilt from it with
        // AdScene.createAdScene. A null scene is stored as null.
        args.putString(ARG_AD_SCENE, adScene != null ? adScene.getAdSceneDesc() : null);
        CommonCleanResultFragment fragment = new CommonCleanResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_clean_result;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_result_desc)).setText(args.getCharSequence(ARG_DESC));
        TextView button = view.findViewById(R.id.tv_result_btn);
        button.setText(args.getString(ARG_BUTTON));
        button.setOnClickListener(v -> requireActivity().finish());
        // Posted each time the view is created, so a recreated view posts again.
        EventBus.getDefault().post(new MainEntryEvent(args.getInt(ARG_FUNC_TYPE), 0L, true));
        loadNativeAd((FrameLayout) view.findViewById(R.id.fl_result_ad), AdScene.createAdScene(args.getString(ARG_AD_SCENE)));
    }

    private void loadNativeAd(final FrameLayout container, AdScene adScene) {
        // With no scene, the ad frame is hidden and no request is made.
        if (adScene == null) {
            container.setVisibility(View.GONE);
            return;
        }
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setAdSceneId(adScene.getAdSceneId());
        builder.setAdSceneDesc(adScene.getAdSceneDesc());
        RewardAdLoader.getInstance().loadNativeAd(requireActivity(), builder.build(), new NativeAdListener() {
            @Override
            public void onAdFailed(AdError errorCode) {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(NativeAd nativeAd, View adView) {
                // Old views are removed first, so a repeated load leaves a single ad view in the
                // frame.
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdShown(View adView) {
            }

            @Override
            public void onAdClosed() {
                container.setVisibility(View.GONE);
            }
        });
    }
}
