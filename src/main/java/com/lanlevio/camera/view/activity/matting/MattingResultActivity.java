/*
 * Shows one image from a file path under a given title, lets the user share it, and fills an ad
 * slot below it with a native ad. start packs the title and path into the Intent; onCreateContent
 * reads the path, then setupContent reads the title, wires the header and loads the image, and
 * loadAd2 requests the ad. The loaded NativeAd is kept in a field so onPause, onResume and
 * onDestroy can forward the lifecycle to it. The title field is reused as the picture name in the
 * share statistics event. Back presses and the header's left icon both go to exitAd of the base
 * class.
 */
package com.lanlevio.camera.view.activity.matting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.view.activity.ad.BaseBackAdActivity;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.image.ImageLoader;
import com.lib.common.utils.ShareUtils;
import com.lib.common.utils.StatusBarUtils;
import com.lib.common.utils.ClickUtils;
import com.lib.common.utils.ToastUtils;

import adsdk.core.api.AdError;
import adsdk.core.api.AdRequest;
import adsdk.core.api.RewardAdLoader;
import adsdk.core.api.nativead.NativeAd;
import adsdk.core.api.nativead.NativeAdListener;

/**
 * 抠图结果页面，展示抠图图片
 */
public class MattingResultActivity extends BaseBackAdActivity {

    /**
     * Ad scene whose id and description tag the native ad request built in loadAd2.
     */
    private static final AdScene adScene3 = AdScene.NATIVE_FUNC_RESULT;

    private String title;
    private String imagePath;

    @BindView(R.id.header_view)
    CommonHeaderView mHeaderView;

    @BindView(R.id.iv_img)
    ImageView mImgIv;

    @BindView(R.id.ad_lay)
    ViewGroup mAdLay;

    private NativeAd nativeAd;

    /**
     * The extra keys written here must match the ones read in onCreateContent and setupContent; a
     * null title or path is stored and read back as null.
     */
    public static void start(Activity activity, String title, String imgPath) {
        Intent intent = new Intent(activity, MattingResultActivity.class);
        intent.putExtra("INTENT_KEY_TITLE", title);
        intent.putExtra("INTENT_KEY_IMG_PATH", imgPath);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matting_result;
    }

    @Override
    protected void onCreateContent(@Nullable Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        StatusBarUtil.setLightMode(this);

        StatusBarUtils.fitStatusBar(this, mHeaderView);

        // imagePath must be set before setupContent runs, because setupContent hands it to the
        // image loader, and shareImage reads it later as well.
        imagePath = getIntent().getStringExtra("INTENT_KEY_IMG_PATH");
        setupContent();
        loadAd2();
    }

    private void setupContent() {
        title = getIntent().getStringExtra("INTENT_KEY_TITLE");
        mHeaderView.setTitle(title);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                exitAd();
            }
        });
        ImageLoader.getInstance().load(this, imagePath, null, mImgIv);
    }

    private void loadAd2(){
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setAdSceneId(adScene3.getAdSceneId());
        builder.setAdSceneDesc(adScene3.getAdSceneDesc());
        // Layout handed to the ad SDK for the native ad view that comes back in onAdLoaded.
        builder.setNativeLayoutId(R.layout.module_uadkb5_ad_native_banner_large);
        final AdRequest request = builder.build();
        RewardAdLoader.getInstance().loadNativeAd(MattingResultActivity.this, request, new NativeAdListener() {

            @Override
            public void onAdLoaded(NativeAd nativeAd, View adView) {
                // Kept so the lifecycle overrides below can pause, resume and destroy this ad; it
                // stays null if loading fails, and those overrides then do nothing.
                MattingResultActivity.this.nativeAd = nativeAd;

                // The binding's unbind sets mAdLay to null, and this check skips placing the ad
                // then; removeAllViews leaves adView as the slot's only child.
                if (mAdLay != null) {
                    mAdLay.removeAllViews();
                    mAdLay.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }

            @Override
            public void onAdFailed(AdError adError) {
            }

            @Override
            public void onAdClicked(View view) {

            }

            @Override
            public void onAdClosed() {

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 shows the saved message, and the result code is not checked.
        if (requestCode == 100) {
            ToastUtils.show(getString(R.string.function_image_saved));
        }
    }

    @Override
    public void onBackPressed() {
        exitAd();
    }

    @OnClick({R.id.btn_share})
    public void onClick(View v) {
        // Returns early when ClickUtils reports a fast click, on top of the debouncing the binding
        // class puts on the share button.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (v.getId() == R.id.btn_share) {
            shareImage();
        }
    }

    private void shareImage() {
        // 分享
        ShareUtils.shareImage(this, imagePath);

        StatEvent event = StatEvent.create("click_share");
        event.addParam("picture_name", title);
        event.send();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Still null when no ad has loaded.
        if( nativeAd != null ){
            nativeAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if( nativeAd != null ){
            nativeAd.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if( nativeAd != null ){
            nativeAd.resume();
        }
    }
}
