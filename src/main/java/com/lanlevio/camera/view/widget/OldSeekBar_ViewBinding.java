/*
 * Fills OldSeekBar's six view fields with the child views that carry the matching ids, and clears
 * them again on unbind. ButterKnife.bind in the bar's onFinishInflate constructs it, before the
 * global layout listener is added. So every field is set before onGlobalLayout reads the seek bar
 * and thumb widths.
 */
package com.lanlevio.camera.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;

public class OldSeekBar_ViewBinding implements Unbinder {

    private OldSeekBar target;

    @UiThread
    public OldSeekBar_ViewBinding(OldSeekBar target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing or the view has a different type, so a layout
        // lacking any of the six views fails during inflation instead of later.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ImageView.class);
        target.mThumbView = Utils.findRequiredViewAsType(source, R.id.thumb_view, "field 'mThumbView'", ImageView.class);
        target.mBarAgeText = Utils.findRequiredViewAsType(source, R.id.age_now, "field 'mBarAgeText'", TextView.class);
        target.mAgeNowText = Utils.findRequiredViewAsType(source, R.id.age_now_text, "field 'mAgeNowText'", TextView.class);
        target.mAgeSeventyText = Utils.findRequiredViewAsType(source, R.id.age_seventy_text, "field 'mAgeSeventyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OldSeekBar target = this.target;
        // A second unbind throws. The target reference is dropped first, then each field is
        // nulled, so the bar must not handle progress changes afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSeekBar = null;
        target.mProgressView = null;
        target.mThumbView = null;
        target.mBarAgeText = null;
        target.mAgeNowText = null;
        target.mAgeSeventyText = null;
    }
}
