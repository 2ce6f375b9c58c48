/*
 * Builds the tab views for a ScrollTabLayout from MattingTabItem entries: each tab is inflated
 * from one layout and given the item's title, and its indicator is found inside that same tab
 * view.
 */
package com.lanlevio.camera.view.activity.matting;

import android.view.View;
import android.widget.TextView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.matting.MattingTabItem;
import com.lanlevio.camera.view.widget.ScrollTabLayout;

class MattingTabViewFactory implements ScrollTabLayout.TabAdapter<MattingTabItem> {

    final MattingListActivity activity;

    MattingTabViewFactory(MattingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createTabView(MattingTabItem tab) {
        // Inflated with no parent, so attaching the tab is left to the caller.
        View view = View.inflate(activity, R.layout.activity_matting_list_tab, null);
        ((TextView) view.findViewById(R.id.tv_tab_title)).setText(tab.title);

        return view;
    }

    @Override
    public View getIndicatorView(View view) {
        return view.findViewById(R.id.view_indicator);
    }
}
