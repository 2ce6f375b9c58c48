/*
 * Shows the settings menu as a vertical list of three entries (feedback, notification settings and
 * about) and opens the matching screen when one is tapped. initView sets up the status bar and
 * header, builds the list with buildItems, registers this activity as the adapter's click
 * listener, then sends a show_setting stat event. onItemClick picks the target screen by the
 * tapped item's title string id, so the list order can change without touching the dispatch.
 */
package com.lanlevio.camera.view.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.model.SettingItem;
import com.lanlevio.camera.view.adapter.ItemListAdapter;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity implements OnItemClickListener<SettingItem> {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.header_view)
    CommonHeaderView mHeaderView;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean isSlideBackEnabled() {
        return false;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.fitStatusBar(this, mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
            }
        });
        // The layout manager is set before the adapter so the RecyclerView knows how to lay out
        // its rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemListAdapter adapter = new ItemListAdapter(this, R.layout.item_settings, buildItems());
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // Sent from initView, so once each time the screen is built.
        StatEvent.create("show_setting").send();
    }

    /**
     * The order added here is the order shown; each item pairs an icon with a title string that
     * onItemClick also uses as its key.
     */
    private List<SettingItem> buildItems() {
        ArrayList<SettingItem> itemList = new ArrayList<>();
        itemList.add(new SettingItem(R.drawable.ic_feedback, R.string.txt_feedback));
        itemList.add(new SettingItem(R.drawable.ic_notify_setting, R.string.notify_setting));
        itemList.add(new SettingItem(R.drawable.ic_about, R.string.about));
        return itemList;
    }

    private void openNotificationSettings() {
        NotificationSettingActivity.start(this);
    }

    private void openAbout() {
        AboutActivity.start(this);
    }

    private void openFeedback() {
        FeedbackActivity.start(this);
    }


    @Override
    public void onItemClick(int position, SettingItem data) {
        // Position is ignored; an item whose titleId matches none of the cases does nothing.
        switch (data.titleId) {
            case R.string.txt_feedback:
                openFeedback();
                break;
            case R.string.notify_setting:
                openNotificationSettings();
                break;
            case R.string.about:
                openAbout();
                break;
        }
    }
}
