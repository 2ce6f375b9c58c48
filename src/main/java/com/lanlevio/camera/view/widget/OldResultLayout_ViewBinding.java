/*
 * Fills OldResultLayout's four view fields with the child views that carry the matching ids, and
 * clears them again on unbind. ButterKnife.bind in the layout's onFinishInflate constructs it.
 */
package com.lanlevio.camera.view.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;

public class OldResultLayout_ViewBinding implements Unbinder {

    private OldResultLayout target;

    @UiThread
    public OldResultLayout_ViewBinding(OldResultLayout target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name is used in that message.
        target.mOldImageView = Utils.findRequiredViewAsType(source, R.id.old_image_view, "field 'mOldImageView'", ImageView.class);
        target.mOldMoreImageView = Utils.findRequiredViewAsType(source, R.id.old_more_image_view, "field 'mOldMoreImageView'", ImageView.class);
        target.mOriginImageView = Utils.findRequiredViewAsType(source, R.id.origin_image_view, "field 'mOriginImageView'", ImageView.class);
        target.mOldSeekBar = Utils.findRequiredViewAsType(source, R.id.old_seek_bar, "field 'mOldSeekBar'", OldSeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OldResultLayout target = this.target;
        // A second unbind throws. The target reference is dropped before the view fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOldImageView = null;
        target.mOldMoreImageView = null;
        target.mOriginImageView = null;
        target.mOldSeekBar = null;
    }
}
