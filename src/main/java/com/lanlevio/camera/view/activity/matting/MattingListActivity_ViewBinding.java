/*
 * Assigns the list screen's header, tab strip, pager and loading view to the activity's fields
 * from the given root. It fails at once if any view is missing or has the wrong type. unbind
 * clears those fields and the held activity, and throws if called a second time. No click
 * listeners are attached here.
 */
package com.lanlevio.camera.view.activity.matting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.lanlevio.camera.view.widget.LoadingView;
import com.lanlevio.camera.view.widget.ScrollTabLayout;

public class MattingListActivity_ViewBinding implements Unbinder {
    private MattingListActivity target;

    @UiThread
    public MattingListActivity_ViewBinding(MattingListActivity target, View source) {
        this.target = target;

        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.common_header, "field 'mHeaderView'", CommonHeaderView.class);
        target.mScrollTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mScrollTabLayout'", ScrollTabLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MattingListActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mScrollTabLayout = null;
        target.mVpContent = null;
        target.mLoadingView = null;
    }
}
