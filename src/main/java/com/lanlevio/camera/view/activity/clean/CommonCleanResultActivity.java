/*
 * Shows the shared clean result fragment for a finished junk clean. The fragment is built from the
 * function type, cleaned size and native ad scene description passed in the starting intent. The
 * header's left icon finishes the screen, and every finish launches NativeAdWithFullScreenActivity
 * before closing.
 */
package com.lanlevio.camera.view.activity.clean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.constant.AdScene;
import com.lanlevio.camera.view.activity.ad.NativeAdWithFullScreenActivity;
import com.lanlevio.camera.view.fragment.clean.CommonCleanResultFragment;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.DurationFormatter;

public class CommonCleanResultActivity extends BaseActivity {

    @BindView(R.id.header_view)
    CommonHeaderView mCommonHeaderView;

    /**
     * nativeAdConfig travels as intent_key_native_ad_desc and is turned into an AdScene in onInit.
     */
    public static void start(Activity activity, int funcType, long cleanSize, String nativeAdConfig) {
        Intent intent = new Intent(activity, CommonCleanResultActivity.class);
        intent.putExtra("func_type", funcType);
        intent.putExtra("intent_key_clean_size", cleanSize);
        intent.putExtra("intent_key_native_ad_desc", nativeAdConfig);
        activity.startActivity(intent);
    }

    @Override
    public void finish() {
        // Starts the full-screen native ad on every exit, whether by the header icon, back press
        // or any other finish call.
        NativeAdWithFullScreenActivity.start(this);
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.clean_common_result_layout;
    }

    @Override
    protected View getHeaderView() {
        return mCommonHeaderView;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // Missing extras fall back to func type 0, size 0 and a null description.
        int funcType = getIntent().getIntExtra("func_type", 0);
        long cleanSize = getIntent().getLongExtra("intent_key_clean_size", 0);
        String desc = getIntent().getStringExtra("intent_key_native_ad_desc");
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                super.onLeftIconClick(v);
                CommonCleanResultActivity.this.finish();
            }
        });


        String title = getString(R.string.clean_rubbish_clean);
        CharSequence desStr;
        // Example: a size of 0 or less takes the plain no-junk text. Any positive size is passed
        // through DurationFormatter.format and inserted into the HTML description.
        if (cleanSize > 0) {
            desStr = Html.fromHtml(getString(R.string.clean_result_rubbish_clean_desc, DurationFormatter.format(cleanSize)));
        } else {
            desStr = getString(R.string.clean_all_use_no_durr);
        }
        CommonCleanResultFragment resultFragment = CommonCleanResultFragment
                .newInstance(funcType, desStr, title, AdScene.createAdScene(desc));

        // Added into fl_result_container with a fade; commitAllowingStateLoss lets it run even
        // after state was saved.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .add(R.id.fl_result_container, resultFragment)
                .commitAllowingStateLoss();
    }
}
