/*
 * About screen: shows the app version, a two-item list that opens the user agreement or privacy
 * policy in WebViewActivity, and a hidden three-fast-tap gesture on the app icon that toasts the
 * distribution channel. The URLs are read from RemoteConfigHelper.remoteConfig at click time, not
 * when the screen is created, so a config that arrives later is still used. Each list item carries
 * a title string id, and onItemClick picks the URL by that id.
 */
package com.lanlevio.camera.view.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lanlevio.camera.model.SettingItem;
import com.lanlevio.camera.view.activity.WebViewActivity;
import com.lanlevio.camera.view.adapter.ItemListAdapter;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.utils.ClickUtils;
import com.lib.common.utils.FileShareUtils;
import com.lib.common.utils.StatusBarUtils;
import com.lib.common.utils.ToastUtils;
import com.to.base.network2.WithdrawRemoteConfig;
import com.to.tosdk.ChannelUtils;
import com.to.withdraw.helper.RemoteConfigHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置-关于页面
 */
public class AboutActivity extends BaseActivity implements OnItemClickListener<SettingItem> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean isAdEnabled() {
        return false;
    }

    @BindView(R.id.header_view)
    CommonHeaderView mHeaderView;

    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Counts consecutive fast taps on the icon; onIconClick resets it to 0 after the third.
     */
    private int clickCount = 0;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(@Nullable Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.fitStatusBar(this, mHeaderView);

        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });

        // The version name fills a placeholder in the about title string.
        mTvVersionName.setText(getString(R.string.settings_about_app_title, FileShareUtils.getVersionName(this)));


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        BaseRecyclerAdapter<SettingItem> adapter =
                new ItemListAdapter(this, R.layout.item_settings_list, buildMenuItems());
        adapter.setOnItemClickListener(this);

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Items appear in the order they are added here, and the titleId of each item is the value
     * onItemClick switches on.
     */
    private List<SettingItem> buildMenuItems() {
        List<SettingItem> itemList = new ArrayList<>();
        itemList.add(new SettingItem(R.drawable.setting_icon_privacy, R.string.ic_privacy_policy));
        itemList.add(new SettingItem(R.drawable.setting_icon_user, R.string.user_agreement_title));
        return itemList;
    }

    @Override
    public void onItemClick(int position, SettingItem data) {
        // Both URLs must be present before either item opens, so a missing privacy URL also blocks
        // the user agreement.
        WithdrawRemoteConfig config = RemoteConfigHelper.remoteConfig;
        // 有异常情况（接口数据返回错误），弹出toast提示
        if (config == null || TextUtils.isEmpty(config.getUserAgreementUrl()) ||
                TextUtils.isEmpty(config.getPrivacyPolicyUrl())) {
            ToastUtils.show("\u914d\u7f6e\u9519\u8bef");
            return;
        }

        // 打开协议
        switch (data.titleId){
            case R.string.user_agreement_title:
                WebViewActivity.start(this, config.getUserAgreementUrl(), getString(R.string.user_agreement_title));
                break;
            case R.string.ic_privacy_policy:
                WebViewActivity.start(this, config.getPrivacyPolicyUrl(), getString(R.string.ic_privacy_policy));
                break;
            // An item with any other title id does nothing.
            default:
        }
    }

    @OnClick({R.id.btn_icon})
    public void onIconClick() {
        // A tap continues the run only when ClickUtils reports a fast click; otherwise a new run
        // starts at 1. Example: a slow tap sets 1, two fast taps raise it to 2 and 3, the channel
        // toast shows and the count returns to 0, so a fourth fast tap starts again from 1.
        if (ClickUtils.isFastClick()) {
            clickCount++;
        } else {
            clickCount = 1;
        }

        if (clickCount == 3) {
            Toast.makeText(this, ChannelUtils.getChannel(this), Toast.LENGTH_SHORT)
                    .show();
            clickCount = 0;
        }
    }
}
